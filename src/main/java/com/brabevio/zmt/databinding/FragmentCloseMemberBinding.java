/*
 * Exposes the close button, verification code field and get-code text view of
 * fragment_close_member as final fields, along with static factories. Inflate overloads that take
 * no component supply the default component and reach inflateInternal with the layout id. bind
 * wraps a view that is already inflated and casts the result.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

/**
 * Typed handles to the code field and buttons in fragment_close_member.
 */
public abstract class FragmentCloseMemberBinding extends ViewDataBinding {

  @NonNull
  public final Button btnClose;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final TextView tvGetCode;

  /**
   * The three views arrive already cast, in the order button, code field, get-code text, which
   * does not match their slot order in the view map.
   */
  protected FragmentCloseMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      EditText etVerification,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.etVerification = etVerification;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static FragmentCloseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloseMemberBinding>inflateInternal(inflater, R.layout.fragment_close_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloseMemberBinding>inflateInternal(inflater, R.layout.fragment_close_member, null, false, component);
  }

  public static FragmentCloseMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloseMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind helper which binding class to build for view before the
    // cast narrows it.
    return (FragmentCloseMemberBinding)bind(component, view, R.layout.fragment_close_member);
  }
}
