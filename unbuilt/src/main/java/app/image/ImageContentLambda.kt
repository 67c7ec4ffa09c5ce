/*
 * Captures ten arguments and, when invoked with a j_2 and an Int, passes them to f_2.J together
 * with that j_2 and the stored flag values.
 */
package app.image

import com.bumptech.glide.f_2
import i0.j_2
import kotlin.jvm.internal.Lambda
import l1.i_2
import t0.l_2
import y0.r_2
import y0.u_2

internal class ImageContentLambda(
    private val modifier: u_2,
    private val alignment: l_2,
    private val painter: b1.c_2,
    private val contentScale: t0.c_2,
    private val filterQuality: i_2,
    private val contentDescription: String,
    private val alpha: Float,
    private val colorFilter: r_2?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override operator fun invoke(
        composer: j_2,
        changed: Int
    ) {
        f_2.J(
            modifier,
            alignment,
            painter,
            contentScale,
            filterQuality,
            contentDescription,
            alpha,
            colorFilter,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
