package com.ralvolio.naillibrary.model.interfaces

/**
 * Implemented by NailRecord and by images mapped from the holiday-nails query.
 */
interface NailImage {
  val id: String
  val url: String
}
