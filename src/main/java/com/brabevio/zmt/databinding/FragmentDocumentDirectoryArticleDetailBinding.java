/*
 * Gives typed access to the container, title and content views of
 * fragment_document_directory_article_detail, plus static ways to obtain the binding. The four
 * inflate overloads pair up: each one without a component adds the default component and calls the
 * one that passes the layout id to inflateInternal. The bind pair does the same for a view that
 * already exists.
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
 * Typed handles to the title and text of a document in fragment_document_directory_article_detail.
 */
public abstract class FragmentDocumentDirectoryArticleDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is container, content, title, while the subclass reads them from slots 1, 3
   * and 2. Swapping the two TextView arguments would still compile.
   */
  protected FragmentDocumentDirectoryArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDocumentDirectoryArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDirectoryArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentDirectoryArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_document_directory_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentDirectoryArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDirectoryArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container to
    // show it.
    return ViewDataBinding.<FragmentDocumentDirectoryArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_document_directory_article_detail, null, false, component);
  }

  public static FragmentDocumentDirectoryArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentDirectoryArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the shared helper builds for view before the cast.
    return (FragmentDocumentDirectoryArticleDetailBinding)bind(component, view, R.layout.fragment_document_directory_article_detail);
  }
}
