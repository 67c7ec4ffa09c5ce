/*
 * Common sealed base for the rows the gallery adapter displays.
 */
package com.ralvolio.naillibrary.ui.adapters

sealed class GalleryCell
