/*
 * Returns whatever ca.u0_2.n builds from t0.i_2.b, the value read through k for o1_2.a, one reused
 * or newly made x.m_2, and the enabled flag, label, role and callback. Each X call is matched by
 * an r(false) call in this order.
 */
package app.ui.compose

class ComposedFocusModifier(
    @JvmField val enabled: Boolean,
    @JvmField val label: String?,
    @JvmField val role: p1.e_2?,
    @JvmField val callback: () -> Unit,
) : ti.l_2 {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        modifier as t0.l_2
        (changed as Number).toInt()
        val composed = composer as i0.z_2
        composed.X(-756081143)
        val implementation = t0.i_2.b
        val focusManager = composed.k(o1_2.a) as l1_2
        composed.X(-492369756)
        // Remembered interaction source, created on first composition
        var boolean1 = composed.B()
        // A new x.m_2 is made and handed to i0 only when B() yields w6.c_2.d; any other value is
        // used as the existing x.m_2.
        if (boolean1 === w6.c_2.d) {
            boolean1 = x.m_2()
            composed.i0(boolean1)
        }
        composed.r(false)

        val chainedModifier = ca.u0_2.n(
            implementation,
            boolean1 as x.m_2,
            focusManager,
            enabled,
            label,
            role,
            callback
        )

        composed.r(false)
        return chainedModifier
    }
}
