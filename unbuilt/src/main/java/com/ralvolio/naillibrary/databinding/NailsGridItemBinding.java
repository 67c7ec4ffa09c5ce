/*
 * Holds typed references to one grid item's views: two ImageViews and a RelativeLayout, under a
 * ConstraintLayout root. inflate builds the tree from nails_grid_item without attaching it, adds
 * it to a parent only on request and passes the root to bind. bind finds each child by ID in order
 * and returns the binding, or throws with the resource name of the first child it cannot find.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolio.naillibrary.R;

public final class NailsGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView nailsImage;

  @NonNull
  public final RelativeLayout selectedOverlay;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private NailsGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView nailsImage, @NonNull RelativeLayout selectedOverlay) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nailsImage = nailsImage;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NailsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NailsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.nails_grid_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NailsGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Checks run imageView, nails_image, then selectedOverlay; if two were missing, the earlier
    // one in that order is named in the exception.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nails_image;
      ImageView nailsImage = ViewBindings.findChildViewById(rootView, id);
      if (nailsImage == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      RelativeLayout selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new NailsGridItemBinding((ConstraintLayout) rootView, imageView, nailsImage,
          selectedOverlay);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
