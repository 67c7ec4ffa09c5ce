/*
 * Holds typed references to the tag-manager dialog's views: a text field, add and save buttons, a
 * close button, a title, a chip group inside a ScrollView and an actions row. inflate builds the
 * view tree from dialog_tag_manager without attaching it, optionally adds it to a parent, and
 * hands the root to bind. bind looks up every child by ID and either returns a complete binding or
 * throws, naming the first view it could not find. The root must be a ConstraintLayout, since bind
 * casts it, and getRoot returns that same view.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.ralvolio.naillibrary.R;

public final class DialogTagManagerBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; callers show or add the whole dialog content
   * through it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionsLl;

  @NonNull
  public final MaterialButton addTagBtn;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ScrollView chipScrollView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final AppCompatEditText tagEditTxt;

  @NonNull
  public final AppCompatTextView titleTxtView;

  private DialogTagManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionsLl, @NonNull MaterialButton addTagBtn,
      @NonNull ChipGroup chipGroup, @NonNull ScrollView chipScrollView,
      @NonNull AppCompatImageButton closeBtn, @NonNull MaterialButton saveBtn,
      @NonNull AppCompatEditText tagEditTxt, @NonNull AppCompatTextView titleTxtView) {
    this.rootView = rootView;
    this.actionsLl = actionsLl;
    this.addTagBtn = addTagBtn;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.closeBtn = closeBtn;
    this.saveBtn = saveBtn;
    this.tagEditTxt = tagEditTxt;
    this.titleTxtView = titleTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must attach getRoot() itself, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; the view is added below, and only on request.
    View root = inflater.inflate(R.layout.dialog_tag_manager, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first failure, so if both closeBtn and saveBtn
    // were missing, only the closeBtn ID would be reported.
    missingId: {
      id = R.id.actionsLl;
      LinearLayoutCompat actionsLl = ViewBindings.findChildViewById(rootView, id);
      if (actionsLl == null) {
        break missingId;
      }

      id = R.id.addTagBtn;
      MaterialButton addTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTagBtn == null) {
        break missingId;
      }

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

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tagEditTxt;
      AppCompatEditText tagEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagEditTxt == null) {
        break missingId;
      }

      id = R.id.titleTxtView;
      AppCompatTextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's ConstraintLayout root; any other root
      // type throws ClassCastException here, after all children were found.
      return new DialogTagManagerBinding((ConstraintLayout) rootView, actionsLl, addTagBtn,
          chipGroup, chipScrollView, closeBtn, saveBtn, tagEditTxt, titleTxtView);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
