/*
 * Binds the nails list layout. mapViews fills a three-slot array from the root view using the ids
 * in sViewsWithIds, and the constructor passes slots 1 and 2 to the base class. dirtyFlags goes
 * from -1 to 1 under the lock; C0 clears it to 0, after which D0 reports false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolio.naillibrary.R;

public final class NailsListBindingImpl extends AbstractNailsListBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nailsList, 1);
        sViewsWithIds.put(R.id.noSavedNailsText, 2);
    }

    public NailsListBindingImpl(View view) {
        this(view, mapViews(view));
    }

    private NailsListBindingImpl(View view, Object[] views) {
        super(view, (RecyclerView) views[1], (TextView) views[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        G0();
    }

    // Collects the layout's views at their indices from sViewsWithIds; index 0 is the root.
    private static Object[] mapViews(View view) {
        SparseIntArray array = sViewsWithIds;
        // Sized for the root at index 0 plus the two ids registered above.
        Object[] views = new Object[3];
        g_2.F0(view, views, array, true);
        return views;
    }

    @Override
    public final void C0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean D0() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
