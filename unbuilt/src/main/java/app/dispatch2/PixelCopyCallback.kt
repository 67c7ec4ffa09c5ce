/*
 * Routes a PixelCopy result by switchingField: branch 0 passes a boolean ref, an x9_2 and the
 * result code to x9_2.a; any other value records success and releases a latch.
 */
package app.dispatch2

import android.view.PixelCopy
import com.inmobi.media.x9_2
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

public class PixelCopyCallback(@JvmField val switchingField: Int, @JvmField val field1: Serializable, @JvmField val field2: Any) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        when (switchingField) {
            0 -> {
                x9_2.a(
                    field1 as Ref.BooleanRef,
                    field2 as x9_2,
                    copyResult,
                )
            }
            else -> {
                val didSuccess = field1 as AtomicBoolean
                val latch = field2 as CountDownLatch
                // The flag is set before the count-down, so a thread returning from await reads
                // the final result.
                didSuccess.set(copyResult == PixelCopy.SUCCESS)
                latch.countDown()
            }
        }
    }

}
