/*
 * Exposes the DAO's LiveData of all tags, which the filter dialog observes and turns into chips.
 */
package com.ralvolio.naillibrary.ui.fragments.nails_filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ralvolio.naillibrary.data.database.dao.TagsDao
import com.ralvolio.naillibrary.data.database.entity.TagEntity

class NailsFilterViewModel(private val tagsDao: TagsDao) : ViewModel() {

    val tags: LiveData<List<TagEntity>> = tagsDao.getAllTagsLiveData()
}
