/*
 * Describes one GraphQL query that takes no variables. A client can get its document, id and name,
 * the selection tree in GetHolidayNailsQuerySelections.root, and an adapter that reads the JSON
 * response into Data. Data holds a list of HolidayNail, and each HolidayNail holds a list of
 * Image.
 */
package com.ralvolio.naillibrary

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.ralvolio.naillibrary.adapter.GetHolidayNailsQuery_ResponseAdapter
import com.ralvolio.naillibrary.selections.GetHolidayNailsQuerySelections

class GetHolidayNailsQuery : Query<GetHolidayNailsQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return GetHolidayNailsQuery_ResponseAdapter.Data.obj()
    }

    override fun selections(): List<CompiledSelection> {
        return GetHolidayNailsQuerySelections.root
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * Left empty because the query document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * The type allows title to be null, but id and images must be present.
     */
    data class HolidayNail(
        val id: String,
        val title: String?,
        val images: List<Image>
    )
    data class Data(
        val holidayNails: List<HolidayNail>
    ) : Query.Data
    data class Image(
        val id: String,
        val url: String
    )

    companion object {
        /**
         * Each nail returns at most 1000 images. If the fields requested here change, the
         * selections and the response adapter must change to match.
         */
        const val OPERATION_DOCUMENT: String = "query GetHolidayNails { holidayNails(orderBy: order_DESC) { id title images(first: 1000) { id url } } }"
        /**
         * id() returns this fixed value. It is not derived from OPERATION_DOCUMENT at runtime, so
         * editing the document leaves it unchanged.
         */
        const val OPERATION_ID: String = "ce839dce7fbad3ddde2fc67f5ac9b82e82eb3f616fde1ac2e4e69eff7973bf42"
        const val OPERATION_NAME: String = "GetHolidayNails"
    }
}
