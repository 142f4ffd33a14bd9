/*
 * Concrete binding for fragment_qcoin_support_detail. It collects the FrameLayout root and seven
 * views with ids, passes the seven to FragmentQcoinSupportDetailBinding and keeps the root itself.
 * It holds no variables and watches no fields, so a rebind only clears mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all share that word under the object's lock.
 */
package com.brabevio.zmt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

public class FragmentQcoinSupportDetailBindingImpl extends FragmentQcoinSupportDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each put gives a view's index in the array that mapBindings fills. Index 0 is kept for the
    // root, so these run from 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.iv_avator, 2);
    sViewsWithIds.put(R.id.tv_text_support, 3);
    sViewsWithIds.put(R.id.tv_amount_support, 4);
    sViewsWithIds.put(R.id.tv_support_amount, 5);
    sViewsWithIds.put(R.id.tv_time_support, 6);
    sViewsWithIds.put(R.id.tv_article_title, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentQcoinSupportDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 8 covers the root at index 0 plus the seven ids at indices 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentQcoinSupportDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical order, so the indices jump around.
    // tvAmountSupport gets bindings[4] because R.id.tv_amount_support maps to 4, and tvTextSupport
    // gets bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // This clears the tag that marked the root for mapBindings. setRootTag then stores this
    // binding on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags holds all ones from its initializer at this point and becomes 1 here. The
    // requested executeBindings later sets it to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
