package com.ralvolio.naillibrary.data.api

import app.nails.network.StrapiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the content APIs (Styles4Nailz and Strapi) on one base URL.
 */
object ApiService {

    /**
     * The one base-URL setting of the content APIs, ending with "/". It comes from the system
     * property naillibrary.content.url; the local content server sets it when it starts.
     */
    @Volatile
    var baseUrl: String = System.getProperty("naillibrary.content.url", "http://localhost:8080/")

    private val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    val nailsService: app.nails.network.Styles4NailzService
        get() = retrofit.create(app.nails.network.Styles4NailzService::class.java)

    val strapiService: StrapiService
        get() = retrofit.create(StrapiService::class.java)
}
