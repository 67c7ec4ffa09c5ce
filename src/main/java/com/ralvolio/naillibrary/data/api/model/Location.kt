/*
 * Holds one point as a pair of longitude and latitude doubles.
 */
package com.ralvolio.naillibrary.data.api.model

data class Location(
    val longitude: Double,
    val latitude: Double
)
