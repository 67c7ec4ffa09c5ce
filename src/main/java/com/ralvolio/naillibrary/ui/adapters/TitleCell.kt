/*
 * A gallery cell that carries only a title string.
 */
package com.ralvolio.naillibrary.ui.adapters

class TitleCell(val title: String) : GalleryCell()
