/*
 * Binds the club-leave screen's views to a ClubLeaveViewModel. The view model's uiState StateFlow
 * supplies the policy text and the leave button's enabled and loading state. The back and leave
 * buttons forward clicks to quit() and leaveClub(). Setters and flow listeners set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later snapshots and clears those bits under
 * the same lock and reapplies only the views those bits cover. With a null view model the leave
 * button is disabled and not loading, the policy text is null, and both clicks do nothing.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class FragmentClubSettingLeaveBindingImpl extends FragmentClubSettingLeaveBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 of the bindings array, toolbarLayout, is found by resource id; the other slots
        // come from binding tags in the layout. sIncludes is null because no bound sub-layouts are
        // included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;

    public FragmentClubSettingLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots: slots 0 to 3 from binding tags
        // and slot 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClubSettingLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0 for vm.uiState. Slots 1, 3 and 4
        // become backButton, leaveButton and toolbarLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (co.meldalix.android.ui.component.DlButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings just read; setRootTag
        // then attaches this binding to root so it can be looked up from the view.
        this.backButton.setTag(null);
        this.leaveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback143 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which attaches the click listeners and reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. Bit 0x4 alone is enough
                // because it falls inside both the 0x7 and 0x4 masks in executeBindings, so every
                // view is rebound.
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
        // Only variable id 6 is accepted and routed to setVm; a non-null value of another type
        // throws ClassCastException. Any other id returns false so the caller knows nothing was
        // set.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.leave.ClubLeaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable co.meldalix.android.ui.club.leave.ClubLeaveViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, which makes executeBindings re-read
            // uiState and move the flow registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the uiState flow registered in executeBindings, so the cast
                // matches that registration.
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubLeaveUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubLeaveUiState> VmUiState, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true lets the base class
        // schedule a rebind; false ignores the event.
        if (fieldId == co.meldalix.android.BR._all) {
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
        // The snapshot and reset happen under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.club.leave.ClubLeaveViewModel vm = mVm;
        java.lang.String vmUiStatePolicyText = null;
        co.meldalix.android.ui.model.club.ClubLeaveUiState vmUiStateValue = null;
        boolean vmUiStateIsLeaveButtonLoading = false;
        boolean vmUiStateIsLeaveButtonEnabled = false;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubLeaveUiState> vmUiState = null;

        // Any of the uiState, vm or first-pass bits re-reads the whole chain. Example: a new
        // StateFlow value sets only 0x1; 0x1 & 0x7 = 1, so the values are re-read, but 0x1 & 0x4 =
        // 0, so the listeners are not set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Registering even when vmUiState is null moves the observation to the new flow or
                // drops the old one, so a replaced view model's flow no longer triggers rebinds.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().policyText
                    vmUiStatePolicyText = vmUiStateValue.getPolicyText();
                    // read vm.uiState.getValue().isLeaveButtonLoading
                    vmUiStateIsLeaveButtonLoading = vmUiStateValue.isLeaveButtonLoading();
                    // read vm.uiState.getValue().isLeaveButtonEnabled
                    vmUiStateIsLeaveButtonEnabled = vmUiStateValue.isLeaveButtonEnabled();
                }
        }
        // Listeners are set only on the first pass because the callbacks read mVm at click time
        // and never need replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback142);
            this.leaveButton.setOnClickListener(mCallback143);
        }
        // Applies the three values read above; with a null vm, flow or state they are false, false
        // and null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.leaveButton.setEnabled(vmUiStateIsLeaveButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.leaveButton, vmUiStateIsLeaveButtonLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUiStatePolicyText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        co.meldalix.android.ui.club.leave.ClubLeaveViewModel vm = mVm;



        // sourceId is the id given to each OnClickListener in the constructor. A click after
        // setVm(null) does nothing because mVm is re-read here.
        switch(sourceId) {
            case 1: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.quit();
                }
                break;
            }
            case 2: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.leaveClub();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
