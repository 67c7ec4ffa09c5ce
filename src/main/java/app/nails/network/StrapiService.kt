/*
 * Retrofit calls for three Strapi collections, each returned as a StrapiCollectionResponse, with
 * the page size chosen by the caller.
 */
package app.nails.network

import com.ralvolio.naillibrary.data.api.model.AffiliatedPressOnNails
import com.ralvolio.naillibrary.data.api.model.FeaturedNailTech
import com.ralvolio.naillibrary.data.api.model.NailTheme
import com.ralvolio.naillibrary.data.api.model.StrapiCollectionResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Strapi collections of the top nails sections; populate=* makes Strapi include the media.
 */
interface StrapiService {
    /**
     * pageSize fills Strapi's pagination[pageSize] query parameter, so a caller passing 10 gets at
     * most 10 entries in one page.
     */
    @GET("api/affiliate-press-ons?populate=*")
    suspend fun fetchAffiliatePressOns(@Query("pagination[pageSize]") pageSize: Int): StrapiCollectionResponse<AffiliatedPressOnNails>

    @GET("api/featured-nail-techs?populate=*")
    suspend fun fetchFeaturedNailTechs(@Query("pagination[pageSize]") pageSize: Int): StrapiCollectionResponse<FeaturedNailTech>

    @GET("api/nail-themes?populate=*")
    suspend fun fetchNailThemes(@Query("pagination[pageSize]") pageSize: Int): StrapiCollectionResponse<NailTheme>
}
