/*
 * Header entry whose title GalleryAdapter writes into a TitleViewHolder.
 */
package app.nails.gallery

class TitleItem(val title: String) : GalleryListItem()
