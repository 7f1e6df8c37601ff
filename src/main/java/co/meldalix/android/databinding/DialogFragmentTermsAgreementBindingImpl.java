/*
 * Binds the terms agreement dialog layout to a TermsAgreementDialogViewModel. Three events set a
 * dirty bit and request a rebind: setting the view model, invalidating the binding, or an emission
 * from its uiState StateFlow. executeBindings then reads the current state once and pushes it into
 * four checkboxes and the confirm button's enabled flag. The view model, the dirty-flag word and
 * the StateFlow registration are shared by the setter, the change callback and the bind pass, and
 * the flag word is touched only inside synchronized(this). The remaining buttons are only looked
 * up and handed to the parent class, and no click handling is wired in this class.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;

public class DialogFragmentTermsAgreementBindingImpl extends DialogFragmentTermsAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 13 of the bindings array; slots 0 to 5 hold the views that carry
     * binding expressions. For example, allAgreeButton is found by its id and stored at slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.allAgreeButton, 6);
        sViewsWithIds.put(R.id.termsAgreeButton, 7);
        sViewsWithIds.put(R.id.openFullTermsButton, 8);
        sViewsWithIds.put(R.id.privacyAgreeButton, 9);
        sViewsWithIds.put(R.id.openFullPpButton, 10);
        sViewsWithIds.put(R.id.marketingAgreeButton, 11);
        sViewsWithIds.put(R.id.openFullMarketingButton, 12);
        sViewsWithIds.put(R.id.cancelButton, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView4;

    public DialogFragmentTermsAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, slots 0 to 13, one per view this binding
        // touches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogFragmentTermsAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only field 0, the uiState StateFlow, is
        // ever registered. Each slot is cast to the view type the parent expects, so a layout
        // whose slot holds a different view type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (co.meldalix.android.ui.component.DlButton) bindings[13]
            , (co.meldalix.android.ui.component.DlButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            );
        // Views located by binding tag have their tag cleared once captured; the views located by
        // id keep their tags.
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Field initializers run before this body, so the all-ones initial flag word is replaced
        // here by 0x4. The first executeBindings therefore takes every branch even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: any pending 0x1 or 0x2 bit is dropped, which changes
                // nothing because 0x4 alone selects the same work in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 left by the constructor, until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the view model. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not accepted.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.auth.TermsAgreementDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable co.meldalix.android.ui.auth.TermsAgreementDialogViewModel Vm) {
        // The view model is stored before bit 0x2 is set, so the pass that follows reads the new
        // one. A null view model is accepted, and the next pass then shows every box unchecked and
        // the confirm button disabled.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 6 are told first; requestRebind then schedules executeBindings,
        // which reads whatever view model is current when it runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState StateFlow registered in executeBindings; any other local id
        // is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.TermsAgreementDialogUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.TermsAgreementDialogUiState> VmUiState, int fieldId) {
        // fieldId 0 is the whole-value change of the flow. It sets bit 0x1 and returns true, which
        // makes the base class request a rebind; any other fieldId is ignored.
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
        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.auth.TermsAgreementDialogViewModel Vm = mVm;
        // read vm.uiState != null ? vm.uiState.getValue() : null.isMarketingChecked()
        boolean VmUiStateJavaLangObjectNullVmUiStateValueIsMarketingChecked = false;
        // read vm.uiState != null ? vm.uiState.getValue() : null.isConfirmButtonEnabled()
        boolean VmUiStateJavaLangObjectNullVmUiStateValueIsConfirmButtonEnabled = false;
        // read vm.uiState != null ? vm.uiState.getValue() : null.isPrivacyChecked()
        boolean VmUiStateJavaLangObjectNullVmUiStateValueIsPrivacyChecked = false;
        // read vm.uiState != null ? vm.uiState.getValue() : null.isTermsChecked()
        boolean VmUiStateJavaLangObjectNullVmUiStateValueIsTermsChecked = false;
        // read vm.uiState != null ? vm.uiState.getValue() : null.isAllChecked()
        boolean VmUiStateJavaLangObjectNullVmUiStateValueIsAllChecked = false;
        // Bits 0x1 (state emitted), 0x2 (view model set) and 0x4 (full rebind) all lead here
        // because every bound value comes from vm.uiState. For example, right after setVm the word
        // is 0x2, and 0x2 & 0x7 is nonzero, so the state is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // read vm.uiState
                kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.TermsAgreementDialogUiState> VmUiState = null;
                // read vm.uiState.value
                co.meldalix.android.ui.model.auth.TermsAgreementDialogUiState VmUiStateValue = null;
                // read vm.uiState != null
                boolean VmUiStateJavaLangObjectNull = false;

                if ((dirtyFlags & 0x7L) != 0) {

                        // read vm.uiState
                        VmUiState = (Vm != null) ? Vm.getUiState() : null;
                        // Points local field 0 at the flow of the current view model, so swapping
                        // the view model moves the observation to the new flow and a null flow
                        // leaves nothing observed.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmUiState);


                        // read vm.uiState != null
                        VmUiStateJavaLangObjectNull = (VmUiState) != (null);
                        // read vm.uiState != null ? vm.uiState.getValue() : null
                        VmUiStateValue = ((VmUiStateJavaLangObjectNull) ? (VmUiState.getValue()) : (null));

                        // With no view model, no flow, or a null state value, every boolean keeps
                        // its false default, so all four boxes end unchecked and the confirm
                        // button disabled.
                        if (VmUiStateValue != null) {
                            // read (vm.uiState != null ? vm.uiState.getValue() : null).isMarketingChecked()
                            VmUiStateJavaLangObjectNullVmUiStateValueIsMarketingChecked = VmUiStateValue.isMarketingChecked();
                            // read (vm.uiState != null ? vm.uiState.getValue() : null).isConfirmButtonEnabled()
                            VmUiStateJavaLangObjectNullVmUiStateValueIsConfirmButtonEnabled = VmUiStateValue.isConfirmButtonEnabled();
                            // read (vm.uiState != null ? vm.uiState.getValue() : null).isPrivacyChecked()
                            VmUiStateJavaLangObjectNullVmUiStateValueIsPrivacyChecked = VmUiStateValue.isPrivacyChecked();
                            // read (vm.uiState != null ? vm.uiState.getValue() : null).isTermsChecked()
                            VmUiStateJavaLangObjectNullVmUiStateValueIsTermsChecked = VmUiStateValue.isTermsChecked();
                            // read (vm.uiState != null ? vm.uiState.getValue() : null).isAllChecked()
                            VmUiStateJavaLangObjectNullVmUiStateValueIsAllChecked = VmUiStateValue.isAllChecked();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Values flow only from state to views here; nothing in this class writes a user's tap
            // on a checkbox back into the view model.
            this.confirmButton.setEnabled(VmUiStateJavaLangObjectNullVmUiStateValueIsConfirmButtonEnabled);
            // Each checkbox mirrors one state flag: view 1 the all flag, view 2 terms, view 3
            // privacy, view 4 marketing. For example, a state with only isTermsChecked true checks
            // view 2 and clears the other three.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, VmUiStateJavaLangObjectNullVmUiStateValueIsAllChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, VmUiStateJavaLangObjectNullVmUiStateValueIsTermsChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, VmUiStateJavaLangObjectNullVmUiStateValueIsPrivacyChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, VmUiStateJavaLangObjectNullVmUiStateValueIsMarketingChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
