/*
 * Concrete binding for the top-nails section layout, which declares no variables or observable
 * fields. A static table maps five child IDs to slots 1 to 5 of the array that mapBindings fills,
 * while slot 0 holds the root LinearLayout, which is kept in a private field and not exposed by
 * the base class. The constructor casts the slots into the base class fields, and a synchronized
 * dirty-flag long records whether a rebind is pending. invalidateAll sets the flag and schedules a
 * rebind, and executeBindings clears it.
 */
package com.ralvolio.naillibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolio.naillibrary.R;

@SuppressWarnings("unchecked")
public class LayoutTopNailsSectionBindingImpl extends LayoutTopNailsSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array; for example, R.id.progressBar maps to 5, so
        // bindings[5] becomes the ProgressBar argument.
        sViewsWithIds.put(R.id.sectionHeader, 1);
        sViewsWithIds.put(R.id.nailsRv, 2);
        sViewsWithIds.put(R.id.purchaseBlocker, 3);
        sViewsWithIds.put(R.id.unlockBtn, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTopNailsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root in slot 0 plus the five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTopNailsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor, so the header TextView comes from
        // slot 1 but is passed fourth.
        super(bindingComponent, root, 0
            , (com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending rebind; while it stays at 1, hasPendingBindings
                // returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and the call still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced with 1 by invalidateAll in the constructor before any
     * read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
