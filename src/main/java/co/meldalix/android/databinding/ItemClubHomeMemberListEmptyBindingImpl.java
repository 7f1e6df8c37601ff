/*
 * Fills the empty-state row of the member list. setItem stores the item, marks it dirty and
 * requests a rebind. executeBindings then writes the description text, built from the item and the
 * root view's Context. The view model is stored but no binding here reads it, so setVm changes
 * nothing on screen.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemClubHomeMemberListEmptyBindingImpl extends ItemClubHomeMemberListEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is registered by id alone. mapBindings fills both slots from the layout's
        // binding markers: the root at slot 0 and the description at slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x2 marks a new item and 0x4 a full rebind. The starting value of -1 holds only until
     * the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemClubHomeMemberListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemClubHomeMemberListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the description is written from a null item if no item has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.memberList.ClubMemberListViewModel) variable);
        }
        else if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem.Empty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind. No view in this
     * row reads it, so nothing needs to be redrawn.
     */
    public void setVm(@Nullable co.meldalix.android.ui.club.memberList.ClubMemberListViewModel Vm) {
        this.mVm = Vm;
    }
    public void setItem(@Nullable co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem.Empty Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses bit 0x2 for the item, whereas the hidden-post row uses 0x2 for its view model.
            // Bit values are local to each binding.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setItem call during the bind
            // marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemBuildEmptyDescriptionGetRootContext = null;
        co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem.Empty item = mItem;

        // 0x6 matches a changed item (0x2) or a full rebind (0x4). On the first bind with no item
        // set, the text stays null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {

                    // read item.buildEmptyDescription(getRoot().getContext())
                    itemBuildEmptyDescriptionGetRootContext = item.buildEmptyDescription(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the item is null, null is passed through here, replacing whatever text an
            // earlier item left.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemBuildEmptyDescriptionGetRootContext);
        }
    }
}
