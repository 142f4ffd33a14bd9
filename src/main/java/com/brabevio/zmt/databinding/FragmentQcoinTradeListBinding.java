/*
 * Gives typed access to the three views with ids in the fragment_qcoin_trade_list layout: a
 * floating action button, a SmartRefreshLayout and a RecyclerView. It also creates that binding or
 * attaches it to views that already exist. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, either under a parent or detached, while
 * bind wraps a view tree that has already been inflated. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The concrete subclass sets the final view fields
 * once, through the protected constructor.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brabevio.zmt.R;

public abstract class FragmentQcoinTradeListBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives views already found in the inflated tree; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected FragmentQcoinTradeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentQcoinTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload so every path shares one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<FragmentQcoinTradeListBinding>inflateInternal(inflater, R.layout.fragment_qcoin_trade_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQcoinTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so no parent layout
    // parameters are applied.
    return ViewDataBinding.<FragmentQcoinTradeListBinding>inflateInternal(inflater, R.layout.fragment_qcoin_trade_list, null, false, component);
  }

  public static FragmentQcoinTradeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQcoinTradeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast assumes the view tree was
    // inflated from fragment_qcoin_trade_list.
    return (FragmentQcoinTradeListBinding)bind(component, view, R.layout.fragment_qcoin_trade_list);
  }
}
