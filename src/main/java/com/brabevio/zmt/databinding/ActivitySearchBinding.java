/*
 * Declares the binding for activity_search. Its subclass passes in the four views with ids, and
 * they are kept in final fields. The static inflate overloads create the binding from a
 * LayoutInflater, and the bind overloads wrap a root view that is already inflated. Overloads
 * without a component forward DataBindingUtil's default component.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

/**
 * Typed handles to the toolbar and its title views in activity_search; the screen's fragment goes into nav_host_fragment.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar llTop;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The views arrive in the order ivLogo, llTop, tvPublish, tvToolbarTitle, and llTop is typed as
   * a Toolbar.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo,
      Toolbar llTop,
      TextView tvPublish,
      TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llTop = llTop;
    this.tvPublish = tvPublish;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root
    // still lends its layout params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // This expects the root view of an activity_search inflation, and the result is cast to this
    // type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
