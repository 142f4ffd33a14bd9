/*
 * Gives typed access to the SmartRefreshLayout, RecyclerView and TextView with ids in the
 * fragment_search_anchor layout, and builds or attaches that binding. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with this layout id, while bind adopts an already
 * inflated view tree. The short overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones that take a component. The view fields are final and are filled once by
 * the generated subclass through the protected constructor.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brabevio.zmt.R;

public abstract class FragmentSearchAnchorBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOrder;

  /**
   * Called by the concrete subclass with views already cast from its binding array; the base class
   * receives the root and the observable field count.
   */
  protected FragmentSearchAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvOrder = tvOrder;
  }

  @NonNull
  public static FragmentSearchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so every parented inflation uses one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters; the new root stays
    // detached.
    return ViewDataBinding.<FragmentSearchAnchorBinding>inflateInternal(inflater, R.layout.fragment_search_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a tree with no parent layout parameters, suited to callers that
    // attach it later themselves.
    return ViewDataBinding.<FragmentSearchAnchorBinding>inflateInternal(inflater, R.layout.fragment_search_anchor, null, false, component);
  }

  public static FragmentSearchAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having come from fragment_search_anchor, which the base
    // bind uses to choose the binding.
    return (FragmentSearchAnchorBinding)bind(component, view, R.layout.fragment_search_anchor);
  }
}
