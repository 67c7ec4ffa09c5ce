/*
 * Sealed set of section kinds, each with an id: three fixed kinds pass constant ids, while
 * CmsSection supplies its own id, optional title and images.
 */
package com.ralvolio.naillibrary.viewmodel

import com.ralvolio.naillibrary.model.interfaces.NailImage

sealed class TopNailsSection(val id:String) {
    class NailsOfTheDay: TopNailsSection("NailsOfTheDay")
    class NailsOfTheWeek: TopNailsSection("NailsOfTheWeek")
    class NailsOfTheMonth: TopNailsSection("NailsOfTheMonth")
    class CmsSection(cmsId: String, val title: String?, val nailImages: List<NailImage>): TopNailsSection(cmsId)
}
