/*
 * Binds the nails filter dialog's layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds each required child by id and builds the binding only when all six
 * are present. The lookups run in a fixed order inside a labeled block. The first missing view
 * breaks out of the block with its id still set, and that id becomes the resource name in the
 * thrown exception. Once built, the binding holds its views for good, so they are never looked up
 * again.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.ralvolio.naillibrary.R;

/**
 * Holds the dialog_nails_filter views, each looked up once.
 */
public final class DialogNailsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ScrollView chipScrollView;

  @NonNull
  public final MaterialButton clearBtn;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final AppCompatTextView titleTxtView;

  private DialogNailsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull ScrollView chipScrollView, @NonNull MaterialButton clearBtn,
      @NonNull AppCompatImageButton closeBtn, @NonNull MaterialButton filterBtn,
      @NonNull AppCompatTextView titleTxtView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.filterBtn = filterBtn;
    this.titleTxtView = titleTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNailsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching. A given parent still supplies the root's
    // layout params, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.dialog_nails_filter, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNailsFilterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipScrollView;
      ScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.titleTxtView;
      AppCompatTextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException.
      return new DialogNailsFilterBinding((ConstraintLayout) rootView, chipGroup, chipScrollView,
          clearBtn, closeBtn, filterBtn, titleTxtView);
    }
    // Example: if clearBtn is missing, id is still R.id.clearBtn here, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
