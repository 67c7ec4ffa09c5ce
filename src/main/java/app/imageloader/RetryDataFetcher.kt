/*
 * HTTP URL fetcher that keeps the retry count and delay as mutable state, shared by every
 * RetryCallback it creates. Each loadData call wraps the given callback before handing it to
 * Glide's own fetch.
 */
package app.imageloader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream

class RetryDataFetcher(url: GlideUrl, timeout: Int): HttpUrlFetcher(url, timeout) {
    var retryCount: Int = 1
    var retryDelay: Long = 1000

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        super.loadData(priority, RetryCallback(callback, this, priority))
    }

}
