/*
 * Binds the post header. The title, creation text, author and three visibility flags come from an
 * item, while the options button's visibility follows the uiState StateFlow exposed by the view
 * model. Setters and the flow observer each set their own bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the views those bits feed. Taps on
 * the author profile and the options button arrive as source ids 1 and 2 in
 * _internalCallbackOnClick, which reads vm and item at click time.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class ItemPostDetailPostHeaderBindingImpl extends ItemPostDetailPostHeaderBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // authorDotSeparator and chipBarrier have ids but no expressions, so they take fixed slots
        // 8 and 9 of the bindings array.
        sViewsWithIds.put(R.id.authorDotSeparator, 8);
        sViewsWithIds.put(R.id.chipBarrier, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    public ItemPostDetailPostHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots are: 0 for the root, 1 to 7 for views with expressions, and 8 and 9 for
        // the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailPostHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the uiState flow registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (co.meldalix.android.ui.component.VlumClubMemberProfileView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.authorProfile.setTag(null);
        this.hiddenPostLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeChip.setTag(null);
        this.optionsButton.setTag(null);
        this.postCreatedAt.setTag(null);
        this.postTitle.setTag(null);
        this.subscriptionChip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback139 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a uiState emission, 0x2 for the item, 0x4 for the view
                // model and 0x8 for a full rebind. 0x8 falls inside both masks, 0xa and 0xd, so a
                // full rebind refreshes every view and attaches both listeners.
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.ClubPostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any other pending bits, for example a uiState emission not yet applied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new view model means re-reading getUiState and re-registering the flow, which is
            // why 0x4 is part of the 0xd mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the uiState flow, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState> VmUiState, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 causes only the options button visibility to be recomputed.
                    // Returning true tells the base class that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; bits set during the view updates below trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem item = mItem;
        java.lang.String itemCreateAtText = null;
        boolean itemNoticeChipVisible = false;
        boolean vmUiStateValueOptionButtonVisible = false;
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        int vmUiStateValueOptionButtonVisibleViewVISIBLEViewGONE = 0;
        int itemNoticeChipVisibleViewVISIBLEViewGONE = 0;
        boolean itemSubscriptionChipVisible = false;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState> vmUiState = null;
        co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState vmUiStateValue = null;
        boolean itemHiddenPostLayoutVisible = false;
        co.meldalix.android.ui.model.club.ClubMember itemAuthor = null;
        java.lang.String itemTitle = null;
        int itemHiddenPostLayoutVisibleViewVISIBLEViewGONE = 0;
        int itemSubscriptionChipVisibleViewVISIBLEViewGONE = 0;

        // Mask 0xa matches an item change (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null item the title, creation text and author stay null, and the
                // hidden-post layout and both chips end up GONE.
                if (item != null) {
                    // read item.noticeChipVisible
                    itemNoticeChipVisible = item.isNoticeChipVisible();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subscriptionChipVisible
                    itemSubscriptionChipVisible = item.isSubscriptionChipVisible();
                    // read item.hiddenPostLayoutVisible
                    itemHiddenPostLayoutVisible = item.isHiddenPostLayoutVisible();
                    // read item.buildCreateAtText(context)
                    itemCreateAtText = item.buildCreateAtText(getRoot().getContext());
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemNoticeChipVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemSubscriptionChipVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemHiddenPostLayoutVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.noticeChipVisible ? View.VISIBLE : View.GONE
                itemNoticeChipVisibleViewVISIBLEViewGONE = ((itemNoticeChipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.subscriptionChipVisible ? View.VISIBLE : View.GONE
                itemSubscriptionChipVisibleViewVISIBLEViewGONE = ((itemSubscriptionChipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hiddenPostLayoutVisible ? View.VISIBLE : View.GONE
                itemHiddenPostLayoutVisibleViewVISIBLEViewGONE = ((itemHiddenPostLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xd matches a uiState emission (0x1), a view-model change (0x4) or a full rebind
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }

            // Registers slot 0 with the flow of the current view model, so that its later
            // emissions come back through onChangeVmUiState. When vm is null, null is passed here.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


            if (vmUiState != null) {
                // read vm.uiState.getValue()
                vmUiStateValue = vmUiState.getValue();
            }


                // A null view model or a null current state leaves the flag false, which hides the
                // options button. A state with optionButtonVisible true shows it.
                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().optionButtonVisible
                    vmUiStateValueOptionButtonVisible = vmUiStateValue.isOptionButtonVisible();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(vmUiStateValueOptionButtonVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read vm.uiState.getValue().optionButtonVisible ? View.VISIBLE : View.GONE
                vmUiStateValueOptionButtonVisibleViewVISIBLEViewGONE = ((vmUiStateValueOptionButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Both listeners are attached only on a full rebind; they are fixed objects that read vm
        // and item when tapped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.authorProfile.setOnClickListener(mCallback138);
            this.optionsButton.setOnClickListener(mCallback139);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Receives a null author when no item is set.
            co.meldalix.android.ui.component.VlumClubMemberProfileViewKt.setMemberBinding(this.authorProfile, itemAuthor);
            this.hiddenPostLayout.setVisibility(itemHiddenPostLayoutVisibleViewVISIBLEViewGONE);
            this.noticeChip.setVisibility(itemNoticeChipVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCreatedAt, itemCreateAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitle, itemTitle);
            this.subscriptionChip.setVisibility(itemSubscriptionChipVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only this view depends on the flow, so a uiState emission touches nothing else.
            this.optionsButton.setVisibility(vmUiStateValueOptionButtonVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        // item
        co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // item != null
        boolean vmJavaLangObjectNull1 = false;



        // A tap on the author profile needs both vm and item; the author passed along is the one
        // in the item current at the moment of the tap.
        if(sourceId == 1) {
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // item != null
                vmJavaLangObjectNull1 = (item) != (null);
                if (vmJavaLangObjectNull1) {


                    vm.goToMemberProfile(item.getAuthor());
                }
            }
        }
        else if(sourceId == 2) {
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // The options tap needs only the view model, so it works even before an item is set.
            if (vmJavaLangObjectNull) {


                vm.showOptions();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
