/*
 * Declares the binding type for fragment_qcoin_modify_password with eight final view fields: five
 * EditTexts, one Spinner, one Button and one TextView, set once by the constructor. Static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind overloads attach to
 * a view already inflated from it. Overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

/**
 * Typed handles to the fields of the pay password reset form in fragment_qcoin_modify_password.
 */
public abstract class FragmentQcoinModifyPasswordBinding extends ViewDataBinding {

  @NonNull
  public final Button btnForgetPayPassword;

  @NonNull
  public final EditText etPasswordQcoin;

  @NonNull
  public final EditText etPasswordQcoinAgain;

  @NonNull
  public final EditText etVerification;

  /**
   * saftyQuestion is a Spinner while saftyQuestionAnswer is an EditText, so one is read by
   * selection and the other by text.
   */
  @NonNull
  public final Spinner saftyQuestion;

  @NonNull
  public final EditText saftyQuestionAnswer;

  /**
   * tvGetCode is typed as a plain TextView, not a Button.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText userEmail;

  /**
   * Parameters run alphabetically by field name; the five EditTexts are interchangeable to the
   * compiler, so the subclass must pass each in the right position.
   */
  protected FragmentQcoinModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForgetPayPassword,
      EditText etPasswordQcoin,
      EditText etPasswordQcoinAgain,
      EditText etVerification,
      Spinner saftyQuestion,
      EditText saftyQuestionAnswer,
      TextView tvGetCode,
      EditText userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgetPayPassword = btnForgetPayPassword;
    this.etPasswordQcoin = etPasswordQcoin;
    this.etPasswordQcoinAgain = etPasswordQcoinAgain;
    this.etVerification = etVerification;
    this.saftyQuestion = saftyQuestion;
    this.saftyQuestionAnswer = saftyQuestionAnswer;
    this.tvGetCode = tvGetCode;
    this.userEmail = userEmail;
  }

  @NonNull
  public static FragmentQcoinModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root or only borrows its layout
    // parameters.
    return ViewDataBinding.<FragmentQcoinModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_qcoin_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQcoinModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQcoinModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentQcoinModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_qcoin_modify_password, null, false, component);
  }

  public static FragmentQcoinModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQcoinModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentQcoinModifyPasswordBinding)bind(component, view, R.layout.fragment_qcoin_modify_password);
  }
}
