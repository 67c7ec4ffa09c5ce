/*
 * Supplies Glide's GlideUrl-to-InputStream loads with a loader whose LoadData uses the retrying
 * fetcher. The timeout is taken from the load options. RetryGlideModule registers a factory whose
 * build returns a new loader, so every URL load Glide routes through this registry path gets
 * retries.
 */
package app.imageloader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

internal class RetryModelLoaderFactory : HttpGlideUrlLoader(null) {


    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // Width and height are ignored; only the URL and options shape the load.
        return this.c(model, options)
    }

    fun c(model: GlideUrl, options: Options): ModelLoader.LoadData<InputStream>? {
        val timeout = options.get(HttpGlideUrlLoader.TIMEOUT) as Int?
        return if (timeout == null) {
            // With no timeout there is no LoadData, so this loader declines the model.
            null
        } else {
            ModelLoader.LoadData(model, RetryDataFetcher(model, timeout))
        }
    }
}

/**
 * Registers the retrying loader for Glide's URL loads; the manifest names it as a GlideModule.
 */
class RetryGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops the loaders already registered for this GlideUrl/InputStream pair, so only
        // this factory serves it.
        registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(multiFactory: MultiModelLoaderFactory) = RetryModelLoaderFactory()
            override fun teardown() = Unit
        })
    }
}
