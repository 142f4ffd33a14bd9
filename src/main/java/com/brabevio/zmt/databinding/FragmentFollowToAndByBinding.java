/*
 * Provides inflate and bind factories for fragment_follow_to_and_by, whose binding carries no view
 * fields. Overloads without a component supply DataBindingUtil's default component and forward to
 * the deprecated ones. Those pass the layout id to inflateInternal or to the shared bind helper.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

/**
 * fragment_follow_to_and_by has no views with ids.
 */
public abstract class FragmentFollowToAndByBinding extends ViewDataBinding {

  /**
   * Only the local field count is passed on, since the layout gives no views to hold.
   */
  protected FragmentFollowToAndByBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFollowToAndByBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowToAndByBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must still add the returned root to root; root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentFollowToAndByBinding>inflateInternal(inflater, R.layout.fragment_follow_to_and_by, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowToAndByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowToAndByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowToAndByBinding>inflateInternal(inflater, R.layout.fragment_follow_to_and_by, null, false, component);
  }

  public static FragmentFollowToAndByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowToAndByBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id telling the shared bind helper to build this binding for
    // view.
    return (FragmentFollowToAndByBinding)bind(component, view, R.layout.fragment_follow_to_and_by);
  }
}
