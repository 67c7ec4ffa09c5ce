/*
 * Binds the nails_stack_item layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up the image and the four edge overlay frames by id, and
 * throws a NullPointerException naming the first id it cannot find. The root must be a CardView,
 * since bind casts it without checking. Callers then reach the children through the public final
 * fields and the root through getRoot.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolio.naillibrary.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NailsStackItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bottomOverlay;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  private NailsStackItemBinding(@NonNull CardView rootView, @NonNull FrameLayout bottomOverlay,
      @NonNull RoundedImageView itemImage, @NonNull FrameLayout leftOverlay,
      @NonNull FrameLayout rightOverlay, @NonNull FrameLayout topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.itemImage = itemImage;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NailsStackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not resolved against any
    // container, so this form suits views that are added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NailsStackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches. The parent is passed only so the root's layout attributes become
    // params matching that parent, and attaching happens below so that bind always receives the
    // same root.
    View root = inflater.inflate(R.layout.nails_stack_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NailsStackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Success returns from inside this block. A break leaves it with id still holding the lookup
    // that failed, and falls through to the throw.
    missingId: {
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both item_image and top_overlay were absent, the
      // exception would name item_image.
      return new NailsStackItemBinding((CardView) rootView, bottomOverlay, itemImage, leftOverlay,
          rightOverlay, topOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
