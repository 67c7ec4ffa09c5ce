package app.imageloader

import java.io.InputStream

internal class RetryModelLoaderFactory : v5.a_2(null) {


    override fun b(model: Any, width: Int, height: Int, options: o5.m_2): u5.v_2<InputStream>? {
        // Any other model type throws ClassCastException here.
        return this.c(model as u5.m_2, options)
    }

    override fun c(model: u5.m_2, options: o5.m_2): u5.v_2<InputStream>? {
        // Without a timeout option no loader is built and null is returned.
        val timeout = options.c(v5.a_2.b) as Int?
        return if (timeout == null) {
            null
        } else {
            u5.v_2(model, RetryDataFetcher(model, timeout))
        }
    }
}
