/*
 * Concrete binding for the camera gesture guide layout, which has two views with ids and no
 * variables. mapBindings fills a 3-slot array: the root at slot 0, and viewPager and dotsIndicator
 * at the slots given by sViewsWithIds. The private constructor hands those slots to the parent.
 * The dirty-flag methods keep the rebind cycle of ViewDataBinding working even though
 * executeBindings has nothing to set.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.meldalix.android.R;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class DialogFragmentCameraGestureGuideBindingImpl extends DialogFragmentCameraGestureGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // viewPager goes to slot 1 and dotsIndicator to slot 2. Slot 0 is the root, so the array size
    // is 3.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.dotsIndicator, 2);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * Starts fully dirty, and invalidateAll in the constructor then sets it to 0x1.
   */
  private long mDirtyFlags = -1L;
  public DialogFragmentCameraGestureGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogFragmentCameraGestureGuideBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent takes dotsIndicator before viewPager, so slot 2 is passed ahead of slot 1.
    super(bindingComponent, root, 0
        , (DotsIndicator) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    // Removes the root's marker tag. setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is only touched under this lock.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to write to the views, so executing just clears the flags, and hasPendingBindings
    // turns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
