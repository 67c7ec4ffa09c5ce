/*
 * Implements NailImage with id and url plus two counts, all defaulted, so no-argument construction
 * works.
 */
package com.ralvolio.naillibrary.model

import com.ralvolio.naillibrary.model.interfaces.NailImage

data class NailRecord(
  override val id: String = "",
  override val url: String = "",
  val shards: Int = 0,
  val weight_total : Int = 0
) : NailImage
