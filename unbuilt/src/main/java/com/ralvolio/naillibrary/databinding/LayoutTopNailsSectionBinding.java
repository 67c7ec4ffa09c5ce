/*
 * Abstract base binding for the layout_top_nails_section layout, exposing five views: a header
 * TextView, a GravitySnapRecyclerView, a ProgressBar, a FrameLayout and an image button. Every
 * inflate overload passes this layout's ID to ViewDataBinding.inflateInternal, differing only in
 * the parent, attach flag and component it forwards. Overloads without a component fall back to
 * DataBindingUtil's default component. The bind overloads resolve an existing view through
 * ViewDataBinding.bind with the same ID. Subclasses find the five views and hand them to the
 * protected constructor.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.ralvolio.naillibrary.R;

public abstract class LayoutTopNailsSectionBinding extends ViewDataBinding {
  @NonNull
  public final GravitySnapRecyclerView nailsRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout purchaseBlocker;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final AppCompatImageButton unlockBtn;

  /**
   * Argument order here is fixed: subclasses must pass the views in this order, because each is
   * assigned to the field of the same position.
   */
  protected LayoutTopNailsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GravitySnapRecyclerView nailsRv, ProgressBar progressBar, FrameLayout purchaseBlocker,
      TextView sectionHeader, AppCompatImageButton unlockBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nailsRv = nailsRv;
    this.progressBar = progressBar;
    this.purchaseBlocker = purchaseBlocker;
    this.sectionHeader = sectionHeader;
    this.unlockBtn = unlockBtn;
  }

  @NonNull
  public static LayoutTopNailsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopNailsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four-argument calls end here, with the section layout's ID fixed.
    return ViewDataBinding.<LayoutTopNailsSectionBinding>inflateInternal(inflater, R.layout.layout_top_nails_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopNailsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopNailsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the section view is returned detached.
    return ViewDataBinding.<LayoutTopNailsSectionBinding>inflateInternal(inflater, R.layout.layout_top_nails_section, null, false, component);
  }

  @NonNull
  public static LayoutTopNailsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopNailsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_top_nails_section, whose ID is
    // passed to bind.
    return (LayoutTopNailsSectionBinding)bind(component, view, R.layout.layout_top_nails_section);
  }
}
