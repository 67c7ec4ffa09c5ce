/*
 * Exposes the TagDao.observeTags stream that the filter dialog observes.
 */
package app.filter

import androidx.lifecycle.ViewModel

import app.nails.db.TagDao

class FilterViewModel(tagsDao: TagDao) : ViewModel() {
    @JvmField
    val tags = tagsDao.observeTags()
}
