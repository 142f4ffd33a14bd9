/*
 * Exposes the SmartRefreshLayout and RecyclerView of fragment_document_directory as final fields
 * and provides static inflate and bind factories. Calls without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those hand the layout id to inflateInternal or to
 * the shared bind helper.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brabevio.zmt.R;

/**
 * Typed handles to the refresh layout and list in fragment_document_directory.
 */
public abstract class FragmentDocumentDirectoryBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Subclasses supply the views in the order refresh layout, then list. Both fields are final, so
   * they stay tied to the one inflated tree.
   */
  protected FragmentDocumentDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentDocumentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_document_directory under root and returns the binding
    // built for its root view.
    return ViewDataBinding.<FragmentDocumentDirectoryBinding>inflateInternal(inflater, R.layout.fragment_document_directory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent leaves the root without container layout parameters until it is
    // attached.
    return ViewDataBinding.<FragmentDocumentDirectoryBinding>inflateInternal(inflater, R.layout.fragment_document_directory, null, false, component);
  }

  public static FragmentDocumentDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses an existing view tree; the layout id picks the binding class to build, which the
    // cast then narrows.
    return (FragmentDocumentDirectoryBinding)bind(component, view, R.layout.fragment_document_directory);
  }
}
