/*
 * Wraps a holiday-query image as a NailImage whose getters read the wrapped image's id and url on
 * every access rather than copying them.
 */
package com.ralvolio.naillibrary.extensions

import com.ralvolio.naillibrary.GetHolidayNailsQuery
import com.ralvolio.naillibrary.model.interfaces.NailImage

fun GetHolidayNailsQuery.Image.toNailImage(): NailImage {
  return object : NailImage {
    /**
     * The labelled this refers to the receiver image, not the anonymous object, which would
     * otherwise recurse into its own id.
     */
    override val id: String
      get() = this@toNailImage.id
    override val url: String
      get() = this@toNailImage.url

  }
}
