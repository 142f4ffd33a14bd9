/*
 * Declares the binding type for fragment_qcoin_account: fourteen final view references, namely
 * five Buttons, one LinearLayout and eight TextViews, each assigned once by the constructor and
 * read directly by callers. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal and the bind overloads wrap a view already inflated from it.
 * Forms without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that take one.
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

import com.brabevio.zmt.R;

/**
 * Typed handles to the account fields and the wallet buttons in fragment_qcoin_account.
 */
public abstract class FragmentQcoinAccountBinding extends ViewDataBinding {

  @NonNull
  public final Button btnModifyPassword;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnRecordReward;

  @NonNull
  public final Button btnRecordTopUp;

  @NonNull
  public final Button btnRecordTrade;

  /**
   * container is a LinearLayout; the layout's root is a separate FrameLayout kept only by the
   * subclass.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPaypalAccount;

  @NonNull
  public final TextView tvSecurityQuestion;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvVerifyEmail;

  /**
   * Parameters run in alphabetical order of field name, not the slot order the subclass uses, so
   * each argument must be matched to its field by name; swapping two TextView arguments still
   * compiles and binds the wrong view.
   */
  protected FragmentQcoinAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnModifyPassword,
      Button btnRecharge,
      Button btnRecordReward,
      Button btnRecordTopUp,
      Button btnRecordTrade,
      LinearLayout container,
      TextView tvAccountStatus,
      TextView tvAccountType,
      TextView tvAvailableAmount,
      TextView tvCreateTime,
      TextView tvPaypalAccount,
      TextView tvSecurityQuestion,
      TextView tvUpdateTime,
      TextView tvVerifyEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyPassword = btnModifyPassword;
    this.btnRecharge = btnRecharge;
    this.btnRecordReward = btnRecordReward;
    this.btnRecordTopUp = btnRecordTopUp;
    this.btnRecordTrade = btnRecordTrade;
    this.container = container;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountType = tvAccountType;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvPaypalAccount = tvPaypalAccount;
    this.tvSecurityQuestion = tvSecurityQuestion;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVerifyEmail = tvVerifyEmail;
  }

  /**
   * Shorthand that supplies the default DataBindingComponent; the returned binding is marked
   * non-null.
   */
  @NonNull
  public static FragmentQcoinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentQcoinAccountBinding>inflateInternal(inflater, R.layout.fragment_qcoin_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQcoinAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view is inflated without a container's layout parameters.
    return ViewDataBinding.<FragmentQcoinAccountBinding>inflateInternal(inflater, R.layout.fragment_qcoin_account, null, false, component);
  }

  public static FragmentQcoinAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQcoinAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_qcoin_account.
    return (FragmentQcoinAccountBinding)bind(component, view, R.layout.fragment_qcoin_account);
  }
}
