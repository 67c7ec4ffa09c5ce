/*
 * Reacts to a fragment result in one of two ways chosen by mode: mode 0 refreshes the storage
 * usage and shows a toast, and any other mode applies the filter titles carried in the result
 * Bundle.
 */
package app.gallery.callbacks

import android.os.Bundle
import android.widget.Toast
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment

class FragmentResultHandler(private val fragment: GalleryFragment, private val mode: Int) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        when (mode) {
            0 -> {
                fragment.viewModel.getStorageUsage()
                fragment.activity?.let { Toast.makeText(it, "Successfully saved tags.", Toast.LENGTH_LONG).show() }
            }
            else -> {
                val filters = result.getStringArray("FRAGMENT_RESULT_FILTERS_PARAM")
                // A missing or empty array clears the filters rather than setting an empty set.
                if (!filters.isNullOrEmpty()) {
                    fragment.viewModel.setFilters(filters)
                } else {
                    fragment.viewModel.clearFilters()
                }
            }
        }
    }
}
