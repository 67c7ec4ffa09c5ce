/*
 * Holds a typed reference to the title TextView of a grid title item, whose root is a
 * LinearLayout. inflate builds the tree from nails_grid_title_item, attaches it to a parent only
 * when asked and passes the root to bind. bind finds the one child by ID and returns the binding,
 * or throws with that child's resource name if it is absent.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolio.naillibrary.R;

public final class NailsGridTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private NailsGridTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NailsGridTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NailsGridTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving the adding to the
    // next step.
    View root = inflater.inflate(R.layout.nails_grid_title_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NailsGridTitleItemBinding bind(@NonNull View rootView) {
    // The looked-up ID is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NailsGridTitleItemBinding((LinearLayout) rootView, titleText);
    }
    // Reached only when title_text is absent, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
