/*
 * Connects an EmailLoginViewModel to the email login layout, in both directions. In
 * executeBindings the view model's three flows are read: password text, email text and a UI state
 * object. Their values are pushed into the views. Edits in the two text areas go back into the
 * text flows through inverse listeners. Clicks go through numbered callbacks to view model
 * methods. The bitmask mDirtyFlags records what changed. setVm, onFieldChange and invalidateAll
 * set bits and request a rebind. executeBindings takes and clears the mask under the lock, then
 * updates only the views whose sources changed.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import co.meldalix.android.ui.auth.EmailLoginViewModel;

/**
 * Acts as its own click listener: each callback object carries a source id, and
 * _internalCallbackOnClick maps that id to a view model method.
 */
public class FragmentEmailLoginBindingImpl extends FragmentEmailLoginBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views looked up only by id,
     * so mapBindings receives nothing beyond the tagged views.
     */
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
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The root layout and the error text label have no public field in the parent class, so they
     * are held here.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

    public FragmentEmailLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 matches the indexes 0 to 8 cast below; a view added to the layout needs
        // a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves observer slots 0, 1 and 2, the same ids passed to
        // updateStateFlowRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (co.meldalix.android.ui.component.DlButton) bindings[7]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Clearing the tags after mapping leaves the views free of the markers used to find them.
        this.backButton.setTag(null);
        this.clearEmailInputButton.setTag(null);
        this.emailInput.setTag(null);
        this.findPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.passwordInput.setTag(null);
        this.togglePasswordVisibilityButton.setTag(null);
        // This lets the root view be mapped back to this binding.
        setRootTag(root);
        // listeners
        mCallback164 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        mCallback162 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback165 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        mCallback163 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback161 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // This runs last, after every final field is assigned, so the first pass can attach
        // listeners and read the view model if one is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR overwrites the all-ones initial value with only the
                // 0x10 bit. That bit is inside each section mask 0x19, 0x1a, 0x1c and 0x1f, so
                // everything is rebound; for example, 0x10 & 0x1c = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a flow change that is not yet executed, counts as
            // pending; no child bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the vm variable, the same id passed to notifyPropertyChanged in setVm. Any other
        // id returns false, so the caller learns that this layout has no such variable.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.auth.EmailLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EmailLoginViewModel Vm) {
        // The field is assigned before the 0x8 bit is set. Since 0x8 is in all three section
        // masks, a new view model re-reads and re-registers all three flows on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 password, 1 email, 2
        // uiState. Returning true tells the base class a rebind is needed; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPasswordInputBinding((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEmailInputBinding((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.EmailLoginUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPasswordInputBinding(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmPasswordInputBinding, int fieldId) {
        // Only fieldId 0, a change of the flow's whole value, marks the password bit; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailInputBinding(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmEmailInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.EmailLoginUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving mid-pass sets a fresh
        // bit and gets another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPasswordInputBindingGetValue = null;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStatePasswordTextAreaState = null;
        java.lang.String vmEmailInputBindingGetValue = null;
        int vmUiStateIsEmailInputClearButtonVisibleViewVISIBLEViewGONE = 0;
        boolean vmUiStateIsLoginOnProgress = false;
        java.lang.String vmUiStateInputErrorText = null;
        boolean vmUiStateInputErrorTextJavaLangObjectNull = false;
        boolean vmUiStateIsEmailInputClearButtonVisible = false;
        boolean vmUiStateIsLoginButtonEnabled = false;
        int vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateEmailTextAreaState = null;
        int vmUiStateTogglePasswordVisibilityButtonIcon = 0;
        co.meldalix.android.ui.model.auth.EmailLoginUiState vmUiStateGetValue = null;

        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmPasswordInputBinding = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmEmailInputBinding = null;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.EmailLoginUiState> vmUiState = null;

        // 0x1f covers bits 0 through 4, the only bits set from outside; when none are set, nothing
        // is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the password is re-read on invalidateAll, on a new view
            // model, or on a password flow emission.
            if ((dirtyFlags & 0x19L) != 0) {

                if (mVm != null) {
                    // read vm.passwordInputBinding
                    vmPasswordInputBinding = mVm.getPasswordInputBinding();
                }
                // This is called even with a null flow, so slot 0 follows whichever flow the
                // current view model gives; that flow's later emissions then reach onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmPasswordInputBinding);


                if (vmPasswordInputBinding != null) {
                    // read vm.passwordInputBinding.getValue()
                    vmPasswordInputBindingGetValue = vmPasswordInputBinding.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the same triggers with the email flow's bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (mVm != null) {
                    // read vm.emailInputBinding
                    vmEmailInputBinding = mVm.getEmailInputBinding();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmEmailInputBinding);


                if (vmEmailInputBinding != null) {
                    // read vm.emailInputBinding.getValue()
                    vmEmailInputBindingGetValue = vmEmailInputBinding.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4; one pass reads the UI state once and derives every
            // state-driven view value from it.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (mVm != null) {
                    // read vm.uiState
                    vmUiState = mVm.getUiState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateGetValue = vmUiState.getValue();
                }


                // With no view model or a null state, the defaults stay: false booleans, null text
                // area states and error text, and icon 0. The login button is then disabled and
                // the clear button hidden.
                if (vmUiStateGetValue != null) {
                    // read vm.uiState.value.isLoginOnProgress
                    vmUiStateIsLoginOnProgress = vmUiStateGetValue.isLoginOnProgress();
                    // read vm.uiState.value.passwordTextAreaState
                    vmUiStatePasswordTextAreaState = vmUiStateGetValue.getPasswordTextAreaState();
                    // read vm.uiState.value.isEmailInputClearButtonVisible
                    vmUiStateIsEmailInputClearButtonVisible = vmUiStateGetValue.isEmailInputClearButtonVisible();
                    // read vm.uiState.value.isLoginButtonEnabled
                    vmUiStateIsLoginButtonEnabled = vmUiStateGetValue.isLoginButtonEnabled();
                    // read vm.uiState.value.emailTextAreaState
                    vmUiStateEmailTextAreaState = vmUiStateGetValue.getEmailTextAreaState();
                    // read vm.uiState.value.togglePasswordVisibilityButtonIcon
                    vmUiStateTogglePasswordVisibilityButtonIcon = vmUiStateGetValue.getTogglePasswordVisibilityButtonIcon();
                    // read vm.uiState.value.inputErrorText
                    vmUiStateInputErrorText = vmUiStateGetValue.getInputErrorText();
                }
            // The bits 0x20 to 0x100 below are set only in the local copy and mark which
            // visibility branch was taken. The clear button is VISIBLE when the flag is true and
            // GONE otherwise.
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmUiStateIsEmailInputClearButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.uiState.value.isEmailInputClearButtonVisible ? View.VISIBLE : View.GONE
                vmUiStateIsEmailInputClearButtonVisibleViewVISIBLEViewGONE = ((vmUiStateIsEmailInputClearButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read vm.uiState.value.inputErrorText != null
                vmUiStateInputErrorTextJavaLangObjectNull = (vmUiStateInputErrorText) != (null);
            // The error label is visible whenever inputErrorText is non-null, so an empty string
            // still shows an empty label; only null hides it.
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmUiStateInputErrorTextJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.uiState.value.inputErrorText != null ? View.VISIBLE : View.GONE
                vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE = ((vmUiStateInputErrorTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only the 0x10 bit from invalidateAll attaches listeners. setVm does not reattach them
        // because the callbacks read mVm at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback161);
            this.clearEmailInputButton.setOnClickListener(mCallback162);
            this.findPasswordButton.setOnClickListener(mCallback165);
            this.loginButton.setOnClickListener(mCallback164);
            // The text areas report edits to these inverse listeners, which write the text back
            // into the view model's flows.
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.emailInput, emailInputtextAttrChanged);
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.passwordInput, passwordInputtextAttrChanged);
            this.togglePasswordVisibilityButton.setOnClickListener(mCallback163);
        }
        // A UI state change refreshes all of these views together, but it leaves the typed text
        // alone because the text sections need bits 0x1 or 0x2.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.clearEmailInputButton.setVisibility(vmUiStateIsEmailInputClearButtonVisibleViewVISIBLEViewGONE);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.emailInput, vmUiStateEmailTextAreaState);
            // The login button receives both the enabled flag and the loading flag from the same
            // state snapshot.
            this.loginButton.setEnabled(vmUiStateIsLoginButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.loginButton, vmUiStateIsLoginOnProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmUiStateInputErrorText);
            this.mboundView6.setVisibility(vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.passwordInput, vmUiStatePasswordTextAreaState);
            co.meldalix.android.utils.common.BindingAdapterKt.setIcon(this.togglePasswordVisibilityButton, vmUiStateTogglePasswordVisibilityButtonIcon);
        }
        // Email text is pushed only when the email flow or the view model changed; for example, a
        // uiState-only change (0x4) gives 0x4 & 0x1a = 0, so the field is not overwritten.
        if ((dirtyFlags & 0x1aL) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.emailInput, vmEmailInputBindingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.passwordInput, vmPasswordInputBindingGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. Each case reads mVm once
        // into a local, so the null check and the call see the same object; with no view model the
        // click does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback161 on the back button.
            case 1: {
                // localize variables for thread safety
                // vm
                EmailLoginViewModel vm = mVm;
                if (vm != null) {
                    // vm.quit()
                    vm.quit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                EmailLoginViewModel vm = mVm;
                if (vm != null) {
                    // vm.clearEmailInput()
                    vm.clearEmailInput();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                EmailLoginViewModel vm = mVm;
                if (vm != null) {
                    // vm.togglePasswordHidden()
                    vm.togglePasswordHidden();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                EmailLoginViewModel vm = mVm;
                if (vm != null) {
                    // vm.login()
                    vm.login();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                EmailLoginViewModel vm = mVm;
                if (vm != null) {
                    // vm.goToFindPassword()
                    vm.goToFindPassword();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInputtextAttrChanged = new InverseBindingListener() {
        // The current text is read from the email area and written into the view model's email
        // flow. That emission sets bit 0x2 through onFieldChange. With a null view model or a null
        // flow, the edit is dropped.
        @Override
        public void onChange() {
            // Get (callbackArg_0) String from adapter co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(emailInput);
            // vm
            EmailLoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.emailInputBinding
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmEmailInputBinding1 = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);



            // Both the view model and its flow must be non-null before the write.
            if (vmJavaLangObjectNull) {


                // read vm.emailInputBinding
                vmEmailInputBinding1 = vm.getEmailInputBinding();


                if (vmEmailInputBinding1 != null) {
                    // vm.emailInputBinding.value = callbackArg_0
                    vmEmailInputBinding1.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordInputtextAttrChanged = new InverseBindingListener() {
        // This mirrors the email listener for the password area. The written value comes back
        // through slot 0 and the 0x1 bit.
        @Override
        public void onChange() {
            // Get (callbackArg_0) String from adapter co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(passwordInput);
            // vm
            EmailLoginViewModel vm = mVm;
            // vm.passwordInputBinding
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmPasswordInputBinding1 = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);



            if (vmJavaLangObjectNull) {


                // read vm.passwordInputBinding
                vmPasswordInputBinding1 = vm.getPasswordInputBinding();


                if (vmPasswordInputBinding1 != null) {
                    // vm.passwordInputBinding.value = callbackArg_0
                    vmPasswordInputBinding1.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.passwordInputBinding
        flag 1 (0x2L): vm.emailInputBinding
        flag 2 (0x4L): vm.uiState
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.uiState.value.isEmailInputClearButtonVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.uiState.value.isEmailInputClearButtonVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.uiState.value.inputErrorText != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.uiState.value.inputErrorText != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
