/*
 * Adapts a call taking a composer and changed flags into one of nine calls picked by selector. It
 * feeds the three captured values, cast to the types each target expects, in a fixed order. invoke
 * only casts and forwards to renderContent, which holds the dispatch. Most cases derive the flags
 * argument as vararg or 1 passed through b7.c_2.w0. Only cases 3 and 6 read changed.
 */
package app.ui.compose

import androidx.compose.ui.platform.AndroidComposeView
import com.ralvolio.naillibrary.ui.fragments.topnails.TopNailsScreenKt
import i0.u2_2
import kotlinx.coroutines.flow.Flow

// Composable content whose target is picked by [selector]; [vararg] carries the changed flags.
class ComposableContentLambda(
    @JvmField val vararg: Int,
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * The composer must be an i0.j_2 and changed a Number, or the casts throw; the result is
     * always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderContent(composer as i0.j_2, (changed as Number).toInt())
        return Unit
    }

    fun renderContent(composer: i0.j_2, changed: Int) {
        when (selector) {
            0 -> {
                ca.u0_2.a(
                    first as x.m_2?,
                    second as i0.g1_2<Any?>,
                    third as Map<*, *>,
                    composer,
                    b7.c_2.w0(vararg or 1)
                )
            }

            1 -> {
                com.bumptech.glide.f_2.N(
                    first as androidx.compose.foundation.lazy.layout.x_2,
                    second as androidx.compose.foundation.lazy.layout.n_2,
                    third as l1.r0_2,
                    composer,
                    b7.c_2.w0(vararg or 1)
                )
            }

            2 -> {
                (first as androidx.compose.foundation.lazy.layout.k0_2).f(
                    second,
                    third as (i0.j_2, Int) -> Unit,
                    composer,
                    b7.c_2.w0(vararg or 1)
                )
            }

            3 -> {
                // Masking with 0xb keeps bits 0, 1 and 3. Only a result of 2, as for changed 2 or
                // 6, lets y() decide whether to call S() and return without rendering; changed 3
                // or 10 always renders.
                if ((changed and 0xb) == 2) {
                    val impl = composer as i0.z_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                // This case passes the fixed value 56 as flags and ignores vararg there; vararg
                // goes into the e0.b_2 wrapper instead, along with second, third and the tag 3.
                b7.c_2.b(
                    arrayOf<i0.q1_2>(
                        e0.o_2.a.b(
                            y0.q_2.d(
                                ((first as u2_2<*>).value as y0.q_2).a
                            )
                        )
                    ),
                    j9.d_2.u(
                        composer,
                        -1699085201,
                        e0.b_2(second as y.j0_2, third as ti.l_2, vararg, 3)
                    ),
                    composer,
                    56
                )
            }

            4 -> {
                (first as p0.b_2).b(second, third, composer, vararg or 1)
            }

            5 -> {
                (first as q0.i_2).f(
                    second,
                    third as (i0.j_2, Int) -> Unit,
                    composer,
                    b7.c_2.w0(vararg or 1)
                )
            }

            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as i0.z_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                // Flags come from vararg shifted left by 3, masked to 0x380 and combined with
                // 0x48. For example, vararg 0x10 gives 0x80 and then 0xC8, while vararg 1 gives 0
                // and so just 0x48.
                androidx.compose.ui.platform.f1_2.a(
                    first as AndroidComposeView,
                    second as androidx.compose.ui.platform.w0_2,
                    third as (i0.j_2, Int) -> Unit,
                    composer,
                    vararg shl 3 and 0x380 or 0x48
                )
            }

            7 -> {
                androidx.compose.ui.platform.f1_2.a(
                    first as n1.h1_2,
                    second as androidx.compose.ui.platform.g2,
                    third as (i0.j_2, Int) -> Unit,
                    composer,
                    b7.c_2.w0(vararg or 1)
                )
            }

            else -> {
                // Every selector outside 0 to 7, negative ones included, reaches this branch and
                // is cast for TopNailsScreen.
                TopNailsScreenKt.TopNailsScreen(
                    first as yb.s_2,
                    second as (Any?) -> Unit,
                    third as Flow<*>,
                    composer,
                    b7.c_2.w0(vararg or 1)
                )
            }
        }
    }
}
