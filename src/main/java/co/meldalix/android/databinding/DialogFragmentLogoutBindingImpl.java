/*
 * Binds the logout dialog layout to a LogoutDialogViewModel, whose uiState StateFlow supplies
 * three booleans: cancel enabled, logout enabled and logout loading. setVm and new flow values
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, registers the current flow again as observed field 0, and then
 * writes the button states.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;

public class DialogFragmentLogoutBindingImpl extends DialogFragmentLogoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The body text view is looked up by R.id.body rather than by a binding tag, and is stored
        // in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.body, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogFragmentLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root LinearLayoutCompat, slots 1 and
        // 2 are the two DlButtons, and slot 3 is the body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single uiState flow registered
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (co.meldalix.android.ui.component.DlButton) bindings[1]
            , (co.meldalix.android.ui.component.DlButton) bindings[2]
            );
        // initialize members
        this.cancelButton.setTag(null);
        // Only views located by their layout tags have their tags cleared; the body view was found
        // by id and is left as it is.
        this.logoutButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value. Bit 0x4 alone is enough,
                // because executeBindings redoes every read and write when any bit in 0x7 is set.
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
        // Variable id 6 is the only one this layout accepts; any other id returns false and the
        // value is dropped.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.setting.logout.LogoutDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable co.meldalix.android.ui.setting.logout.LogoutDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and zero
            // mDirtyFlags, so it cannot be lost between that read and the reset.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.logout.LogoutDialogUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.logout.LogoutDialogUiState> VmUiState, int fieldId) {
        // Only a change reported as BR._all marks flag 0x1; any other field id returns false and
        // leaves the flags untouched.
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
        synchronized(this) {
            // Copying and zeroing inside the lock means bits set while this pass runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        co.meldalix.android.ui.setting.logout.LogoutDialogViewModel Vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsCancelButtonEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsLogoutButtonLoading = false;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.logout.LogoutDialogUiState> VmUiState = null;
        co.meldalix.android.ui.model.setting.logout.LogoutDialogUiState vmUiStateGet = null;
        boolean vmUiStateIsLogoutButtonEnabled = false;

        // Example: after setVm the flags are 0x2, and 0x2 & 0x7 is nonzero, so the state is read
        // again and written out. With no bits set, the views are not touched.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Vm != null) {
                    // read vm.uiState
                    VmUiState = Vm.getUiState();
                }
                // Registering on every pass moves observation to the new flow when the view model
                // is replaced, and a null flow leaves none registered.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmUiState);


                if (VmUiState != null) {
                    // read vm.uiState.value
                    vmUiStateGet = VmUiState.getValue();
                }


                // If the view model, its flow or the flow's value is null, all three booleans stay
                // false: both buttons are disabled and no loading is shown.
                if (vmUiStateGet != null) {
                    // read vm.uiState.value.isLogoutButtonEnabled
                    vmUiStateIsLogoutButtonEnabled = vmUiStateGet.isLogoutButtonEnabled();
                    // read vm.uiState.value.isCancelButtonEnabled
                    androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsCancelButtonEnabled = vmUiStateGet.isCancelButtonEnabled();
                    // read vm.uiState.value.isLogoutButtonLoading
                    androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsLogoutButtonLoading = vmUiStateGet.isLogoutButtonLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cancelButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsCancelButtonEnabled);
            this.logoutButton.setEnabled(vmUiStateIsLogoutButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.logoutButton, androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsLogoutButtonLoading);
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
