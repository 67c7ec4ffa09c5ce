package com.ralvolio.naillibrary.ui.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.nails.NailsRepository
import app.nails.picker.GalleryShufflePickerViewModel
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.data.api.ApiService
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryViewModel
import com.ralvolio.naillibrary.ui.fragments.nails_filter.NailsFilterViewModel
import com.ralvolio.naillibrary.ui.fragments.tag_manager.TagManagerViewModel

/**
 * One factory builds every view model listed below with its dependencies; each call constructs a
 * new instance.
 */
class ViewModelFactory: ViewModelProvider.Factory {
    /**
     * The casts are unchecked; each branch returns the class it matched on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a supertype of the listed class, so the first branch
            // whose class extends the requested one wins.
            modelClass.isAssignableFrom(GalleryViewModel::class.java) -> {
                val nailsDao = NailsDatabase.getInstance(NailsLibApp.application).nailsDao
                val tagsDao = NailsDatabase.getInstance(NailsLibApp.application).tagsDao
                GalleryViewModel(
                    NailsLibApp.application,
                    nailsDao, tagsDao
                ) as T
            }
            modelClass.isAssignableFrom(TagManagerViewModel::class.java) -> {
                val nailsDao = NailsDatabase.getInstance(NailsLibApp.application).nailsDao
                val tagsDao = NailsDatabase.getInstance(NailsLibApp.application).tagsDao
                TagManagerViewModel(nailsDao, tagsDao) as T
            }
            modelClass.isAssignableFrom(NailsFilterViewModel::class.java) -> {
                val tagsDao = NailsDatabase.getInstance(NailsLibApp.application).tagsDao
                NailsFilterViewModel(tagsDao) as T
            }
            modelClass.isAssignableFrom(GalleryShufflePickerViewModel::class.java) -> {
                val nailsDao = NailsDatabase.getInstance(NailsLibApp.application).nailDao()
                GalleryShufflePickerViewModel(
                    NailsRepository(ApiService.nailsService, ApiService.strapiService, nailsDao)
                ) as T
            }
            else -> {
                // Any class not listed above fails here when the provider first creates it.
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
