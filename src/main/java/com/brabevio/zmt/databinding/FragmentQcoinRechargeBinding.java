/*
 * Declares the binding type for fragment_qcoin_recharge with four final view fields, a Button, a
 * LinearLayout, a RecyclerView and a TextView, each set once by the constructor. The inflate
 * overloads build that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view already inflated from it. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevio.zmt.R;

/**
 * Typed handles to the balance, the amount tiles and the recharge button in fragment_qcoin_recharge.
 */
public abstract class FragmentQcoinRechargeBinding extends ViewDataBinding {

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final LinearLayout container;

  /**
   * rv holds only the RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBalance;

  /**
   * Parameters come alphabetically by field name, each of a distinct type, so a misordered
   * argument fails to compile.
   */
  protected FragmentQcoinRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecharge,
      LinearLayout container,
      RecyclerView rv,
      TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.container = container;
    this.rv = rv;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public static FragmentQcoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentQcoinRechargeBinding>inflateInternal(inflater, R.layout.fragment_qcoin_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQcoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQcoinRechargeBinding>inflateInternal(inflater, R.layout.fragment_qcoin_recharge, null, false, component);
  }

  public static FragmentQcoinRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQcoinRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must come from this layout.
    return (FragmentQcoinRechargeBinding)bind(component, view, R.layout.fragment_qcoin_recharge);
  }
}
