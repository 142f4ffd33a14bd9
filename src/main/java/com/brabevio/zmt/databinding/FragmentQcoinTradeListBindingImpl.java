/*
 * Concrete binding for fragment_qcoin_trade_list. It finds its views by id when constructed and,
 * having no variables or expressions, only tracks whether a rebind is pending. The public
 * constructor has mapBindings scan the tree into a four-slot array, and the private constructor
 * casts those slots into the superclass fields. It then marks the binding dirty through
 * invalidateAll. executeBindings only clears that mark, so hasPendingBindings becomes false after
 * the first pass.
 */
package com.brabevio.zmt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.R;

public class FragmentQcoinTradeListBindingImpl extends FragmentQcoinTradeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array that mapBindings fills; slot 0 holds the root
    // CoordinatorLayout, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.rv, 2);
    sViewsWithIds.put(R.id.fab_add, 3);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentQcoinTradeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count, the root plus three views with ids; sIncludes is null because no
    // included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentQcoinTradeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass expects fabAdd, refreshLayout, rv in that order, so slots 3, 1 and 2 are
    // passed; 0 local fields means nothing is observed.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears any tag the inflated root carried before setRootTag stores this binding on it, so the
    // binding can later be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with one bit; any nonzero value makes
        // hasPendingBindings return true until executeBindings runs.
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
    // No variables exist for this layout, so every id is reported as accepted and nothing is
    // stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Always false, since no observable fields are registered and no change can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions write to views, so clearing the flags under the same lock as
        // invalidateAll is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
