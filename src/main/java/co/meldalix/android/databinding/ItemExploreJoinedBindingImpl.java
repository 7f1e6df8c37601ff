/*
 * Fills one joined-club item from its two variables. The setters record the changed variable as a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views they cover: the club name goes to the text view, and the
 * item's new-post badge flag shows or hides the image at slot 1. A click on the root asks the view
 * model to open that club's home, and that listener is installed only on the full rebind that the
 * constructor triggers through invalidateAll.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.generated.callback.OnClickListener;
import co.meldalix.android.ui.explore.ExploreHomeViewModel;
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem;

public class ItemExploreJoinedBindingImpl extends ItemExploreJoinedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only profileImageView is found by id, at slot 3 of the bindings array; slots 0 to 2 hold
        // the root, the badge image and the name text used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImageView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final View.OnClickListener mCallback110;

    public ItemExploreJoinedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExploreJoinedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        // This call comes last, so the rebind it requests finds mCallback110 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes the item views, because executeBindings tests
                // them with the mask 0x6, which includes 0x4.
                mDirtyFlags = 0x4L;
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
        // Id 6 selects vm and id 2 selects item; any other id changes nothing and returns false,
        // so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setVm((ExploreHomeViewModel) variable);
        }
        else if (2 == variableId) {
            setItem((ExploreHomeClubItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ExploreHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, so setVm on its own redraws nothing; the
            // new vm is read only when the root is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setItem(@Nullable ExploreHomeClubItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem on a bound view sets 0x2, and 0x2 & 0x6 is non-zero, so the name
            // and badge visibility refresh, while the click listener, gated on 0x4, is not set
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during
        // binding keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExploreHomeViewModel vm = mVm;
        ExploreHomeClubItem item = mItem;
        java.lang.String itemName = null;
        int vmIsNewPostVisibleViewVisible = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                boolean itemIsNewPostBadgeVisibleViewVisible = false;

                // With a null item the name stays null and the flag stays false, so the badge
                // image is set to GONE.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.isNewPostBadgeVisible
                    itemIsNewPostBadgeVisibleViewVisible = item.isNewPostBadgeVisible();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsNewPostBadgeVisibleViewVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    vmIsNewPostVisibleViewVisible = (itemIsNewPostBadgeVisibleViewVisible) ? View.VISIBLE : View.GONE;
        }
        // The listener depends on neither variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(vmIsNewPostVisibleViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ExploreHomeViewModel vm = mVm;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ExploreHomeClubItem item = mItem;



        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // A click that comes before both vm and item are set does nothing; otherwise the item's
        // club id is passed to the view model.
        if (vmJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                vm.goToClubHome(item.getClubId());
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: item
        0x4L: full rebind (listeners)
        0x8L / 0x10L: item.isNewPostBadgeVisible false / true
    */
}
