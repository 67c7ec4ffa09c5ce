/*
 * Abstract base binding for the fragment_top_nails layout, holding its single RecyclerView. The
 * four inflate overloads differ only in which of parent, attach flag and component they are given,
 * and all of them reach ViewDataBinding.inflateInternal with this layout's ID. The bind overloads
 * go through ViewDataBinding.bind with the same ID. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolio.naillibrary.R;

public abstract class FragmentTopNailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView topNailsRv;

  /**
   * Subclasses supply the RecyclerView found in the inflated tree.
   */
  protected FragmentTopNailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView topNailsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNailsRv = topNailsRv;
  }

  @NonNull
  public static FragmentTopNailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopNailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopNailsBinding>inflateInternal(inflater, R.layout.fragment_top_nails, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopNailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopNailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the tree comes back detached and the caller adds getRoot()
    // where it is needed.
    return ViewDataBinding.<FragmentTopNailsBinding>inflateInternal(inflater, R.layout.fragment_top_nails, null, false, component);
  }

  @NonNull
  public static FragmentTopNailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopNailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build, and the cast assumes the view
    // came from fragment_top_nails.
    return (FragmentTopNailsBinding)bind(component, view, R.layout.fragment_top_nails);
  }
}
