/*
 * Binds the delete-account screen's views to a DeleteAccountViewModel held in mVm. Setting the
 * view model, or a change in its uiState StateFlow or feedbackInputBinding LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes only the affected values to the feedback text area and the submit button. Text
 * typed into the feedback area flows back into feedbackInputBinding through an inverse listener.
 * Clicks on the back and submit buttons route through _internalCallbackOnClick to the view model.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 4 to 6 of the bindings array;
        // the root uses slot 0 and the bound views use slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.submitButtonLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Both click listeners are built once in the constructor; the id given to each (1 for
     * mCallback48, 2 for mCallback49) comes back as sourceId in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback48;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener feedbackInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the feedback area's current text and stores it in the view model's
        // feedbackInputBinding; if mVm or that LiveData is null, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.feedbackInputBinding
            //         is vm.feedbackInputBinding.setValue(text)
            java.lang.String vmFeedbackInputBinding1 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(feedbackInput);
            // localize variables for thread safety
            co.meldalix.android.ui.setting.DeleteAccountViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.feedbackInputBinding
                androidx.lifecycle.MutableLiveData<java.lang.String> vmFeedbackInputBinding = vm.getFeedbackInputBinding();
                if (vmFeedbackInputBinding != null) {
                    // MutableLiveData.setValue must be called on the main thread; the new value
                    // reaches onChangeVmFeedbackInputBinding, which sets bit 0x2 and schedules a
                    // rebind that writes the text back into the area.
                    vmFeedbackInputBinding.setValue(vmFeedbackInputBinding1);
                }
            }
        }
    };

    /**
     * Pending work bits: 0x1 uiState changed, 0x2 feedbackInputBinding changed, 0x4 a new view
     * model was set, 0x8 full invalidation, which also attaches listeners.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 for vm.uiState and id 1 for
        // vm.feedbackInputBinding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[2]
            , (co.meldalix.android.ui.component.DlButton) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.backButton.setTag(null);
        this.feedbackInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback48 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // The first executeBindings runs with only 0x8, which every mask tests, so listeners and
        // default values are applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is in both value masks 0xd and 0xe and so
                // already covers the work of every other bit.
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
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.setting.DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.setting.DeleteAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model reloads uiState and the feedback
            // text and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used at registration in executeBindings; returning true tells the
        // base class a rebind is needed, and only BR._all counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 1 :
                return onChangeVmFeedbackInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.DeleteAccountUiState> object, int fieldId) {
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedbackInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.DeleteAccountUiState> vmUiState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFeedbackInputBinding = null;
        co.meldalix.android.ui.setting.DeleteAccountViewModel vm = mVm;
        java.lang.String vmFeedbackInputBindingGetValue = null;
        co.meldalix.android.ui.model.setting.DeleteAccountUiState vmUiStateGetValue = null;
        boolean vmUiStateGetValueIsSubmitButtonLoading = false;
        boolean vmUiStateGetValueIsSubmitButtonEnabled = false;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateGetValueFeedbackTextAreaState = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8. For example, after setVm alone the flags are 0x4: 0x4
            // & 0xd and 0x4 & 0xe are both nonzero, so both value blocks run, but the 0x8 listener
            // block does not.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.uiState
                        vmUiState = vm.getUiState();
                    }
                    // Runs even when vm is null, replacing the StateFlow observed at id 0 with
                    // null so the previous view model's state is no longer observed.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                    if (vmUiState != null) {
                        // read vm.uiState.getValue()
                        vmUiStateGetValue = vmUiState.getValue();
                    }


                    // With no view model or no state value the defaults stay, so the submit button
                    // is disabled and not loading, and the text area state is null.
                    if (vmUiStateGetValue != null) {
                        // read vm.uiState.getValue().isSubmitButtonLoading
                        vmUiStateGetValueIsSubmitButtonLoading = vmUiStateGetValue.isSubmitButtonLoading();
                        // read vm.uiState.getValue().isSubmitButtonEnabled
                        vmUiStateGetValueIsSubmitButtonEnabled = vmUiStateGetValue.isSubmitButtonEnabled();
                        // read vm.uiState.getValue().feedbackTextAreaState
                        vmUiStateGetValueFeedbackTextAreaState = vmUiStateGetValue.getFeedbackTextAreaState();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.feedbackInputBinding
                        vmFeedbackInputBinding = vm.getFeedbackInputBinding();
                    }
                    updateLiveDataRegistration(1, vmFeedbackInputBinding);


                    if (vmFeedbackInputBinding != null) {
                        // read vm.feedbackInputBinding.getValue()
                        vmFeedbackInputBindingGetValue = vmFeedbackInputBinding.getValue();
                    }
            }
        }
        // Listeners are attached only on full invalidation; they read mVm when fired, so a later
        // setVm needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback48);
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.feedbackInput, feedbackInputtextAttrChanged);
            this.submitButton.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.feedbackInput, vmFeedbackInputBindingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.feedbackInput, vmUiStateGetValueFeedbackTextAreaState);
            this.submitButton.setEnabled(vmUiStateGetValueIsSubmitButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.submitButton, vmUiStateGetValueIsSubmitButtonLoading);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 is the submit button and 1 is the back button; with no view model the click
        // does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                co.meldalix.android.ui.setting.DeleteAccountViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showDeleteAccountConfirmDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                co.meldalix.android.ui.setting.DeleteAccountViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.quit();
                }
                break;
            }
        }
    }
}
