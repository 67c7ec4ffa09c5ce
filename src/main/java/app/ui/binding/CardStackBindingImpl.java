/*
 * Binds the fragment_home layout. mapViews collects nine view slots using the ids in
 * sViewsWithIds, and the constructor passes seven of them to the base class. dirtyFlags tracks
 * pending work under the object lock: it is set to 1 by construction or invalidateAll and cleared
 * to 0 by executeBindings. The class has no variables, so binding only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appodeal.ads.BannerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvolio.naillibrary.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBindingImpl extends AbstractCardStackBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.shimmer_container, 2);
        sViewsWithIds.put(R.id.card_stack_view, 3);
        sViewsWithIds.put(R.id.loadingOverlay, 4);
        sViewsWithIds.put(R.id.swipeBlocker, 5);
        sViewsWithIds.put(R.id.appodealBannerView, 6);
        sViewsWithIds.put(R.id.onboarding_target, 7);
        sViewsWithIds.put(R.id.retryButton, 8);
    }

    public CardStackBindingImpl(View view) {
        this(view, mapViews(view));
    }

    private CardStackBindingImpl(View view, Object[] views) {
       // Slot 0 must be a CoordinatorLayout, or the cast throws ClassCastException. Slots 1 and 6
       // are not passed on.
       super(view, (CardStackView) views[3], (CoordinatorLayout) views[0], (CardView) views[4],
               (FrameLayout) views[7], (ImageButton) views[8], (ShimmerFrameLayout) views[2],
               (FrameLayout) views[5]);
       // Starts at -1, then drops to 1 under the lock, so hasPendingBindings stays true until executeBindings resets it to 0.
       this.dirtyFlags = -1L;

       // Clears the root's tag once mapping is done, then stores this binding on the root under
       // R.id.dataBinding.
       this.coordinatorLayout.setTag(null);
       view.setTag(R.id.dataBinding, this);
       synchronized (this) {
           this.dirtyFlags = 1L;
       }

       // Schedules executeBindings, which resets dirtyFlags to 0.
       this.requestRebind();
   }

    // Collects the layout's views at their indices from sViewsWithIds; index 0 is the root.
    private static Object[] mapViews(View view) {
        SparseIntArray array = sViewsWithIds;
        // Nine slots: the root at index 0 plus the eight ids registered above.
        Object[] views = mapBindings(null, view, 9, null, array);
        // These casts check slot 6 and slot 1; a different view type there throws
        // ClassCastException during construction.
        BannerView bannerView = (BannerView) views[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
        return views;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reports true from construction, or from invalidateAll, until executeBindings has run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id, because the layout declares no variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
