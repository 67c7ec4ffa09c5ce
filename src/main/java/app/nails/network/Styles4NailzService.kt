package app.nails.network

import com.ralvolio.naillibrary.data.api.model.Nails
import retrofit2.http.GET

/**
 * The Styles4Nailz feeds. Paths have no leading slash, so each resolves relative to the Retrofit
 * base URL (ApiService.baseUrl).
 */
interface Styles4NailzService {
    @GET("nails")
    suspend fun fetchStyles(): List<Nails>

    @GET("nails/nailsOfTheDay")
    suspend fun fetchTrending(): List<Nails>

    @GET("nails/nailsOfTheWeek")
    suspend fun fetchFeatured(): List<Nails>

    @GET("nails/nailsOfTheMonth")
    suspend fun fetchPopular(): List<Nails>

    @GET("nails/new")
    suspend fun fetchNew(): List<Nails>
}
