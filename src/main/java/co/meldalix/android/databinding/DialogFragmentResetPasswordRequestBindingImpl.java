/*
 * Connects the password reset request dialog to its ResetPasswordRequestDialogViewModel. The
 * uiState StateFlow drives the email text and DlTextArea state, the error text and its visibility,
 * and the request button's enabled and loading states. Two click listeners forward cancel and
 * request taps to the view model. setVm and flow updates set bits in mDirtyFlags and ask for a
 * rebind; executeBindings then clears the bits under the lock, registers the flow as field 0 and
 * writes the views. The listeners are built once in the constructor and attached only on a full
 * invalidation.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

/**
 * Implementing the Listener lets the single method _internalCallbackOnClick serve both click
 * listeners, which it tells apart by their ids.
 */
public class DialogFragmentResetPasswordRequestBindingImpl extends DialogFragmentResetPasswordRequestBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because there are no included layouts and no views found by id, so every
        // view is located by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public DialogFragmentResetPasswordRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the email area, 2 its error text, and 3 and 4 the
        // cancel and request buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentResetPasswordRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single uiState flow registered
        // as field 0.
        super(bindingComponent, root, 1
            , (co.meldalix.android.ui.component.DlButton) bindings[3]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (co.meldalix.android.ui.component.DlButton) bindings[4]
            );
        // initialize members
        this.cancelButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputError.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.requestButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // The ids given here select the branch in _internalCallbackOnClick: 1 for cancel and 2 for
        // the reset request.
        mCallback95 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // This call comes after the listeners are built, because the first pass, flagged 0x4, is
        // the one that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 only. That bit both re-reads the state, since it
                // falls inside 0x7, and reattaches the listeners.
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
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.auth.ResetPasswordRequestDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.auth.ResetPasswordRequestDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reruns the state reads but not the listener step, which tests 0x4. The
            // listeners need no update because they read mVm at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.ResetPasswordRequestDialogUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.ResetPasswordRequestDialogUiState> VmUiState, int fieldId) {
        // Only a BR._all change from the flow marks bit 0x1; anything else returns false without
        // dirtying the binding.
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
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock lets bits set during this pass wait for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        co.meldalix.android.ui.auth.ResetPasswordRequestDialogViewModel Vm = mVm;
        co.meldalix.android.ui.model.auth.ResetPasswordRequestDialogUiState vmUiStateGet = null;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.ResetPasswordRequestDialogUiState> VmUiState = null;
        java.lang.String vmUiStateGetEmailInput = null;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateGetEmailTextAreaState = null;
        java.lang.String vmUiStateGetErrorText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsRequestButtonEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsErrorTextVisible = false;
        int vmUiStateIsErrorTextVisibleEmailInputErrorVISIBLEEmailInputErrorINVISIBLE = 0;
        boolean vmUiStateIsRequestButtonLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read vm.uiState
                    VmUiState = Vm.getUiState();
                }
                // Registering on every pass moves observation to the current flow whenever the
                // view model is replaced.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmUiState);


                if (VmUiState != null) {
                    // read vm.uiState.value
                    vmUiStateGet = VmUiState.getValue();
                }


                // Any null among vm, flow or value leaves the defaults: null text and area state,
                // no error text, the error hidden, and the button disabled and not loading.
                if (vmUiStateGet != null) {
                    // read vm.uiState.value.isErrorTextVisible
                    androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsErrorTextVisible = vmUiStateGet.isErrorTextVisible();
                    // read vm.uiState.value.emailTextAreaState
                    vmUiStateGetEmailTextAreaState = vmUiStateGet.getEmailTextAreaState();
                    // read vm.uiState.value.errorText
                    vmUiStateGetErrorText = vmUiStateGet.getErrorText();
                    // read vm.uiState.value.emailInput
                    vmUiStateGetEmailInput = vmUiStateGet.getEmailInput();
                    // read vm.uiState.value.isRequestButtonEnabled
                    androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsRequestButtonEnabled = vmUiStateGet.isRequestButtonEnabled();
                    // read vm.uiState.value.isRequestButtonLoading
                    vmUiStateIsRequestButtonLoading = vmUiStateGet.isRequestButtonLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Bits 0x10 and 0x8 on the local copy record which visibility branch was taken.
                // The choice below gives VISIBLE for true and INVISIBLE for false, so a hidden
                // error still keeps its space in the layout.
                if(androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsErrorTextVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read vm.uiState.value.isErrorTextVisible ? VISIBLE : INVISIBLE
            vmUiStateIsErrorTextVisibleEmailInputErrorVISIBLEEmailInputErrorINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsErrorTextVisible) ? (emailInputError.VISIBLE) : (emailInputError.INVISIBLE));
        }
        // Only a full invalidation reaches this branch, so setVm and flow updates leave the
        // listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback95);
            this.requestButton.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The email text and area state go through the DlTextAreaKt adapters, while the error
            // text uses the stock TextViewBindingAdapter.
            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.emailInput, vmUiStateGetEmailInput);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.emailInput, vmUiStateGetEmailTextAreaState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInputError, vmUiStateGetErrorText);
            this.emailInputError.setVisibility(vmUiStateIsErrorTextVisibleEmailInputErrorVISIBLEEmailInputErrorINVISIBLE);
            this.requestButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmUiStateIsRequestButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.requestButton, vmUiStateIsRequestButtonLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        co.meldalix.android.ui.auth.ResetPasswordRequestDialogViewModel Vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull1 = false;



        // sourceId is the id the listener was built with; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (Vm) != (null);
                // A tap while no view model is set is ignored instead of failing.
                if (vmJavaLangObjectNull) {
                    // vm.cancel()
                    Vm.cancel();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull1 = (Vm) != (null);
                if (vmJavaLangObjectNull1) {
                    // vm.requestResetPassword()
                    Vm.requestResetPassword();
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
        flag 3 (0x8L): vm.uiState.value.isErrorTextVisible ? VISIBLE : INVISIBLE
        flag 4 (0x10L): vm.uiState.value.isErrorTextVisible ? VISIBLE : INVISIBLE
    flag mapping end*/
}
