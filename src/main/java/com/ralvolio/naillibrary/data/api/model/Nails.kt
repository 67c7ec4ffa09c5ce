/*
 * Every property is mutable and defaults to an empty string or zero.
 */
package com.ralvolio.naillibrary.data.api.model

data class Nails(
    var id: String = "",
    var url: String = "",
    var shards: Int = 0,
    var weight_total: Int = 0
)
