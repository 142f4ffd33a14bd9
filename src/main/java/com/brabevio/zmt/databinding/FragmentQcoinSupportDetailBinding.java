/*
 * Gives typed access to the views of the fragment_qcoin_support_detail layout. Every static
 * inflate and bind method ends in ViewDataBinding, which inflates or looks up the layout and
 * returns the concrete subclass. FragmentQcoinSupportDetailBindingImpl is that subclass here, and
 * its constructor hands over the views, so the final fields are fixed for the binding's life. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), which is null unless
 * the app set one.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

/**
 * Typed handles to the views of one support record in fragment_qcoin_support_detail.
 */
public abstract class FragmentQcoinSupportDetailBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and never changed. The subclass finds the
   * views by id, for example container from R.id.container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvAmountSupport;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvSupportAmount;

  @NonNull
  public final TextView tvTextSupport;

  @NonNull
  public final TextView tvTimeSupport;

  /**
   * _localFieldCount sizes the slots used to watch observable fields, and the subclass passes 0.
   * The views arrive in alphabetical field order, not in layout order.
   */
  protected FragmentQcoinSupportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ImageView ivAvator,
      TextView tvAmountSupport,
      TextView tvArticleTitle,
      TextView tvSupportAmount,
      TextView tvTextSupport,
      TextView tvTimeSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAvator = ivAvator;
    this.tvAmountSupport = tvAmountSupport;
    this.tvArticleTitle = tvArticleTitle;
    this.tvSupportAmount = tvSupportAmount;
    this.tvTextSupport = tvTextSupport;
    this.tvTimeSupport = tvTimeSupport;
  }

  /**
   * root supplies the layout parameters for the inflated view. When attachToRoot is true, the view
   * is also added to root.
   */
  @NonNull
  public static FragmentQcoinSupportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the same as the three-argument inflate, but with an explicit DataBindingComponent that
   * may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentQcoinSupportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQcoinSupportDetailBinding>inflateInternal(inflater, R.layout.fragment_qcoin_support_detail, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent, so its root gets no container layout parameters until
   * it is attached somewhere.
   */
  @NonNull
  public static FragmentQcoinSupportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinSupportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQcoinSupportDetailBinding>inflateInternal(inflater, R.layout.fragment_qcoin_support_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_qcoin_support_detail layout. If a binding is
   * already stored on that view, that binding is returned instead of a new one.
   */
  public static FragmentQcoinSupportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQcoinSupportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQcoinSupportDetailBinding)bind(component, view, R.layout.fragment_qcoin_support_detail);
  }
}
