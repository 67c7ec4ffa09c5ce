/*
 * Abstract base binding for the layout_top_nails_item layout, exposing its single ImageView. Each
 * inflate overload passes this layout's ID to ViewDataBinding.inflateInternal, supplying
 * DataBindingUtil's default component when none is given and a null parent with no attaching when
 * no parent is given. The bind overloads look up the binding for an existing view through
 * ViewDataBinding.bind with the same ID.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolio.naillibrary.R;

public abstract class LayoutTopNailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nailsImageView;

  /**
   * The subclass passes in the ImageView it found in the inflated item tree.
   */
  protected LayoutTopNailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nailsImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nailsImageView = nailsImageView;
  }

  @NonNull
  public static LayoutTopNailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; the parent and attach flag go through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopNailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopNailsItemBinding>inflateInternal(inflater, R.layout.layout_top_nails_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopNailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopNailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item view is returned detached.
    return ViewDataBinding.<LayoutTopNailsItemBinding>inflateInternal(inflater, R.layout.layout_top_nails_item, null, false, component);
  }

  @NonNull
  public static LayoutTopNailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopNailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_top_nails_item, since that is the layout
    // ID given to bind.
    return (LayoutTopNailsItemBinding)bind(component, view, R.layout.layout_top_nails_item);
  }
}
