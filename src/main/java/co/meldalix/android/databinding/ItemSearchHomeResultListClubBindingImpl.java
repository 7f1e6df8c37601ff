/*
 * Binds a club search result and the search home view model to a row showing the club's name,
 * description and member count, and makes the whole row clickable. Setters mark item (0x1) or vm
 * (0x2) in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and copies
 * the three strings from the item when the item changed or on a full invalidate (0x4). It attaches
 * the row's click listener only on a full invalidate. A tap comes back through
 * _internalCallbackOnClick, which hands the current item to the view model's goToClubHome.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;

public class ItemSearchHomeResultListClubBindingImpl extends ItemSearchHomeResultListClubBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // profileImageView, verifiedBadge and memberCountTitle bind nothing in this class, so they
        // are located by id and placed at slots 4, 5 and 6.
        sViewsWithIds.put(R.id.profileImageView, 4);
        sViewsWithIds.put(R.id.verifiedBadge, 5);
        sViewsWithIds.put(R.id.memberCountTitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public ItemSearchHomeResultListClubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots: 0 is the root, 1 the name, 2 the description, 3 the member
        // count, and 4 to 6 are the views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchHomeResultListClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Only slots 0 to 3, the views that get values or a listener, have their tags cleared.
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberCount.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes both the 0x5 text test and the
                // 0x4 listener test.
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
        // Id 2 selects item and id 6 selects vm; any other id returns false.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.search.SearchHomeResultListItem.Club) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.search.SearchHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.meldalix.android.ui.model.search.SearchHomeResultListItem.Club Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings, so a new vm changes no view; a tap reads mVm
     * when it happens.
     */
    public void setVm(@Nullable co.meldalix.android.ui.search.SearchHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
            // Takes and clears the bits under the lock, so a setter that runs during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.search.SearchHomeResultListItem.Club item = mItem;
        co.meldalix.android.ui.search.SearchHomeViewModel vm = mVm;
        java.lang.String itemClubMemberCount = null;
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the three strings stay null, so the name, description and
                // member count texts are set to null.
                if (item != null) {
                    // read item.clubMemberCount
                    itemClubMemberCount = item.getClubMemberCount();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCount, itemClubMemberCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
        // The root gets its listener once, on the full invalidate; the listener is final, so it
        // never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.meldalix.android.ui.search.SearchHomeViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Only vm is checked before the call; item is passed as it stands, null included.
        co.meldalix.android.ui.model.search.SearchHomeResultListItem.Club item = mItem;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.goToClubHome(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
