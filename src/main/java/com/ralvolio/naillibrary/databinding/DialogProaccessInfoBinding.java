/*
 * Binds the pro access info dialog's layout to typed fields for its four buttons. inflate builds
 * the view tree without attaching it, adds it to the parent when asked, and hands the root to
 * bind. bind reads every button in one pass and builds the binding.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolio.naillibrary.R;

/**
 * Holds the dialog_proaccess_info views (the older pro access dialog), each looked up once.
 */
public final class DialogProaccessInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button restoreBtn;

  @NonNull
  public final Button subcribeBtn;

  @NonNull
  public final Button termsBtn;

  private DialogProaccessInfoBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull Button restoreBtn, @NonNull Button subcribeBtn, @NonNull Button termsBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.restoreBtn = restoreBtn;
    this.subcribeBtn = subcribeBtn;
    this.termsBtn = termsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProaccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_proaccess_info, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProaccessInfoBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException. Each button is read
    // from the root by its id.
    return new DialogProaccessInfoBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.closeBtn), (Button) rootView.findViewById(R.id.restoreBtn),
        (Button) rootView.findViewById(R.id.subcribeBtn), (Button) rootView.findViewById(R.id.termsBtn));
  }
}
