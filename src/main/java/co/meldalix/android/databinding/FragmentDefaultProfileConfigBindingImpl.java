/*
 * Binds the default profile configuration screen to a DefaultProfileConfigViewModel in both
 * directions. Values from the view model's nicknameInputBinding LiveData and uiState StateFlow are
 * pushed into the views, and text typed into nicknameInput is written back into
 * nicknameInputBinding by an inverse listener. Five click listeners forward the back, profile
 * image, edit image, clear nickname and submit buttons to view model calls, reading mVm at click
 * time. Each source of change sets its own bit in mDirtyFlags and asks for a rebind;
 * executeBindings snapshots and clears the bits under a lock and reapplies only the groups of
 * views those bits cover.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import co.meldalix.android.R;

public class FragmentDefaultProfileConfigBindingImpl extends FragmentDefaultProfileConfigBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 11 (toolbarLayout, toolbarTitle, buttonLayout) are found by resource id;
        // slots 0 to 8 come from binding tags in the layout.
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.toolbarTitle, 10);
        sViewsWithIds.put(R.id.buttonLayout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private InverseBindingListener nicknameInputtextAttrChanged = new InverseBindingListener() {
        // Runs when nicknameInput reports a text change: it reads the text through
        // DlTextAreaKt.getTextBinding and stores it in vm.nicknameInputBinding. If mVm or its
        // LiveData is null, the typed text is dropped. LiveData.setValue must be called on the
        // main thread.
        @Override
        public void onChange() {
            // Inverse of vm.nicknameInputBinding
            //         is vm.nicknameInputBinding.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(nicknameInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.nicknameInputBinding != null
            boolean vmNicknameInputBindingJavaLangObjectNull = false;
            // vm.nicknameInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNicknameInputBinding = null;
            // vm
            co.meldalix.android.ui.setting.DefaultProfileConfigViewModel vm = mVm;



            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // vm.nicknameInputBinding
                vmNicknameInputBinding = vm.getNicknameInputBinding();
                // vm.nicknameInputBinding != null
                vmNicknameInputBindingJavaLangObjectNull = (vmNicknameInputBinding) != (null);
                if (vmNicknameInputBindingJavaLangObjectNull) {



                    // Writing the LiveData notifies its observer when a lifecycle owner is set on
                    // this binding. That observer sets bit 0x1 and schedules a pass that pushes
                    // the same text back through setTextBinding.
                    vmNicknameInputBinding.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentDefaultProfileConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are filled by mapBindings: 0 to 8 from binding tags and 9 to 11 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultProfileConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observed field id 0 for vm.nicknameInputBinding and id
        // 1 for vm.uiState, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (co.meldalix.android.ui.component.DlButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.backButton.setTag(null);
        this.clearNicknameInputButton.setTag(null);
        this.editProfileImageButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nicknameInput.setTag(null);
        this.profileImageView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback42 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        mCallback40 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback38 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback41 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside the 0xf, 0xd, 0xe and 0x8 masks, so the first pass sets
                // every listener and every value.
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
        // Only variable id 6 is accepted and cast to the view model type; any other id returns
        // false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.setting.DefaultProfileConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable co.meldalix.android.ui.setting.DefaultProfileConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes both the LiveData and
            // the StateFlow be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNicknameInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.DefaultProfileConfigUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNicknameInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> VmNicknameInputBinding, int fieldId) {
        // A LiveData change marks bit 0x1 and, by returning true, lets the base class schedule a
        // rebind.
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.DefaultProfileConfigUiState> VmUiState, int fieldId) {
        // A uiState change marks bit 0x2; other field ids are ignored.
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change arriving mid-pass leaves bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.setting.DefaultProfileConfigViewModel vm = mVm;
        java.lang.String vmNicknameInputBindingGetValue = null;
        java.lang.String vmUiStateNicknameInputErrorText = null;
        boolean vmUiStateIsSubmitButtonEnabled = false;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateNicknameTextAreaState = null;
        androidx.lifecycle.LiveData<java.lang.String> vmNicknameInputBinding = null;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.DefaultProfileConfigUiState> vmUiState = null;
        co.meldalix.android.ui.model.setting.DefaultProfileConfigUiState vmUiStateValue = null;
        int vmUiStateNicknameInputClearButtonVisibleViewVISIBLEViewGONE = 0;
        boolean vmUiStateIsNicknameInputClearButtonVisible = false;
        boolean vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanTrue = false;
        int vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanFalseViewVISIBLEViewGONE = 0;
        boolean vmUiStateNicknameInputErrorTextNullBooleanFalse = false;
        boolean vmUiStateIsSubmitButtonLoading = false;
        int vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanTrueViewVISIBLEViewGONE = 0;

        // Mask 0xd (bits 0x1, 0x4, 0x8) covers the nickname text and 0xe (bits 0x2, 0x4, 0x8)
        // covers uiState. Example: typing sets only 0x1; 0x1 & 0xd = 1 and 0x1 & 0xe = 0, so only
        // the text is re-read and the uiState views stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.nicknameInputBinding
                        vmNicknameInputBinding = vm.getNicknameInputBinding();
                    }
                    // Registration moves observation to the current LiveData, or drops the old one
                    // when null. LiveData is observed only while a lifecycle owner is set on the
                    // binding.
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
                    // Field id 1 is moved to the current uiState flow in the same way, so a
                    // replaced view model's flow stops triggering rebinds.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmUiState);


                    if (vmUiState != null) {
                        // read vm.uiState.getValue()
                        vmUiStateValue = vmUiState.getValue();
                    }


                    // With a null vm, flow or state, the defaults apply: null error text and text
                    // area state, clear button GONE, and the submit button disabled and not
                    // loading.
                    if (vmUiStateValue != null) {
                        // read vm.uiState.getValue().nicknameTextAreaState
                        vmUiStateNicknameTextAreaState = vmUiStateValue.getNicknameTextAreaState();
                        // read vm.uiState.getValue().nicknameInputErrorText
                        vmUiStateNicknameInputErrorText = vmUiStateValue.getNicknameInputErrorText();
                        // read vm.uiState.getValue().isNicknameInputClearButtonVisible
                        vmUiStateIsNicknameInputClearButtonVisible = vmUiStateValue.isNicknameInputClearButtonVisible();
                        // read vm.uiState.getValue().isSubmitButtonLoading
                        vmUiStateIsSubmitButtonLoading = vmUiStateValue.isSubmitButtonLoading();
                        // read vm.uiState.getValue().isSubmitButtonEnabled
                        vmUiStateIsSubmitButtonEnabled = vmUiStateValue.isSubmitButtonEnabled();
                    }
                // The clear button is VISIBLE when isNicknameInputClearButtonVisible is true,
                // otherwise GONE, which also removes it from layout.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateIsNicknameInputClearButtonVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.uiState.getValue().isNicknameInputClearButtonVisible ? View.VISIBLE : View.GONE
                    vmUiStateNicknameInputClearButtonVisibleViewVISIBLEViewGONE = ((vmUiStateIsNicknameInputClearButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read (vm.uiState.getValue().nicknameInputErrorText) != (null) ? false : true
                    vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanTrue = ((((vmUiStateNicknameInputErrorText) != (null)) ? (false) : (true)));
                // Both derived error flags are true only when nicknameInputErrorText is null.
                // Example: null error text gives mboundView6 GONE and mboundView7 VISIBLE. Any
                // non-null message gives mboundView6 VISIBLE showing it and mboundView7 GONE, so
                // exactly one of the two is visible.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanTrue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (vm.uiState.getValue().nicknameInputErrorText) != (null) ? false : true ? View.GONE : View.VISIBLE
                    vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanTrueViewVISIBLEViewGONE = ((vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (vm.uiState.getValue().nicknameInputErrorText) != (null) ? false : true
                    vmUiStateNicknameInputErrorTextNullBooleanFalse = ((((vmUiStateNicknameInputErrorText) != (null)) ? (false) : (true)));
                // The flag for mboundView7 repeats the same null test; here true maps to VISIBLE,
                // the reverse of mboundView6.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateNicknameInputErrorTextNullBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (vm.uiState.getValue().nicknameInputErrorText) != (null) ? false : true ? View.VISIBLE : View.GONE
                    vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanFalseViewVISIBLEViewGONE = ((vmUiStateNicknameInputErrorTextNullBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners and the inverse text listener are attached only on the first pass; they read
        // mVm when fired, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback38);
            this.clearNicknameInputButton.setOnClickListener(mCallback41);
            this.editProfileImageButton.setOnClickListener(mCallback40);
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.nicknameInput, (androidx.databinding.InverseBindingListener)nicknameInputtextAttrChanged);
            this.profileImageView.setOnClickListener(mCallback39);
            this.submitButton.setOnClickListener(mCallback42);
        }
        // Applies every uiState-derived value together, whenever uiState, the view model or the
        // first-pass bit changed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.clearNicknameInputButton.setVisibility(vmUiStateNicknameInputClearButtonVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmUiStateNicknameInputErrorText);
            this.mboundView6.setVisibility(vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanTrueViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmUiStateNicknameInputErrorTextNullBooleanFalseBooleanFalseViewVISIBLEViewGONE);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.nicknameInput, vmUiStateNicknameTextAreaState);
            this.submitButton.setEnabled(vmUiStateIsSubmitButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.submitButton, vmUiStateIsSubmitButtonLoading);
        }
        // Pushes the LiveData text into the text area when the LiveData, the view model or the
        // first-pass bit changed; a null value is passed on as null.
        if ((dirtyFlags & 0xdL) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.nicknameInput, vmNicknameInputBindingGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        co.meldalix.android.ui.setting.DefaultProfileConfigViewModel vm = mVm;



        // Ids 2 and 3 both open the profile image cropper, so tapping the image or its edit button
        // acts the same. For every id, a click with mVm null does nothing.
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


                    vm.launchProfileImageSelectCropper();
                }
                break;
            }
            case 3: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.launchProfileImageSelectCropper();
                }
                break;
            }
            case 4: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clearNicknameInput();
                }
                break;
            }
            case 5: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.submit();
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
        flag 4 (0x10L): vm.uiState.getValue().nicknameInputErrorText != null ? false : true
        flag 5 (0x20L): vm.uiState.getValue().nicknameInputErrorText != null ? false : true
        flag 6 (0x40L): vm.uiState.getValue().isNicknameInputClearButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 7 (0x80L): vm.uiState.getValue().isNicknameInputClearButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): vm.uiState.getValue().nicknameInputErrorText != null ? true : false
        flag 9 (0x200L): vm.uiState.getValue().nicknameInputErrorText != null ? true : false
    flag mapping end*/
}
