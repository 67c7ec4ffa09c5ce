/*
 * Fetches nail lists from Styles4NailzService, one category per load method, and passes each
 * result through filterNailsWithUrl so callers get only items with a non-blank url. The load
 * methods share no state and can be called in any order.
 */
package app.nails

import app.nails.db.NailsDao
import app.nails.network.StrapiService
import app.nails.network.Styles4NailzService
import com.ralvolio.naillibrary.data.api.model.Nails

class NailsRepository(
    private val styles4NailzService: Styles4NailzService,
    val strapiService: StrapiService,
    val nailsDao: NailsDao
) {
    /**
     * Copies matches into a new list in input order and leaves the argument untouched; an empty
     * input yields an empty list.
     */
    fun filterNailsWithUrl(list: List<Nails>): ArrayList<Nails> {
        var newArray = ArrayList<Nails>()
        for (item in list) {
            // isBlank drops empty and whitespace-only urls, so "  " is excluded.
            if (!item.url.isBlank()) {
                newArray.add(item)
            }
        }
        return newArray
    }

    suspend fun loadStyles(): ArrayList<Nails> {
        val styles4NailzStyles = styles4NailzService.fetchStyles()
        return filterNailsWithUrl(styles4NailzStyles)
    }

    suspend fun loadTrending(): ArrayList<Nails> {
        val styles4NailzTrending = styles4NailzService.fetchTrending()
        return filterNailsWithUrl(styles4NailzTrending)
    }

    suspend fun loadFeatured(): ArrayList<Nails> {
        val styles4NailzFeatured = styles4NailzService.fetchFeatured()
        return filterNailsWithUrl(styles4NailzFeatured)
    }

    suspend fun loadPopular(): ArrayList<Nails> {
        val styles4NailzPopular = styles4NailzService.fetchPopular()
        return filterNailsWithUrl(styles4NailzPopular)
    }

    suspend fun loadNew(): ArrayList<Nails> {
        val styles4NailzNew = styles4NailzService.fetchNew()
        return filterNailsWithUrl(styles4NailzNew)
    }
}
