/*
 * Reads and writes the query's response JSON with three nested adapters: Data calls HolidayNail
 * through obj().list(), and HolidayNail calls Image the same way. Each fromJson loops on
 * selectName against its RESPONSE_NAMES and stores each matched field in a local that starts as
 * null. The loop stops on any index that has no branch. Required fields are then asserted with !!,
 * so a response without them fails with NullPointerException. Each toJson writes the field names
 * in a fixed order but never opens or closes an object itself.
 */
package com.ralvolio.naillibrary.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.ralvolio.naillibrary.GetHolidayNailsQuery

object GetHolidayNailsQuery_ResponseAdapter {
    object Data : Adapter<GetHolidayNailsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHolidayNailsQuery.Data {
            var _holidayNails: List<GetHolidayNailsQuery.HolidayNail>? = null
            loop@ while (true) {
                // selectName gives the position of the current field name in RESPONSE_NAMES, so
                // "holidayNails" maps to 0. The list order and the when branches must stay
                // aligned.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads each element as a JSON object and list() reads the surrounding
                    // array.
                    0 -> _holidayNails = HolidayNail.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If holidayNails never appeared, _holidayNails is still null and !! throws.
            return GetHolidayNailsQuery.Data(
                holidayNails = _holidayNails!!
            )
        }

        /**
         * The enclosing braces come from the obj() wrapper that callers apply, as adapter() does
         * with Data.obj().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHolidayNailsQuery.Data) {
            writer.name("holidayNails")
            HolidayNail.obj().list().toJson(writer, customScalarAdapters, value.holidayNails)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "holidayNails"
        )
    }

    object HolidayNail : Adapter<GetHolidayNailsQuery.HolidayNail> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHolidayNailsQuery.HolidayNail {
            var _id: String? = null
            var _title: String? = null
            var _images: List<GetHolidayNailsQuery.Image>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null becomes null, and a missing title also stays null because _title
                    // starts as null, so neither case is an error.
                    1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _images = Image.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id and images are asserted non-null, but title is passed through unchecked.
            return GetHolidayNailsQuery.HolidayNail(
                id = _id!!,
                title = _title,
                images = _images!!
            )
        }

        /**
         * A null title is written out as JSON null rather than skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHolidayNailsQuery.HolidayNail) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("images")
            Image.obj().list().toJson(writer, customScalarAdapters, value.images)
        }

        /**
         * id is index 0, title is 1 and images is 2, which matches the when branches above.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "title",
            "images"
        )
    }

    object Image : Adapter<GetHolidayNailsQuery.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHolidayNailsQuery.Image {
            var _id: String? = null
            var _url: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both id and url are required, so an image object missing either one throws here.
            return GetHolidayNailsQuery.Image(
                id = _id!!,
                url = _url!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHolidayNailsQuery.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * id is index 0 and url is 1, which matches the when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "url"
        )
    }
}
