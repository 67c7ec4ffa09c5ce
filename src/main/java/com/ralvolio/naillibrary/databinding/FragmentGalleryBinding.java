/*
 * Abstract base binding for the fragment_gallery layout, exposing its RecyclerView and a TextView.
 * Every inflate overload ends in the four-argument inflate, which inflates the layout detached,
 * attaches it only on request and wraps it in FragmentGalleryBindingImpl. The bind overloads
 * instead go through ViewDataBinding's lookup by layout ID. Subclasses pass the two views to the
 * protected constructor.
 */
package com.ralvolio.naillibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolio.naillibrary.R;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nailsList;

  @NonNull
  public final TextView noSavedNailsText;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields and is passed through
   * unchanged.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView nailsList, TextView noSavedNailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nailsList = nailsList;
    this.noSavedNailsText = noSavedNailsText;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No default component: DataBindingUtil needs the generated DataBinderMapperImpl, which
    // nothing generates here.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    // No DataBinderMapperImpl is generated here, so the Impl is built from the inflated view.
    View view = inflater.inflate(R.layout.fragment_gallery, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Each call makes a new binding over a new view tree, and the Impl finds the child views from
    // that root.
    return new FragmentGalleryBindingImpl(component, view);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, while the three-argument inflate passes null;
    // either way the value only reaches the Impl constructor.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the result has no parent until the caller adds getRoot().
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout ID, which assumes the view was
    // inflated from fragment_gallery.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
