package app.oblanex

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.util.LoadingState
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import db.NailRecord
import i0.a0_2
import i0.j_2
import i0.z_2
import kotlin.jvm.internal.Lambda
import app.tasks3.b0_2

// Kind 0 handles a failed image load on the home screen; any other kind renders the info dialog's content.
class SwipeFailureLambda(val kind: Int, val fragment: Fragment) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val swipedNail = p1 as NailRecord
                // A null error shows no toast, but the record is still marked skipped and loading
                // still ends.
                val throwable = p2 as b0_2?
                if (throwable != null) {
                    val context = (fragment as HomeFragment).context
                    if (context != null) Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG).show()
                }
                (fragment as HomeFragment).skippedRecords.add(swipedNail)
                fragment.viewModel.mutableLoading.postValue(false)
                LoadingState.isLoading.value = false
            }
            else -> {
                val composer = p1 as j_2
                val bits = (p2 as Number).toInt()
                // S() runs instead of the content only when (bits and 0xb) == 2 and y() holds. For
                // example, bits 2 or 6 pass the mask, but 3 does not.
                if ((bits and 0xb) == 2 && (composer as z_2).y()) {
                    composer.S()
                } else {
                    val prodBlock = a0_2.a
                    ItemClickHandler.Content(fragment as NailsInfoDialogFragment, composer, 8)
                }
            }
        }
    }
}
