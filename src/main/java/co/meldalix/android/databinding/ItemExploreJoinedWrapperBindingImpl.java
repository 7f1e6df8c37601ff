/*
 * Keeps the joined-club section in step with its wrapper item. The setters mark a dirty bit and
 * request a rebind. executeBindings then reads the item once and pushes its button text and toggle
 * icon into the views, along with the visibility of the empty layout, the scroll container and the
 * toggle container. A click on the toggle container calls toggleShowAllJoinedClub on the view
 * model. The item bit and the full-rebind bit drive every view update; the vm bit drives none,
 * because vm is read only when a click arrives.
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
import co.meldalix.android.ui.model.explore.ExploreHomeJoinedClubWrapperItem;

public class ItemExploreJoinedWrapperBindingImpl extends ItemExploreJoinedWrapperBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title and the list are found by id, at slots 6 and 7; the other six slots of
        // the 8-slot array hold the views cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exploreJoinedWrapperTitle, 6);
        sViewsWithIds.put(R.id.exploreJoinedWrapperList, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final View.OnClickListener mCallback30;

    public ItemExploreJoinedWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemExploreJoinedWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects: 4 button text, 5 empty
        // layout, 7 list, 3 icon, 6 title; each cast fails if a slot holds a different view type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.buttonText.setTag(null);
        this.emptyLayout.setTag(null);
        this.exploreJoinedWrapperShowAllButtonIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a first full pass, because the item-driven views
                // test the mask 0x5, which includes 0x4.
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
        // Id 2 selects item and id 6 selects vm; any other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((ExploreHomeJoinedClubWrapperItem) variable);
        }
        else if (6 == variableId) {
            setVm((ExploreHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ExploreHomeJoinedClubWrapperItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem sets 0x1, and 0x1 & 0x5 is non-zero, so all five item-driven
            // properties refresh in the next pass, while the click listener, gated on 0x4, is left
            // as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVm(@Nullable ExploreHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings, so setVm leads to a pass that
            // changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means bits set by a setter during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExploreHomeJoinedClubWrapperItem item = mItem;
        java.lang.String itemBuildButtonTextVal = null;
        int itemToggleButtonIconVal = 0;
        int itemEmptyLayoutVisibilityViewVisibilityGone = 0;
        ExploreHomeViewModel vm = mVm;
        int itemListLayoutVisibilityViewVisibilityGone = 0;
        int itemToggleButtonVisibilityViewVisibilityGone = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                boolean itemIsListLayoutVisibleViewVisibilityGone = false;
                boolean itemIsEmptyLayoutVisibleViewVisibilityGone = false;
                boolean itemIsToggleButtonVisibleViewVisibilityGone = false;

                // With a null item all three flags stay false, so the empty layout, the scroll
                // container and the toggle container are all GONE, the text is null and the icon
                // resource is 0.
                if (item != null) {
                    // read item.toggleButtonIcon
                    itemToggleButtonIconVal = item.getToggleButtonIcon();
                    // read item.isListLayoutVisible
                    itemIsListLayoutVisibleViewVisibilityGone = item.isListLayoutVisible();
                    // read item.buildButtonText(getRoot().getContext())
                    itemBuildButtonTextVal = item.buildButtonText(getRoot().getContext());
                    // read item.isToggleButtonVisible
                    itemIsToggleButtonVisibleViewVisibilityGone = item.isToggleButtonVisible();
                    // read item.isEmptyLayoutVisible
                    itemIsEmptyLayoutVisibleViewVisibilityGone = item.isEmptyLayoutVisible();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIsListLayoutVisibleViewVisibilityGone) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIsToggleButtonVisibleViewVisibilityGone) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIsEmptyLayoutVisibleViewVisibilityGone) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Each flag maps to VISIBLE or GONE, never INVISIBLE, so a hidden part takes
                    // up no layout space.
                    itemListLayoutVisibilityViewVisibilityGone = (itemIsListLayoutVisibleViewVisibilityGone) ? View.VISIBLE : View.GONE;
                    itemToggleButtonVisibilityViewVisibilityGone = (itemIsToggleButtonVisibleViewVisibilityGone) ? View.VISIBLE : View.GONE;
                    itemEmptyLayoutVisibilityViewVisibilityGone = (itemIsEmptyLayoutVisibleViewVisibilityGone) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, itemBuildButtonTextVal);
            this.emptyLayout.setVisibility(itemEmptyLayoutVisibilityViewVisibilityGone);
            // setImageRes is the project's own adapter; it receives 0 when the item is null.
            co.meldalix.android.utils.common.BindingAdapterKt.setImageRes(this.exploreJoinedWrapperShowAllButtonIcon, itemToggleButtonIconVal);
            // Slot 1, a NestedScrollView, follows isListLayoutVisible, and slot 2, the toggle
            // container, follows isToggleButtonVisible.
            this.mboundView1.setVisibility(itemListLayoutVisibilityViewVisibilityGone);
            this.mboundView2.setVisibility(itemToggleButtonVisibilityViewVisibilityGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener depends on no variable, so it is set only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback30);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ExploreHomeViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        // A click that comes before vm is set is ignored.
        if (vmJavaLangObjectNull) {


            vm.toggleShowAllJoinedClub();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: vm
        0x4L: full rebind (listeners)
        0x8L / 0x10L: item.isToggleButtonVisible false / true
        0x20L / 0x40L: item.isEmptyLayoutVisible false / true
        0x80L / 0x100L: item.isListLayoutVisible false / true
    */
}
