/*
 * Declares the typed view fields for the fragment_home layout and a static inflate entry point.
 * inflate inflates the layout and hands the resulting view to CardStackBindingImpl, which looks up
 * each child view and calls the constructor here. The constructor stores those views in final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvolio.naillibrary.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class AbstractCardStackBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardStackView cardStackView;
    public final CoordinatorLayout coordinatorLayout;
    public final CardView loadingOverlay;
    public final FrameLayout onboardingTarget;
    public final ImageButton retryButton;
    public final ShimmerFrameLayout shimmerContainer;
    public final FrameLayout swipeBlocker;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument order matters. Two parameters are FrameLayouts: the first becomes onboardingTarget
     * and the last becomes swipeBlocker, so swapping them still compiles but binds the wrong
     * views.
     */
    public AbstractCardStackBinding(View view,
                                    CardStackView cardStackView,
                                    CoordinatorLayout coord,
                                    CardView cardView, FrameLayout frameLayout,
                                    ImageButton imageButton,
                                    ShimmerFrameLayout shimmerLayout,
                                    FrameLayout swipBlocker) {

        // Builds the base with no binding component and zero observable local fields, which
        // matches the subclass's onFieldChange returning false.
        super(null, view, 0);
        this.cardStackView = cardStackView;
        coordinatorLayout = coord;
        loadingOverlay = cardView;
        onboardingTarget = frameLayout;
        retryButton = imageButton;
        shimmerContainer = shimmerLayout;
        swipeBlocker = swipBlocker;

    }

    /**
     * When attachToRoot is true and root is non-null, LayoutInflater.inflate returns root instead
     * of the inflated layout, so the implementation is built on root.
     */
    public static AbstractCardStackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new CardStackBindingImpl(inflater.inflate(R.layout.fragment_home, root, attachToRoot));
    }
}
