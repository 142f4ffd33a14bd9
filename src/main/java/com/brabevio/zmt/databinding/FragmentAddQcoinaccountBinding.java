/*
 * Declares the binding for fragment_add_qcoinaccount, holding ten form views in final fields that
 * a subclass supplies through the constructor. The static inflate overloads create it from a
 * LayoutInflater, with or without a parent, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component along. The
 * binding only exposes the views: any reading, checking or submitting of their values happens in
 * whoever holds the binding.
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
 * Typed handles to the fields of the open-account form in fragment_add_qcoinaccount.
 */
public abstract class FragmentAddQcoinaccountBinding extends ViewDataBinding {

  @NonNull
  public final Button btnAddQcoinAccount;

  @NonNull
  public final EditText etPasswordQcoin;

  /**
   * The two password fields are separate EditTexts, and nothing here compares their contents.
   */
  @NonNull
  public final EditText etPasswordQcoinAgain;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final EditText paypalAccount;

  /**
   * saftyQuestion is a Spinner, so its value is a selected item rather than typed text.
   */
  @NonNull
  public final Spinner saftyQuestion;

  @NonNull
  public final EditText saftyQuestionAnswer;

  /**
   * tvGetCode and tvProtocol are TextViews, not Buttons, so any click handling must be set on them
   * by the caller.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final EditText userEmail;

  /**
   * The ten views are passed in alphabetical order of their field names and stored unchanged.
   */
  protected FragmentAddQcoinaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddQcoinAccount,
      EditText etPasswordQcoin,
      EditText etPasswordQcoinAgain,
      EditText etVerification,
      EditText paypalAccount,
      Spinner saftyQuestion,
      EditText saftyQuestionAnswer,
      TextView tvGetCode,
      TextView tvProtocol,
      EditText userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddQcoinAccount = btnAddQcoinAccount;
    this.etPasswordQcoin = etPasswordQcoin;
    this.etPasswordQcoinAgain = etPasswordQcoinAgain;
    this.etVerification = etVerification;
    this.paypalAccount = paypalAccount;
    this.saftyQuestion = saftyQuestion;
    this.saftyQuestionAnswer = saftyQuestionAnswer;
    this.tvGetCode = tvGetCode;
    this.tvProtocol = tvProtocol;
    this.userEmail = userEmail;
  }

  @NonNull
  public static FragmentAddQcoinaccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddQcoinaccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated form is added to root only if attachToRoot is true; otherwise root just
    // supplies layout params.
    return ViewDataBinding.<FragmentAddQcoinaccountBinding>inflateInternal(inflater, R.layout.fragment_add_qcoinaccount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddQcoinaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddQcoinaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root and sets its layout params.
    return ViewDataBinding.<FragmentAddQcoinaccountBinding>inflateInternal(inflater, R.layout.fragment_add_qcoinaccount, null, false, component);
  }

  public static FragmentAddQcoinaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddQcoinaccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_add_qcoinaccount inflation, since the result is cast to
    // this type.
    return (FragmentAddQcoinaccountBinding)bind(component, view, R.layout.fragment_add_qcoinaccount);
  }
}
