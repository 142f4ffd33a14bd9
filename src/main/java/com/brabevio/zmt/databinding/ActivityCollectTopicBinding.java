/*
 * Declares the binding for activity_collect_topic. A subclass maps the inflated views and hands
 * the five views to the constructor, which keeps them in final fields. The static inflate
 * overloads create the binding from a LayoutInflater, and the bind overloads wrap a view that is
 * already inflated. Overloads without a component pass DataBindingUtil's default component to the
 * ones that take it.
 */
package com.brabevio.zmt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brabevio.zmt.R;

/**
 * Typed handles to the toolbar, the search box and the tabbed pager of activity_collect_topic; btn_attach sits beside the pager.
 */
public abstract class ActivityCollectTopicBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the layout's subclass
   * passes 0.
   */
  protected ActivityCollectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch,
      EditText etContent,
      TabLayout tablayout,
      Toolbar toolbar,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etContent = etContent;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @NonNull
  public static ActivityCollectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true. Otherwise root only
    // supplies the layout params for it.
    return ViewDataBinding.<ActivityCollectTopicBinding>inflateInternal(inflater, R.layout.activity_collect_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes have no parent to resolve against, so
    // the caller sets them when adding the view.
    return ViewDataBinding.<ActivityCollectTopicBinding>inflateInternal(inflater, R.layout.activity_collect_topic, null, false, component);
  }

  public static ActivityCollectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_collect_topic inflation, and the cast to this
    // type relies on that.
    return (ActivityCollectTopicBinding)bind(component, view, R.layout.activity_collect_topic);
  }
}
