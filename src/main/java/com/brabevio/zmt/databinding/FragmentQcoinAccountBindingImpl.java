/*
 * Fills FragmentQcoinAccountBinding's fields from one walk over the inflated tree: mapBindings
 * places the FrameLayout root at slot 0 and the fourteen id-bearing views at slots 1 to 14 per
 * sViewsWithIds, and the private constructor casts each slot to the parent's field. Dirty state
 * lives in mDirtyFlags, guarded by this object's lock and shared by invalidateAll,
 * hasPendingBindings and executeBindings. Nothing is computed from variables, so a rebind just
 * resets the flag.
 */
package com.brabevio.zmt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

public class FragmentQcoinAccountBindingImpl extends FragmentQcoinAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 15 passed to mapBindings is the highest slot here plus one for the root; a new id needs
    // a new slot and a larger count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.tv_verify_email, 2);
    sViewsWithIds.put(R.id.tv_account_type, 3);
    sViewsWithIds.put(R.id.tv_available_amount, 4);
    sViewsWithIds.put(R.id.tv_account_status, 5);
    sViewsWithIds.put(R.id.tv_security_question, 6);
    sViewsWithIds.put(R.id.tv_paypal_account, 7);
    sViewsWithIds.put(R.id.tv_create_time, 8);
    sViewsWithIds.put(R.id.tv_update_time, 9);
    sViewsWithIds.put(R.id.btn_recharge, 10);
    sViewsWithIds.put(R.id.btn_record_top_up, 11);
    sViewsWithIds.put(R.id.btn_record_reward, 12);
    sViewsWithIds.put(R.id.btn_record_trade, 13);
    sViewsWithIds.put(R.id.btn_modify_password, 14);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentQcoinAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentQcoinAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order:
    // btnModifyPassword comes first but is slot 14, and tvVerifyEmail comes last but is slot 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[13]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Turns the all-ones initial flags into 1, so executeBindings runs once on the next rebind.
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
