/*
 * Runs one of many small actions on a captured string, chosen by mode. The argument's expected
 * type depends on the mode: s_2 for 0 to 2, String for 3, Firebase ParametersBuilder for 5 to 8,
 * and p_2 for 9 and up and for any mode that reaches the else branch. Mode 3 returns a Boolean and
 * every other mode returns Unit. Several modes share identical bodies, so two mode numbers can
 * produce the same effect.
 */
package app.ui.compose

import com.google.firebase.analytics.ktx.ParametersBuilder
import app.semantics.q_2
import app.semantics.s_2
import pk.c_2
import types.qualifiers.j_2
import types.qualifiers.p_2

// Several small lambdas sharing one class; the mode picks the body that runs on the captured string.
class ModeLambda(
    val value: String,
    val mode: Int
) : Function1<Any, Any> {
    /**
     * Each branch casts p1 unchecked, so an argument of the wrong type for the mode throws
     * ClassCastException before any call runs.
     */
    override fun invoke(p1: Any): Any {
        return when (mode) {
            // Modes 0 and 1 run the same two steps: q_2.a with the string, then q_2.b with 5 on
            // the same scope.
            0 -> {
                val scope = p1 as s_2
                q_2.a(
                    scope,
                    value
                )
                q_2.b(
                    scope,
                    5
                )
                Unit
            }
            1 -> {
                val scope = p1 as s_2
                q_2.a(
                    scope,
                    value
                )
                q_2.b(
                    scope,
                    5
                )
                Unit
            }
            // Mode 2 stops after q_2.a and skips the q_2.b step with 5.
            2 -> {
                val scope = p1 as s_2
                q_2.a(
                    scope,
                    value
                )
                Unit
            }
            // Mode 3 acts as a predicate, true only when the argument is a String equal to value;
            // a null argument fails the cast.
            3 -> value == (p1 as String)
            // Modes 5 to 8 add value as a string parameter to the Firebase analytics event being
            // built; only the key differs, and modes 7 and 8 both use user_name.
            5 -> {
                val evt = p1 as ParametersBuilder
                evt.param("item_id", this.value)
                Unit
            }
            6 -> {
                val evt = p1 as ParametersBuilder
                evt.param("value", this.value)
                Unit
            }
            7 -> {
                val evt = p1 as ParametersBuilder
                evt.param("user_name", this.value)
                Unit
            }
            8 -> {
                val evt = p1 as ParametersBuilder
                evt.param("user_name", this.value)
                Unit
            }
            // From mode 9 on, value is handed to p_2 together with j_2 constants; branches differ
            // in how many constants are passed and in the order of their a, b and c calls.
            9 -> {
                val it = p1 as p_2
                val cls = value
                val q = j_2.b
                it.a(cls, q, q)
                Unit
            }
            10 -> {
                val it = p1 as p_2
                it.a(
                    value,
                    j_2.b
                )
                Unit
            }
            // Mode 11 calls a twice with identical arguments; mode 13 repeats this and then calls
            // b.
            11 -> {
                val it = p1 as p_2
                val g = value
                val q = j_2.b
                it.a(g, q)
                it.a(g, q)
                Unit
            }
            12 -> {
                val it = p1 as p_2
                val g = value
                val q = j_2.b
                it.a(g, q)
                it.b(g, q)
                Unit
            }
            13 -> {
                val it = p1 as p_2
                val g = value
                val q = j_2.b
                it.a(g, q)
                it.a(g, q)
                it.b(g, q)
                Unit
            }
            14 -> {
                val it = p1 as p_2
                it.b(
                    value,
                    j_2.b
                )
                Unit
            }
            // Modes 15, 22, 28 and the else branch finish with c(c_2.BOOLEAN) after their a calls.
            15 -> {
                val it = p1 as p_2
                it.a(value, j_2.b, j_2.b)
                it.c(c_2.BOOLEAN)
                Unit
            }
            16 -> {
                val it = p1 as p_2
                val cls = value
                val q = j_2.b
                it.b(cls, q, q)
                Unit
            }
            17 -> {
                val it = p1 as p_2
                val cls = value
                val q = j_2.b
                it.b(cls, q, q)
                Unit
            }
            18 -> {
                val it = p1 as p_2
                val g = value
                val q = j_2.b
                it.a(g, q, q)
                Unit
            }
            19 -> {
                val it = p1 as p_2
                it.a(value, j_2.b, j_2.b, j_2.b)
                Unit
            }
            // Modes 20 and 21 have identical bodies: two a calls with j_2.b, then b with j_2.a.
            20 -> {
                val it = p1 as p_2
                it.a(
                    value,
                    j_2.b
                )
                it.a(
                    value,
                    j_2.b
                )
                it.b(
                    value,
                    j_2.a
                )
                Unit
            }
            21 -> {
                val it = p1 as p_2
                it.a(
                    value,
                    j_2.b
                )
                it.a(
                    value,
                    j_2.b
                )
                it.b(
                    value,
                    j_2.a
                )
                Unit
            }
            22 -> {
                val it = p1 as p_2
                it.a(
                    value,
                    j_2.b
                )
                it.a(
                    value,
                    j_2.b
                )
                it.a(
                    value,
                    j_2.b
                )
                it.c(c_2.BOOLEAN)
                Unit
            }
            // Mode 23 passes j_2.b four times after the string.
            23 -> {
                val it = p1 as p_2
                val cls = value
                val q = j_2.b
                it.a(cls, q, q, q, q)
                Unit
            }
            // Modes 24 to 26 are the only ones that use j_2.c; mode 27 passes j_2.a alone to b.
            24 -> {
                val it = p1 as p_2
                it.b(
                    value,
                    j_2.b,
                    j_2.c
                )
                Unit
            }
            25 -> {
                val it = p1 as p_2
                it.b(
                    value,
                    j_2.c
                )
                Unit
            }
            26 -> {
                val it = p1 as p_2
                it.a(
                    value,
                    j_2.b,
                    j_2.c
                )
                Unit
            }
            27 -> {
                val it = p1 as p_2
                it.b(
                    value,
                    j_2.a
                )
                Unit
            }
            28 -> {
                val it = p1 as p_2
                it.a(
                    value,
                    j_2.b
                )
                it.c(c_2.BOOLEAN)
                Unit
            }
            else -> {
                // Reached for mode 4, negative modes and anything above 28, which all get two a
                // calls followed by c(c_2.BOOLEAN).
                val it = p1 as p_2
                val cls = value
                val q = j_2.b
                it.a(cls, q)
                it.a(cls, q)
                it.c(c_2.BOOLEAN)
                Unit
            }
        }
    }
}
