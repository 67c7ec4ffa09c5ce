/*
 * Handles two-argument callbacks, and only kind 0 acts. For a failed image load it toasts the
 * error when there is one, and adds the record to skippedRecords so CardSwipeListener ignores its
 * next swipe. It then clears both the view model's loading flag and the global LoadingState.
 */
package app.oblanex

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.util.LoadingState
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import com.bumptech.glide.load.engine.GlideException
import com.ralvolio.naillibrary.model.NailRecord
import kotlin.jvm.internal.Lambda

// Kind 0 handles a failed image load on the home screen. The info dialog renders its content itself.
class SwipeFailureLambda(val kind: Int, val fragment: Fragment) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val swipedNail = p1 as NailRecord
                val throwable = p2 as GlideException?
                if (throwable != null) {
                    // A detached fragment has a null context, and then the toast is skipped while
                    // the rest still runs.
                    val context = (fragment as HomeFragment).context
                    if (context != null) Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG).show()
                }
                (fragment as HomeFragment).skippedRecords.add(swipedNail)
                fragment.viewModel.loading.postValue(false)
                LoadingState.isLoading.value = false
            }
        }
    }
}
