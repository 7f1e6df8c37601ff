/*
 * Keeps the verified-profile settings screen's views in step with a view model's UI state flow.
 * Setting the view model, or an emission from its uiState flow, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object's lock and
 * reads the current state value. It then pushes nickname text and state, clear-button visibility,
 * error text and visibility, and the submit button's enabled and loading state onto the views. The
 * flow is registered again in observer slot 0 on every pass, so a new view model changes which
 * flow is watched.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.BR;
import co.meldalix.android.R;

public class FragmentVerifiedProfileConfigBindingImpl extends FragmentVerifiedProfileConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that carry no binding expression to slots 5 to 10 of the bindings
        // array; slots 0 to 4 hold the bound views, which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
        sViewsWithIds.put(R.id.profileImageView, 8);
        sViewsWithIds.put(R.id.editProfileImageButton, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an array of 11 slots, indexes 0 to 10, which the private
     * constructor unpacks by position.
     */
    public FragmentVerifiedProfileConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVerifiedProfileConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single uiState flow at
        // localFieldId 0; the casts are positional and must follow the superclass constructor's
        // parameter order, or inflation throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (co.meldalix.android.ui.component.DlButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Each bound view's tag is reset once the view has been located; setRootTag then stores
        // this binding on the root view.
        this.clearNicknameInputButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nicknameInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a view model is
        // set.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing it in; every check in executeBindings masks with 0x7, so this
     * one bit alone forces a full pass and no pending change is lost.
     */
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

    /**
     * Only variable id 6 is handled; any other id changes nothing and returns false, so the caller
     * knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.setting.VerifiedProfileConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass call vm.getUiState() again and register the returned flow;
     * listeners of BR.vm are notified before the rebind is requested.
     */
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.setting.VerifiedProfileConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the uiState flow registered in executeBindings; events for any other id
     * are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.VerifiedProfileConfigUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x1; returning true makes the base class schedule a rebind,
     * while false drops the event.
     */
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.VerifiedProfileConfigUiState> VmUiState, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copying and zeroing happen together under the lock, so a change arriving during this
        // pass sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults, so with vm null or a null state value the clear button and
        // error text go GONE, error and nickname text are null, and the submit button is disabled
        // and not loading.
        co.meldalix.android.ui.setting.VerifiedProfileConfigViewModel vm = mVm;
        int vmUiStateNicknameInputClearButtonVisibleViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateNicknameTextAreaState = null;
        java.lang.String vmUiStateNicknameInput = null;
        int vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean vmUiStateNicknameInputClearButtonVisible = false;
        boolean vmUiStateSubmitButtonLoading = false;
        boolean vmUiStateSubmitButtonEnabled = false;
        java.lang.String vmUiStateInputErrorText = null;
        boolean vmUiStateInputErrorTextJavaLangObjectNull = false;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.VerifiedProfileConfigUiState> vmUiState = null;
        co.meldalix.android.ui.model.setting.VerifiedProfileConfigUiState vmUiStateValue = null;

        // 0x7 covers bit 0x1 (flow emitted), 0x2 (vm set) and 0x4 (invalidateAll). Example: after
        // setVm alone dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so every value below is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
            // Runs on every pass with whatever flow the current vm returns, null included, so
            // later emissions come back through onFieldChange with localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.value
                    vmUiStateValue = vmUiState.getValue();
                }


                if (vmUiStateValue != null) {
                    // read vm.uiState.value.nicknameTextAreaState
                    vmUiStateNicknameTextAreaState = vmUiStateValue.getNicknameTextAreaState();
                    // read vm.uiState.value.nicknameInput
                    vmUiStateNicknameInput = vmUiStateValue.getNicknameInput();
                    // read vm.uiState.value.nicknameInputClearButtonVisible
                    vmUiStateNicknameInputClearButtonVisible = vmUiStateValue.isNicknameInputClearButtonVisible();
                    // read vm.uiState.value.submitButtonLoading
                    vmUiStateSubmitButtonLoading = vmUiStateValue.isSubmitButtonLoading();
                    // read vm.uiState.value.inputErrorText
                    vmUiStateInputErrorText = vmUiStateValue.getInputErrorText();
                    // read vm.uiState.value.submitButtonEnabled
                    vmUiStateSubmitButtonEnabled = vmUiStateValue.isSubmitButtonEnabled();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateNicknameInputClearButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read vm.uiState.value.nicknameInputClearButtonVisible ? View.VISIBLE : View.GONE
                vmUiStateNicknameInputClearButtonVisibleViewVISIBLEViewGONE = ((vmUiStateNicknameInputClearButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.uiState.value.inputErrorText != null
                vmUiStateInputErrorTextJavaLangObjectNull = (vmUiStateInputErrorText) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateInputErrorTextJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read vm.uiState.value.inputErrorText != null ? View.VISIBLE : View.GONE
                vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE = ((vmUiStateInputErrorTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A null inputErrorText makes mboundView3 GONE, and any non-null string, even an empty
        // one, makes it VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clearNicknameInputButton.setVisibility(vmUiStateNicknameInputClearButtonVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUiStateInputErrorText);
            this.mboundView3.setVisibility(vmUiStateInputErrorTextJavaLangObjectNullViewVISIBLEViewGONE);
            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.nicknameInput, vmUiStateNicknameInput);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.nicknameInput, vmUiStateNicknameTextAreaState);
            this.submitButton.setEnabled(vmUiStateSubmitButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.submitButton, vmUiStateSubmitButtonLoading);
        }
    }
}
