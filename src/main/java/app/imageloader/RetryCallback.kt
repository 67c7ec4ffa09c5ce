/*
 * Wraps a Glide data callback so that successes pass straight through. Each failure sleeps on the
 * calling thread, raises the fetcher's shared count and delay, and restarts the same fetcher,
 * until the count passes 5.
 */
package app.imageloader

import timber.log.Timber
import app.util.AnalyticsLogger
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import java.io.InputStream

class RetryCallback(
    private val callback: DataFetcher.DataCallback<in InputStream>,
    private val fetcher: RetryDataFetcher,
    private val priority: Priority
) : DataFetcher.DataCallback<InputStream> {
    override fun onDataReady(data: InputStream?) {
        callback.onDataReady(data)
    }

    override fun onLoadFailed(e: Exception) {
        // Count starts at 1 and delay at 1000 ms, so retries wait 1000, 2000, 3000, 4000, then
        // 5000 ms. Once count reaches 6, the next failure goes to the wrapped callback.
        if (fetcher.retryCount > 5) {
            callback.onLoadFailed(e)
        } else {
            Timber.i("Glide retry load - count: ${fetcher.retryCount} delay: ${fetcher.retryDelay}")
            AnalyticsLogger.logEvent("retry_image_load") {
                param("count", fetcher.retryCount.toLong())
                param("delay", fetcher.retryDelay)
            }
            Thread.sleep(fetcher.retryDelay)
            fetcher.retryCount++
            fetcher.retryDelay += 1000
            fetcher.loadData(priority, this)
        }
    }
}
