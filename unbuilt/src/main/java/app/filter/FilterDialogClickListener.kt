/*
 * Handles a filter-dialog button click chosen by `id`: 0 only dismisses, and any other id first
 * posts a Bundle under KEY whose filter array is null, then dismisses.
 */
package app.filter

import android.os.Bundle
import android.view.View

import com.facebook.internal.a0_2

class FilterDialogClickListener(@JvmField val dialog: NailsFilterDialog, @JvmField val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // Close
                dialog.dismiss()
            }
            else -> {
                val recipesStatuses = null
                val bundle = Bundle()
                bundle.putStringArray(NailsFilterDialog.FILTERS_PARAM, recipesStatuses)
                a0_2.J0(bundle, NailsFilterDialog.KEY, dialog)

                dialog.dismiss()
            }
        }
    }
}
