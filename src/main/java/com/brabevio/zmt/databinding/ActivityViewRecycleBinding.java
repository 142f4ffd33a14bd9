/*
 * Declares the binding for activity_view_recycle, which holds no typed view fields. The inflate
 * overloads build it from a LayoutInflater, with or without a parent, and the bind overloads
 * attach it to a view that is already inflated. The overloads that take no component supply
 * DataBindingUtil's default one.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

/**
 * activity_view_recycle has no views with ids.
 */
public abstract class ActivityViewRecycleBinding extends ViewDataBinding {

  /**
   * The root and the watched-field count go straight to ViewDataBinding; the subclass passes 0 for
   * the count.
   */
  protected ActivityViewRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityViewRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view becomes a child of root only when attachToRoot is true.
    return ViewDataBinding.<ActivityViewRecycleBinding>inflateInternal(inflater, R.layout.activity_view_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the returned root is still unplaced.
    return ViewDataBinding.<ActivityViewRecycleBinding>inflateInternal(inflater, R.layout.activity_view_recycle, null, false, component);
  }

  public static ActivityViewRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from activity_view_recycle, or this cast to the binding type fails.
    return (ActivityViewRecycleBinding)bind(component, view, R.layout.activity_view_recycle);
  }
}
