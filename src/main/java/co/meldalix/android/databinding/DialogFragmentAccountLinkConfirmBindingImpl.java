/*
 * Concrete binding for a layout that has views with ids but no binding variables or expressions.
 * The static sViewsWithIds table tells mapBindings which array slot each id's view goes into. The
 * private constructor casts those slots into the parent's fields. The dirty-flag methods keep
 * ViewDataBinding's rebind cycle running even though executeBindings has nothing to write.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;

public class DialogFragmentAccountLinkConfirmBindingImpl extends DialogFragmentAccountLinkConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts, so there is no include table.
    sIncludes = null;
    // Slot 0 holds the root, so the id slots start at 1. With 8 ids, mapBindings is asked for 9
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.authProviderLabel, 1);
    sViewsWithIds.put(R.id.authProviderContent, 2);
    sViewsWithIds.put(R.id.horizontalBarrier, 3);
    sViewsWithIds.put(R.id.verticalBarrier, 4);
    sViewsWithIds.put(R.id.emailLabel, 5);
    sViewsWithIds.put(R.id.emailContent, 6);
    sViewsWithIds.put(R.id.cancelButton, 7);
    sViewsWithIds.put(R.id.confirmButton, 8);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * All bits are set so the binding counts as pending from the start. The constructor's
   * invalidateAll then narrows the flags to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;
  public DialogFragmentAccountLinkConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogFragmentAccountLinkConfirmBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, slot 2
    // (authProviderContent) comes before slot 1 (authProviderLabel). A wrong index here could put
    // a view in the wrong field or fail the cast.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (DlButton) bindings[7]
        , (DlButton) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (Barrier) bindings[3]
        , (Barrier) bindings[4]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Clears the marker tag on the root. setRootTag then records this binding on root so it can be
    // found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags happens under this lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a rebind is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, executing only clears the flags. hasPendingBindings then reports false
    // until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
