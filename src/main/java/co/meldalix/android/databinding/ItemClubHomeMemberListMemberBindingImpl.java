/*
 * Binds one row of a club member list: the root ConstraintLayout opens the member's profile when
 * tapped, and the member profile view shows the item's member. setVm and setItem store the value,
 * OR a dirty bit into mDirtyFlags (0x1 vm, 0x2 item, 0x4 first-time setup) and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views they
 * cover. Taps reach _internalCallbackOnClick through the OnClickListener wrapper made in the
 * constructor, and that method reads vm and item at tap time.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemClubHomeMemberListMemberBindingImpl extends ItemClubHomeMemberListMemberBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final co.meldalix.android.ui.component.VlumClubMemberProfileView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public ItemClubHomeMemberListMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, slot 0 for the root layout and slot 1 for the
        // profile view; since sIncludes and sViewsWithIds are both null, no included layouts or
        // id-only views add slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemClubHomeMemberListMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.meldalix.android.ui.component.VlumClubMemberProfileView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every bit, and narrows the flags to 0x4 so the
        // first pass sets the listener and binds the profile view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone already makes executeBindings redo
                // both of its steps: the item mask 0x6 includes it.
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
        // 6: vm
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.memberList.ClubMemberListViewModel) variable);
        }
        // 2: item
        else if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable co.meldalix.android.ui.club.memberList.ClubMemberListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No step in executeBindings tests 0x1, so a new vm only marks bindings as pending;
            // the view model is read when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setItem(@Nullable co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem.Member Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Clearing inside the same lock the setters use means a setter that runs while
            // bindings are applied sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.club.memberList.ClubMemberListViewModel vm = mVm;
        co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem.Member item = mItem;
        co.meldalix.android.ui.model.club.ClubMember itemMember = null;

        // Mask 0x6 covers a new item or the setup pass; with a null item, itemMember stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.member
                    itemMember = item.getMember();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when no item is set.
            co.meldalix.android.ui.component.VlumClubMemberProfileViewKt.setMemberBinding(this.mboundView1, itemMember);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        co.meldalix.android.ui.club.memberList.ClubMemberListViewModel vm = mVm;
        // item
        co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem.Member item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // item.clubMemberId
        java.lang.String itemClubMemberId = null;
        // item != null
        boolean itemJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Both checks must pass, so a tap does nothing while vm or item is null; for example, a
        // row tapped before setVm was called is ignored.
        if (vmJavaLangObjectNull) {
            if(itemJavaLangObjectNull) {


                itemClubMemberId = item.getClubMemberId();

                vm.goToMemberProfile(itemClubMemberId);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
