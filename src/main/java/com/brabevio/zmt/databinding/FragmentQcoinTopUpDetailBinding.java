/*
 * Gives typed access to the views of the fragment_qcoin_top_up_detail layout. Every static inflate
 * and bind method ends in ViewDataBinding, which inflates or looks up the layout and returns the
 * concrete subclass. FragmentQcoinTopUpDetailBindingImpl is that subclass, and it fills the final
 * view fields once in the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), which is null unless the app set one.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

/**
 * Typed handles to the views of one top-up in fragment_qcoin_top_up_detail.
 */
public abstract class FragmentQcoinTopUpDetailBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and never changed. The subclass finds the
   * views by id, for example tvCodeTopUp from R.id.tv_code_top_up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAmountTopUp;

  @NonNull
  public final TextView tvCodeTopUp;

  @NonNull
  public final TextView tvPipelineTopUp;

  @NonNull
  public final TextView tvStatusTopUp;

  @NonNull
  public final TextView tvTextTopUp;

  @NonNull
  public final TextView tvTimeTopUp;

  /**
   * _localFieldCount sizes the slots for observable fields, and the subclass passes 0. The views
   * arrive in alphabetical field order rather than in layout order.
   */
  protected FragmentQcoinTopUpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView tvAmountTopUp,
      TextView tvCodeTopUp,
      TextView tvPipelineTopUp,
      TextView tvStatusTopUp,
      TextView tvTextTopUp,
      TextView tvTimeTopUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvAmountTopUp = tvAmountTopUp;
    this.tvCodeTopUp = tvCodeTopUp;
    this.tvPipelineTopUp = tvPipelineTopUp;
    this.tvStatusTopUp = tvStatusTopUp;
    this.tvTextTopUp = tvTextTopUp;
    this.tvTimeTopUp = tvTimeTopUp;
  }

  /**
   * root supplies the layout parameters. attachToRoot decides whether the new view is also added
   * to root.
   */
  @NonNull
  public static FragmentQcoinTopUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the same as the three-argument inflate, with an explicit DataBindingComponent that may
   * be null.
   */
  @NonNull
  @Deprecated
  public static FragmentQcoinTopUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQcoinTopUpDetailBinding>inflateInternal(inflater, R.layout.fragment_qcoin_top_up_detail, root, attachToRoot, component);
  }

  /**
   * The layout is inflated without a parent, so its root gets no container layout parameters until
   * it is attached.
   */
  @NonNull
  public static FragmentQcoinTopUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinTopUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQcoinTopUpDetailBinding>inflateInternal(inflater, R.layout.fragment_qcoin_top_up_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_qcoin_top_up_detail layout. A binding already
   * stored on that view is returned instead of a new one.
   */
  public static FragmentQcoinTopUpDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQcoinTopUpDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQcoinTopUpDetailBinding)bind(component, view, R.layout.fragment_qcoin_top_up_detail);
  }
}
