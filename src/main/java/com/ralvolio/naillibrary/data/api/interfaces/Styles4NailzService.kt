/*
 * Retrofit endpoints that each fetch a list of Nails as a suspend call: all nails, or the month,
 * week or day selection.
 */
package com.ralvolio.naillibrary.data.api.interfaces

import com.ralvolio.naillibrary.data.api.model.Nails
import retrofit2.http.GET

interface Styles4NailzService {
    @GET("nails")
    suspend fun getNails() : List<Nails>

    @GET("nails/nailsOfTheMonth")
    suspend fun getNailsOfTheMonth() : List<Nails>

    @GET("nails/nailsOfTheWeek")
    suspend fun getNailsOfTheWeek() : List<Nails>

    @GET("nails/nailsOfTheDay")
    suspend fun getNailsOfTheDay() : List<Nails>

}
