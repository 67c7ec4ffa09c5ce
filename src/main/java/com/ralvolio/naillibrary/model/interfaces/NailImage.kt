/*
 * Restates IdentifiedLink's id and url as String properties that nail image types implement.
 */
package com.ralvolio.naillibrary.model.interfaces

import app.model.IdentifiedLink

interface NailImage : IdentifiedLink {
  override val id: String
  override val url: String
}
