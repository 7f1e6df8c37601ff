/*
 * Binds the club-join dialog layout to a ClubJoinDialogViewModel. It maps the inflated views,
 * pushes the view model's uiState StateFlow and nicknameInputBinding LiveData into those views,
 * and routes clicks and typed text back to the view model. setVm, the two observed sources
 * (through onFieldChange) and invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the view groups whose masks
 * they hit. Nickname text moves both ways: executeBindings writes the LiveData value into
 * nicknameInput, and nicknameInputtextAttrChanged writes typed text back into the same LiveData.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class DialogFragmentClubJoinBindingImpl extends DialogFragmentClubJoinBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, keyed by resource id to their
        // slot in the bindings array. Slots 0 to 9 hold the views with expressions, so mapBindings
        // fills 15 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileImageView, 10);
        sViewsWithIds.put(R.id.profileImageConfigButton, 11);
        sViewsWithIds.put(R.id.verifiedUserProfileImageView, 12);
        sViewsWithIds.put(R.id.verifiedUserIcon, 13);
        sViewsWithIds.put(R.id.buttonLayout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows progress while isInitialLoadingLayoutVisible is true. It is held only by this class
     * and is not passed to the base constructor.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * mCallback52 carries source id 2 and is set on confirmButton; mCallback51 carries id 1 and is
     * set on cancelButton. Both dispatch to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nicknameInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when nicknameInput reports a text change and reads the current text through
        // DlTextAreaKt.getTextBinding. If vm or its nicknameInputBinding is null, the typed text
        // is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.nicknameInputBinding: pushes the typed text back into the LiveData
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(nicknameInput);
            // vm.nicknameInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNicknameInputBinding = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            co.meldalix.android.ui.club.join.ClubJoinDialogViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmNicknameInputBinding = vm.getNicknameInputBinding();
                boolean vmNicknameInputBindingJavaLangObjectNull = false;
                vmNicknameInputBindingJavaLangObjectNull = (vmNicknameInputBinding) != (null);
                if (vmNicknameInputBindingJavaLangObjectNull) {

                    // While slot 0 observes this LiveData, the new value reaches
                    // onChangeVmNicknameInputBinding, which marks bit 0x1 so the next pass writes
                    // the value back into nicknameInput.
                    vmNicknameInputBinding.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogFragmentClubJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 15 views (the expression views plus the five id-only views in
        // sViewsWithIds) into one array and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogFragmentClubJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is nicknameInputBinding and slot 1
        // is uiState, matching the cases in onFieldChange. Each array index must match the
        // layout's numbering, or the cast fails.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (co.meldalix.android.ui.component.DlButton) bindings[8]
            , (co.meldalix.android.ui.component.DlButton) bindings[9]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // Clears the tags on the expression views once mapBindings has placed them in the array.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.nicknameInput.setTag(null);
        this.nicknameInputError.setTag(null);
        this.nonVerifiedLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.verifiedLayout.setTag(null);
        this.verifiedUserNickname.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback52 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on. Swapping
        // the ids would make confirm cancel and cancel join.
        mCallback51 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x8 and schedules the first
        // executeBindings, which attaches the listeners and fills every view.
        invalidateAll();
    }

    /**
     * Setting bit 0x8 alone forces a full refresh: 0x8 & 0xd and 0x8 & 0xe are both nonzero. So
     * executeBindings reruns the nickname group, the uiState group and the listener block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits; executeBindings zeroes mDirtyFlags when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the vm variable. Any other id returns false, so the caller can
     * tell the variable does not belong to this layout. A value of another type under id 6 fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setVm((co.meldalix.android.ui.club.join.ClubJoinDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 lies inside both 0xd and 0xe, so a new view model re-registers both sources and
     * refreshes the nickname text and every uiState view. The listener block (0x8) is left
     * untouched. Passing null keeps the listeners, drops both registrations on the next pass and
     * resets the views to their defaults.
     */
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.join.ClubJoinDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed source changes. localFieldId is the slot given to
     * the registration calls in executeBindings: 0 for the LiveData, 1 for the StateFlow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNicknameInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.join.ClubJoinDialogUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a new whole value, sets bit 0x1 and returns true so a rebind follows; any
     * other field id is ignored.
     */
    private boolean onChangeVmNicknameInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> VmNicknameInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for uiState: fieldId 0 sets bit 0x2 and returns true.
     */
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.join.ClubJoinDialogUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change arriving during this pass sets
     * fresh bits for another pass instead of being lost. Mask 0xd (bits 0, 2, 3) covers the
     * nickname text and 0xe (bits 1, 2, 3) covers uiState. For example, a uiState emission sets
     * 0x2: 0x2 & 0xd is 0, so the text is left alone, while 0x2 & 0xe is nonzero, so all uiState
     * views update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUiStateIsNonVerifiedLayoutVisible = false;
        java.lang.String vmNicknameInputBindingGetValue = null;
        boolean vmUiStateIsInitialLoadingLayoutVisible = false;
        boolean vmUiStateIsJoinButtonEnabled = false;
        java.lang.String vmUiStateGetVerifiedNickname = null;
        boolean vmUiStateIsJoinButtonLoading = false;
        co.meldalix.android.ui.club.join.ClubJoinDialogViewModel vm = mVm;
        co.meldalix.android.ui.model.club.join.ClubJoinDialogUiState vmUiStateGetValue = null;
        boolean vmUiStateInputErrorTextJavaLangObjectNull = false;
        int vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int vmUiStateIsNonVerifiedLayoutVisibleViewVISIBLEVmUiStateIsNonVerifiedLayoutVisibleViewGONE = 0;
        java.lang.String vmUiStateInputErrorText = null;
        int vmUiStateIsInitialLoadingLayoutVisibleViewVISIBLEVmUiStateIsInitialLoadingLayoutVisibleViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNicknameInputBinding = null;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateNicknameTextAreaState = null;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.join.ClubJoinDialogUiState> vmUiState = null;
        java.lang.String vmUiStateBuildTitle = null;
        int vmUiStateIsVerifiedLayoutVisibleViewVISIBLEVmUiStateIsVerifiedLayoutVisibleViewGONE = 0;
        boolean vmUiStateIsVerifiedLayoutVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.nicknameInputBinding
                        vmNicknameInputBinding = vm.getNicknameInputBinding();
                    }
                    // Moves the slot-0 observer to the current LiveData and drops any earlier one;
                    // with null it only drops the old one.
                    updateLiveDataRegistration(0, vmNicknameInputBinding);


                    if (vmNicknameInputBinding != null) {
                        // read vm.nicknameInputBinding.getValue()
                        vmNicknameInputBindingGetValue = vmNicknameInputBinding.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.uiState
                        vmUiState = vm.getUiState();
                    }
                    // Does the same for slot 1 with the StateFlow, so emissions reach
                    // onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmUiState);

                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmUiState != null) {
                        // read vm.uiState.getValue()
                        vmUiStateGetValue = vmUiState.getValue();
                    }


                    // With no state value, every flag stays false and every text null, so the
                    // views below end up hidden, disabled and empty. buildTitle takes the root
                    // view's Context to build the title string.
                    if (vmUiStateGetValue != null) {
                        // read vm.uiState.getValue().isNonVerifiedLayoutVisible()
                        vmUiStateIsNonVerifiedLayoutVisible = vmUiStateGetValue.isNonVerifiedLayoutVisible();
                        // read vm.uiState.getValue().getNicknameTextAreaState()
                        vmUiStateNicknameTextAreaState = vmUiStateGetValue.getNicknameTextAreaState();
                        // read vm.uiState.getValue().isInitialLoadingLayoutVisible()
                        vmUiStateIsInitialLoadingLayoutVisible = vmUiStateGetValue.isInitialLoadingLayoutVisible();
                        // read vm.uiState.getValue().isJoinButtonEnabled()
                        vmUiStateIsJoinButtonEnabled = vmUiStateGetValue.isJoinButtonEnabled();
                        // read vm.uiState.getValue().getVerifiedNickname()
                        vmUiStateGetVerifiedNickname = vmUiStateGetValue.getVerifiedNickname();
                        // read vm.uiState.getValue().isJoinButtonLoading()
                        vmUiStateIsJoinButtonLoading = vmUiStateGetValue.isJoinButtonLoading();
                        // read vm.uiState.getValue().buildTitle(<android.content.Context>)
                        vmUiStateBuildTitle = vmUiStateGetValue.buildTitle(getRoot().getContext());
                        // read vm.uiState.getValue().isVerifiedLayoutVisible()
                        vmUiStateIsVerifiedLayoutVisible = vmUiStateGetValue.isVerifiedLayoutVisible();
                        // read vm.uiState.getValue().getInputErrorText()
                        vmUiStateInputErrorText = vmUiStateGetValue.getInputErrorText();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateIsNonVerifiedLayoutVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateIsInitialLoadingLayoutVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateIsVerifiedLayoutVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read vm.uiState.getValue().isNonVerifiedLayoutVisible() ? View.VISIBLE : View.GONE
                    vmUiStateIsNonVerifiedLayoutVisibleViewVISIBLEVmUiStateIsNonVerifiedLayoutVisibleViewGONE = ((vmUiStateIsNonVerifiedLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.uiState.getValue().isInitialLoadingLayoutVisible() ? View.VISIBLE : View.GONE
                    vmUiStateIsInitialLoadingLayoutVisibleViewVISIBLEVmUiStateIsInitialLoadingLayoutVisibleViewGONE = ((vmUiStateIsInitialLoadingLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.uiState.getValue().isVerifiedLayoutVisible() ? View.VISIBLE : View.GONE
                    vmUiStateIsVerifiedLayoutVisibleViewVISIBLEVmUiStateIsVerifiedLayoutVisibleViewGONE = ((vmUiStateIsVerifiedLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.uiState.getValue().getInputErrorText() != null
                    vmUiStateInputErrorTextJavaLangObjectNull = (vmUiStateInputErrorText) != (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateInputErrorTextJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read vm.uiState.getValue().getInputErrorText() != null ? View.VISIBLE : View.GONE
                    vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE = ((vmUiStateInputErrorTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Only invalidateAll sets bit 0x8, so the click listeners and text listener are attached
        // once, not on each state change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback51);
            this.confirmButton.setOnClickListener(mCallback52);
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.nicknameInput, nicknameInputtextAttrChanged);
        }
        // Hidden views use GONE rather than INVISIBLE, so they take no space. nicknameInputError
        // shows whenever the error text is non-null, even when it is an empty string.
        if ((dirtyFlags & 0xeL) != 0) {

            this.confirmButton.setEnabled(vmUiStateIsJoinButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.confirmButton, vmUiStateIsJoinButtonLoading);
            this.mboundView2.setVisibility(vmUiStateIsInitialLoadingLayoutVisibleViewVISIBLEVmUiStateIsInitialLoadingLayoutVisibleViewGONE);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.nicknameInput, vmUiStateNicknameTextAreaState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInputError, vmUiStateInputErrorText);
            this.nicknameInputError.setVisibility(vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE);
            this.nonVerifiedLayout.setVisibility(vmUiStateIsNonVerifiedLayoutVisibleViewVISIBLEVmUiStateIsNonVerifiedLayoutVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLayout, vmUiStateBuildTitle);
            this.verifiedLayout.setVisibility(vmUiStateIsVerifiedLayoutVisibleViewVISIBLEVmUiStateIsVerifiedLayoutVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifiedUserNickname, vmUiStateGetVerifiedNickname);
        }
        // The LiveData value goes into nicknameInput only under 0xd, so a uiState emission alone
        // never rewrites the input text.
        if ((dirtyFlags & 0xdL) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.nicknameInput, vmNicknameInputBindingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        co.meldalix.android.ui.club.join.ClubJoinDialogViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Source id 2 (confirmButton) calls joinClub and id 1 (cancelButton) calls cancel. With no
        // view model bound the click does nothing, and an unknown id matches neither case.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.joinClub()
                    vm.joinClub();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.cancel()
                    vm.cancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.nicknameInputBinding
        flag 1 (0x2L): vm.uiState
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.uiState.verifiedLayoutVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.uiState.verifiedLayoutVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.uiState.inputErrorText != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.uiState.inputErrorText != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.uiState.nonVerifiedLayoutVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.uiState.nonVerifiedLayoutVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.uiState.initialLoadingLayoutVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.uiState.initialLoadingLayoutVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
