/*
 * Describes, as Apollo compiled selections, the field tree of the holiday nails query. It asks for
 * a non-null list of HolidayNail objects ordered through an orderBy argument. Each object carries
 * an id, an optional title and a non-null list of images, and each image has an id and a url. The
 * nested lists are built bottom-up so that each parent can embed its child.
 */
package com.ralvolio.naillibrary.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.ralvolio.naillibrary.type.Asset
import com.ralvolio.naillibrary.type.HolidayNail

object GetHolidayNailsQuerySelections {
  // common selections to reuse
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledIDType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = CompiledStringType.notNull()
    ).build()
  )

  /**
   * Declared after images and before root because object properties initialize top to bottom;
   * reordering would pass a still-null list to selections. Only title is nullable here, and images
   * takes first = 1000 as its argument.
   */
  private val holidayNails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledIDType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledStringType
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = Asset.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "first",
          value = 1000
        )
      )
    )
      .selections(images).build()
  )

  /**
   * The query's entry point, requesting holidayNails with orderBy set to order_DESC and selecting
   * each element through the holidayNails list above.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "holidayNails",
      type = HolidayNail.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "orderBy",
          value = "order_DESC"
        )
      )
    )
      .selections(holidayNails).build()
  )
}
