/*
 * Binds the club member profile screen to a ClubMemberProfileViewModel by observing its uiState
 * StateFlow and copying each field of the current state into the views: nickname, joined date,
 * post count, status and subscription texts, one shared text color, and the visibility of labels,
 * a description and two buttons. setVm and flow emissions set bits in mDirtyFlags (0x1 for an
 * emission, 0x2 for a new vm, 0x4 for a full invalidation) and request a rebind. executeBindings
 * takes those bits and, if any is set, reads the state once and rewrites every bound view. No
 * clicks are handled here, so the config buttons only receive their visibility.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class FragmentClubMemberProfileBindingImpl extends FragmentClubMemberProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six views found by id go to slots 14 to 19, and slots 0 to 13 come from tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 14);
        sViewsWithIds.put(R.id.backButton, 15);
        sViewsWithIds.put(R.id.profileContentLayout, 16);
        sViewsWithIds.put(R.id.profileImageView, 17);
        sViewsWithIds.put(R.id.profileInfoLayout, 18);
        sViewsWithIds.put(R.id.verticalBarrier, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Post count text in slot 10, which has no public field and is bound only here.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Slot 13 view whose only binding is its visibility, driven by verifiedUserConfigDescVisible.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;

    /**
     * All bits set at first, and invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentClubMemberProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indexes 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentClubMemberProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the uiState StateFlow as slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (co.meldalix.android.ui.component.DlButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (co.meldalix.android.ui.component.DlButton) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            );
        // Clears the tags of every tagged view in slots 0 to 13, and the id-mapped views in slots
        // 14 to 19 are left as they are.
        this.clubMemberProfileConfigButton.setTag(null);
        this.joinedDateLabel.setTag(null);
        this.joinedDateText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.nicknameLabel.setTag(null);
        this.nicknameText.setTag(null);
        this.postCountLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.statusText.setTag(null);
        this.subscriptionLabel.setTag(null);
        this.subscriptionText.setTag(null);
        this.verifiedUserConfigButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the only mask tested in executeBindings is 0x7.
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
            // 6 is the vm variable id, the same id setVm passes to notifyPropertyChanged, and any
            // other id returns false.
            if (6 == variableId) {
                setVm((co.meldalix.android.ui.club.memberProfile.ClubMemberProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.memberProfile.ClubMemberProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Any bit within 0x7 triggers the full read, so a new vm has its uiState re-read and
            // the slot 0 registration moved to its flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMemberProfileUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMemberProfileUiState> VmUiState, int fieldId) {
        // fieldId 0 means the flow itself emitted, and marking 0x1 and returning true leads to a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change during this pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentVm
        co.meldalix.android.ui.club.memberProfile.ClubMemberProfileViewModel currentVm = mVm;
        // localize variables for thread safety
        // uiState.getTextColor(getRoot().getContext())
        int uiStateGetTextColorGetRootContext = 0;
        // uiState
        co.meldalix.android.ui.model.club.ClubMemberProfileUiState uiState = null;
        // uiState.verifiedUserConfigButtonVisible
        boolean uiStateVerifiedUserConfigButtonVisible = false;
        // uiState.buildStatusText(getRoot().getContext())
        java.lang.String uiStateBuildStatusTextGetRootContext = null;
        // uiState.nickname
        java.lang.String uiStateNickname = null;
        // uiState.buildSubscriptionText(getRoot().getContext())
        java.lang.String uiStateBuildSubscriptionTextGetRootContext = null;
        // uiState.verifiedUserConfigDescVisible
        boolean uiStateVerifiedUserConfigDescVisible = false;
        // uiState.configButtonVisible
        boolean uiStateConfigButtonVisible = false;
        // uiState.verifiedUserConfigDescVisible ? View.VISIBLE : View.GONE
        int uiStateVerifiedUserConfigDescVisibleViewVISIBLEViewGONE = 0;
        // uiState.buildPostCountText(getRoot().getContext())
        java.lang.String uiStateBuildPostCountTextGetRootContext = null;
        // uiState.verifiedUserConfigButtonVisible ? View.VISIBLE : View.GONE
        int uiStateVerifiedUserConfigButtonVisibleViewVISIBLEViewGONE = 0;
        // uiState.statusTextVisible
        boolean uiStateStatusTextVisible = false;
        // uiState.statusTextVisible ? View.VISIBLE : View.GONE
        int uiStateStatusTextVisibleViewVISIBLEViewGONE = 0;
        // uiState.subscriptionTextVisible
        boolean uiStateSubscriptionTextVisible = false;
        // uiState.subscriptionTextVisible ? View.VISIBLE : View.GONE
        int uiStateSubscriptionTextVisibleViewVISIBLEViewGONE = 0;
        // uiState.configButtonVisible ? View.VISIBLE : View.GONE
        int uiStateConfigButtonVisibleViewVISIBLEViewGONE = 0;
        // vm.uiState
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMemberProfileUiState> vmUiState = null;
        // uiState.joinedDateText
        java.lang.String uiStateJoinedDateText = null;

        // Every dirty bit lies within 0x7, so any change re-reads the whole state and rewrites all
        // views below, with no per-field masking.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read vm.uiState
                    vmUiState = (currentVm != null) ? currentVm.getUiState() : null;
                    // Moves slot 0 to the current flow, or stops observing when there is no vm.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);

                    if (vmUiState != null) {
                        // The flow's value is read once, so every view in this pass reflects the
                        // same state.
                        uiState = vmUiState.getValue();
                    }
                    // With a null vm or state every local keeps its default: texts null, booleans
                    // false so all toggled views become GONE, and color 0, which as an Android
                    // color int is fully transparent.
                    if (uiState != null) {
                        // read uiState.buildStatusText(getRoot().getContext())
                        uiStateBuildStatusTextGetRootContext = uiState.buildStatusText(getRoot().getContext());
                        // read uiState.buildPostCountText(getRoot().getContext())
                        uiStateBuildPostCountTextGetRootContext = uiState.buildPostCountText(getRoot().getContext());
                        // read uiState.verifiedUserConfigDescVisible
                        uiStateVerifiedUserConfigDescVisible = uiState.isVerifiedUserConfigDescVisible();
                        // read uiState.verifiedUserConfigButtonVisible
                        uiStateVerifiedUserConfigButtonVisible = uiState.isVerifiedUserConfigButtonVisible();
                        // read uiState.statusTextVisible
                        uiStateStatusTextVisible = uiState.isStatusTextVisible();
                        // read uiState.subscriptionTextVisible
                        uiStateSubscriptionTextVisible = uiState.isSubscriptionTextVisible();
                        // read uiState.buildSubscriptionText(getRoot().getContext())
                        uiStateBuildSubscriptionTextGetRootContext = uiState.buildSubscriptionText(getRoot().getContext());
                        // read uiState.nickname
                        uiStateNickname = uiState.getNickname();
                        // read uiState.getTextColor(getRoot().getContext())
                        uiStateGetTextColorGetRootContext = uiState.getTextColor(getRoot().getContext());
                        // read uiState.joinedDateText
                        uiStateJoinedDateText = uiState.getJoinedDateText();
                        // read uiState.configButtonVisible
                        uiStateConfigButtonVisible = uiState.isConfigButtonVisible();
                    }
            if((dirtyFlags & 0x7L) != 0) {
                // Records in the local copy which branch each flag took, for example true adds
                // 0x400 and false adds 0x200 here; the other flags use the pairs 0x40/0x20,
                // 0x100/0x80, 0x1000/0x800 and 0x10/0x8.
                if(uiStateVerifiedUserConfigDescVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateVerifiedUserConfigButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateStatusTextVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateSubscriptionTextVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateConfigButtonVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    // Each boolean maps to VISIBLE or GONE, so hidden views also take no layout
                    // space, and INVISIBLE is never used.
                    uiStateVerifiedUserConfigDescVisibleViewVISIBLEViewGONE = ((uiStateVerifiedUserConfigDescVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    uiStateVerifiedUserConfigButtonVisibleViewVISIBLEViewGONE = ((uiStateVerifiedUserConfigButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    uiStateStatusTextVisibleViewVISIBLEViewGONE = ((uiStateStatusTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    uiStateSubscriptionTextVisibleViewVISIBLEViewGONE = ((uiStateSubscriptionTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    uiStateConfigButtonVisibleViewVISIBLEViewGONE = ((uiStateConfigButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The single color from getTextColor is applied to every label and value text below.
            this.clubMemberProfileConfigButton.setVisibility(uiStateConfigButtonVisibleViewVISIBLEViewGONE);
            this.joinedDateLabel.setTextColor(uiStateGetTextColorGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinedDateText, uiStateJoinedDateText);
            this.joinedDateText.setTextColor(uiStateGetTextColorGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, uiStateBuildPostCountTextGetRootContext);
            this.mboundView10.setTextColor(uiStateGetTextColorGetRootContext);
            this.mboundView13.setVisibility(uiStateVerifiedUserConfigDescVisibleViewVISIBLEViewGONE);
            this.nicknameLabel.setTextColor(uiStateGetTextColorGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, uiStateNickname);
            this.nicknameText.setTextColor(uiStateGetTextColorGetRootContext);
            this.postCountLabel.setTextColor(uiStateGetTextColorGetRootContext);
            this.statusLabel.setTextColor(uiStateGetTextColorGetRootContext);
            // Each label shares its value's visibility flag, so the status row and the
            // subscription row each appear or vanish as a pair.
            this.statusLabel.setVisibility(uiStateStatusTextVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, uiStateBuildStatusTextGetRootContext);
            this.statusText.setTextColor(uiStateGetTextColorGetRootContext);
            this.statusText.setVisibility(uiStateStatusTextVisibleViewVISIBLEViewGONE);
            this.subscriptionLabel.setTextColor(uiStateGetTextColorGetRootContext);
            this.subscriptionLabel.setVisibility(uiStateSubscriptionTextVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionText, uiStateBuildSubscriptionTextGetRootContext);
            this.subscriptionText.setTextColor(uiStateGetTextColorGetRootContext);
            this.subscriptionText.setVisibility(uiStateSubscriptionTextVisibleViewVISIBLEViewGONE);
            this.verifiedUserConfigButton.setVisibility(uiStateVerifiedUserConfigButtonVisibleViewVISIBLEViewGONE);
        }
    }
}
