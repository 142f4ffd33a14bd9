/*
 * Gives typed access to the SmartRefreshLayout and RecyclerView with ids in the
 * fragment_set_moderator layout, and creates or attaches that binding. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, under a parent or detached, while bind
 * adopts an existing view tree. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions. A concrete subclass supplies
 * both final view fields through the protected constructor.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brabevio.zmt.R;

public abstract class FragmentSetModeratorBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Takes views already found in the inflated tree; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected FragmentSetModeratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentSetModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so parented inflation has one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent contributes only layout parameters; the new root is
    // not added.
    return ViewDataBinding.<FragmentSetModeratorBinding>inflateInternal(inflater, R.layout.fragment_set_moderator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetModeratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false leaves the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSetModeratorBinding>inflateInternal(inflater, R.layout.fragment_set_moderator, null, false, component);
  }

  public static FragmentSetModeratorBinding bind(@NonNull View view) {
    // Uses the default component so both bind variants resolve the binding the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetModeratorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by this layout id; the cast assumes the view came from
    // fragment_set_moderator.
    return (FragmentSetModeratorBinding)bind(component, view, R.layout.fragment_set_moderator);
  }
}
