/*
 * Data binding for the gallery layout, which has no variables, so its bind steps only clear a
 * dirty flag. The constructor hands the list view and the empty-text view to the base class, tags
 * the root and marks everything dirty. executeBindings later resets the flag to zero.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolio.naillibrary.R;

/**
 * Binds fragment_gallery, which declares no variables. It only maps views to fields.
 */
public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    public FragmentGalleryBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        // The layout has no variables or includes, so its two views are looked up directly.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.nailsList)
            , root.findViewById(R.id.noSavedNailsText)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so a check made before invalidateAll still reports pending
     * bindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
