/*
 * Connects a sign-up screen's views to an EmailSignUpViewModel. It copies the email, code and
 * password text and one UI-state snapshot from the view model into the views, and sends clicks and
 * text edits back. Pending work is kept as bits in mDirtyFlags. setVm, invalidateAll and the four
 * observer handlers reached through onFieldChange set those bits. executeBindings takes and clears
 * them under the instance lock, then refreshes only the views fed by the bits that were set.
 * Fifteen numbered click listeners funnel into _internalCallbackOnClick, and three inverse
 * listeners write edited text into the view model's LiveData. Each of these paths reads mVm once
 * and tolerates null, giving default view values or dropping the click or edit.
 */
package co.meldalix.android.databinding;

import android.view.View;

/**
 * Implements the click-listener callback interface so that the listeners built in the constructor
 * call back into _internalCallbackOnClick. The buttons, inputs and layouts named in the superclass
 * call are handed to the superclass. The views that only this class updates are kept in the
 * mboundView fields.
 */
public class FragmentEmailSignUpBindingImpl extends FragmentEmailSignUpBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to wire in.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, so mapBindings receives no extra id-to-slot table for the layout's views.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Layout whose visibility follows uiState.signUpLayoutVisible. It is GONE when that flag is
     * false or when no state snapshot is available.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView12;
    /**
     * Password error text view. It shows uiState.passwordInputErrorText and is visible only while
     * that text is non-null.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    /**
     * Layout whose visibility follows uiState.agreementLayoutVisible.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView16;
    /**
     * Check box mirroring uiState.allChecked. This class attaches no listener to it; the toggle is
     * sent through allAgreeButton and toggleAllChecked.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView18;
    /**
     * Layout shown only while uiState.agreementLayoutExpanded is true.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView20;
    /**
     * Check box mirroring uiState.termsChecked. Toggling goes through termsAgreeButton and
     * toggleTermsChecked.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView22;
    /**
     * Check box mirroring uiState.privacyChecked. Toggling goes through privacyAgreeButton and
     * togglePrivacyChecked.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView25;
    /**
     * Check box mirroring uiState.marketingChecked. Toggling goes through marketingAgreeButton and
     * toggleMarketingChecked.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView28;
    /**
     * Image shown only while uiState.emailVerifiedIconVisible is true.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Email error text view. It is visible only while uiState.emailInputErrorText is non-null.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Layout around the verification-code input, visible per
     * uiState.verificationCodeInputLayoutVisible.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    /**
     * Code error text view. It is visible only while uiState.codeInputErrorText is non-null.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in each listener's name is the id the constructor gives it, and it is also the
     * case _internalCallbackOnClick runs for it. mCallback15 serves submitButton and submit. This
     * one serves privacyAgreeButton and togglePrivacyChecked.
     */
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Serves togglePasswordVisibilityButton and togglePasswordHidden.
     */
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Serves requestCodeButton and requestCode.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Serves openFullPpButton and openPp.
     */
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Serves termsAgreeButton and toggleTermsChecked.
     */
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Serves requestCodeAgainButton and requestCodeAgain.
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Serves backButton and quit.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Serves marketingAgreeButton and toggleMarketingChecked.
     */
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Serves toggleAgreementLayoutExpandedButton and toggleAgreementLayoutExpanded.
     */
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Serves verifyButton and verifyCode.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Serves openFullMarketingButton and openMarketing.
     */
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Serves openFullTermsButton and openTerms.
     */
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Serves allAgreeButton and toggleAllChecked.
     */
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Serves clearCodeInputButton and clearCodeInput.
     */
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the inflated layout's bound views into a 31-slot array, indices 0 through 30, and
     * hands it to the private constructor. Every index used there is a slot in this array.
     */
    public FragmentEmailSignUpBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type. If the layout puts a different view type in a
     * slot, the cast throws ClassCastException here, so the layout and these casts must change
     * together.
     */
    private FragmentEmailSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding tracks, matching localFieldId 0 to
        // 3 in onFieldChange. The view arguments must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[7]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (co.meldalix.android.ui.component.DlButton) bindings[5]
            , (co.meldalix.android.ui.component.DlButton) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (co.meldalix.android.ui.component.DlButton) bindings[10]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // the tag free once the view is stored in a field.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[16];
        this.mboundView16.setTag(null);
        // The same tag clearing, for the views held in superclass fields.
        this.allAgreeButton.setTag(null);
        this.backButton.setTag(null);
        this.clearCodeInputButton.setTag(null);
        this.codeInput.setTag(null);
        this.emailInput.setTag(null);
        this.marketingAgreeButton.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.openFullMarketingButton.setTag(null);
        this.openFullPpButton.setTag(null);
        this.openFullTermsButton.setTag(null);
        this.passwordInput.setTag(null);
        this.privacyAgreeButton.setTag(null);
        this.requestCodeAgainButton.setTag(null);
        this.requestCodeButton.setTag(null);
        this.submitButton.setTag(null);
        this.termsAgreeButton.setTag(null);
        this.toggleAgreementLayoutExpandedButton.setTag(null);
        this.togglePasswordVisibilityButton.setTag(null);
        this.verifyButton.setTag(null);
        // Tags the root view with this binding so the binding can be found from the root later.
        setRootTag(root);
        // listeners
        mCallback15 = new co.meldalix.android.generated.callback.OnClickListener(this, 15);
        // Each listener carries the number that _internalCallbackOnClick switches on. That number
        // must stay in step with its case there and with the button the listener is attached to in
        // executeBindings.
        mCallback11 = new co.meldalix.android.generated.callback.OnClickListener(this, 11);
        mCallback6 = new co.meldalix.android.generated.callback.OnClickListener(this, 6);
        mCallback2 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback12 = new co.meldalix.android.generated.callback.OnClickListener(this, 12);
        mCallback9 = new co.meldalix.android.generated.callback.OnClickListener(this, 9);
        mCallback5 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        mCallback1 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback13 = new co.meldalix.android.generated.callback.OnClickListener(this, 13);
        mCallback8 = new co.meldalix.android.generated.callback.OnClickListener(this, 8);
        mCallback4 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        mCallback14 = new co.meldalix.android.generated.callback.OnClickListener(this, 14);
        mCallback10 = new co.meldalix.android.generated.callback.OnClickListener(this, 10);
        mCallback7 = new co.meldalix.android.generated.callback.OnClickListener(this, 7);
        mCallback3 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist because the first pass, driven by bit 0x20, attaches them
        // to the buttons.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x20 alone. That is enough for a full refresh: 0x20 is part
     * of every mask executeBindings tests (0x31, 0x32, 0x34, 0x38, 0x3f). It is also the only bit
     * that attaches the click and text listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the -1L the field starts with, so the first
                // pass sees exactly 0x20.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass has run. It returns true again whenever
     * a setter or observer has set a bit since the last pass.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id setVm passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (6 == variableId) {
            // Throws ClassCastException if a non-null object of another type is passed.
            setVm((co.meldalix.android.ui.auth.EmailSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x10. Because 0x10 is in every data mask, the next pass
     * re-reads all four observables and re-registers their observers against this view model. This
     * also happens when the same instance is set again.
     */
    @Override
    public void setVm(@androidx.annotation.Nullable co.meldalix.android.ui.auth.EmailSignUpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the vm variable changed, then requests a pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to the
     * registration calls in executeBindings: 0 email LiveData, 1 uiState StateFlow, 2 code
     * LiveData, 3 password LiveData. A true result makes the base class request a rebind; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast is valid only because slot 0 is registered with the email
                // LiveData and nothing else.
                return onChangeVmEmailInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.EmailSignUpUiState>) object, fieldId);
            case 2 :
                return onChangeVmCodeInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPasswordInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to the whole-object id BR._all and sets bit 0x1, which selects the email text
     * block. Any other field id returns false and changes nothing.
     */
    private boolean onChangeVmEmailInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailInputBinding, int fieldId) {
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. The whole state object is re-read, so one change inside it refreshes every
     * state-driven view in the next pass.
     */
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.EmailSignUpUiState> vmUiState, int fieldId) {
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which selects only the code text block unless other bits are also set.
     */
    private boolean onChangeVmCodeInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> vmCodeInputBinding, int fieldId) {
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which selects only the password text block unless other bits are also set.
     */
    private boolean onChangeVmPasswordInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordInputBinding, int fieldId) {
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits used below: 0x1 email text, 0x2 uiState, 0x4 code text, 0x8 password text, 0x10 view
     * model set, 0x20 full refresh. Each block tests the bits that feed it. For example, email
     * uses 0x31 (0x1, 0x10 or 0x20), so a change to the code text alone (0x4) leaves the email and
     * state views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the same lock the setters use. A change arriving
        // during the pass sets fresh bits and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once so the whole pass works on one view model even if setVm runs meanwhile.
        co.meldalix.android.ui.auth.EmailSignUpViewModel vm = mVm;
        // These defaults stand for a missing view model, LiveData or state snapshot: null text,
        // false flags, icon 0 and null text-area states. False flags then map to GONE below.
        java.lang.String vmEmailInputBindingGetValue = null;
        java.lang.String vmCodeInputBindingGetValue = null;
        java.lang.String vmPasswordInputBindingGetValue = null;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.EmailSignUpUiState> vmUiState = null;
        co.meldalix.android.ui.model.auth.EmailSignUpUiState vmUiStateValue = null;
        boolean vmUiStateValueIsRequestCodeOnProgress = false;
        boolean vmUiStateValueIsPrivacyChecked = false;
        java.lang.String vmUiStateValuePasswordInputErrorText = null;
        boolean vmUiStateValueIsEmailVerifiedIconVisible = false;
        int vmUiStateValueTogglePasswordVisibilityButtonIcon = 0;
        java.lang.String vmUiStateValueEmailInputErrorText = null;
        boolean vmUiStateValueTermsChecked = false;
        int vmUiStateValueToggleAgreementLayoutExpandedButtonIcon = 0;
        boolean vmUiStateValueIsSignUpLayoutVisible = false;
        boolean vmUiStateValueIsAgreementLayoutExpanded = false;
        boolean vmUiStateValueIsRequestCodeButtonVisible = false;
        boolean vmUiStateValueIsSignUpOnProgress = false;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateValuePasswordTextAreaState = null;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateValueCodeTextAreaState = null;
        boolean vmUiStateValueAllChecked = false;
        boolean vmUiStateValueIsMarketingChecked = false;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateValueEmailTextAreaState = null;
        java.lang.String vmUiStateValueCodeInputErrorText = null;
        boolean vmUiStateValueIsVerificationCodeInputLayoutVisible = false;
        boolean vmUiStateValueIsAgreementLayoutVisible = false;
        boolean vmUiStateValueIsSubmitButtonEnabled = false;
        boolean vmUiStateValuePasswordInputErrorTextJavaLangObjectNull = false;
        boolean vmUiStateValueEmailInputErrorTextJavaLangObjectNull = false;
        boolean vmUiStateValueCodeInputErrorTextJavaLangObjectNull = false;
        int vmUiStateValueEmailVerifiedIconVisibility = 0;
        int vmUiStateValueSignUpLayoutVisibility = 0;
        int vmUiStateValueAgreementLayoutExpandedVisibility = 0;
        int vmUiStateValueRequestCodeButtonVisibility = 0;
        int vmUiStateValueVerificationCodeInputLayoutVisibility = 0;
        int vmUiStateValueAgreementLayoutVisibility = 0;
        int vmUiStateValuePasswordInputErrorVisibility = 0;
        int vmUiStateValueEmailInputErrorVisibility = 0;
        int vmUiStateValueCodeInputErrorVisibility = 0;

        // 0x3f covers all six bits. When none is set, every local keeps its default, and every
        // later block is skipped because its mask is also clear.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The email block runs for bits 0x1, 0x10 or 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read Vm.emailInputBinding
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailInputBinding = null;
                    vmEmailInputBinding = (vm != null) ? vm.getEmailInputBinding() : null;

                    // Registers slot 0 on the current LiveData, dropping any earlier registration
                    // in that slot. When the view model or its LiveData is null, slot 0 is left
                    // unobserved.
                    updateLiveDataRegistration(0, vmEmailInputBinding);


                    if (vmEmailInputBinding != null) {
                        // read Vm.emailInputBinding.getValue()
                        vmEmailInputBindingGetValue = vmEmailInputBinding.getValue();
                    }
            }
            // The state block runs for bits 0x2, 0x10 or 0x20. Everything it computes is applied
            // later in the matching 0x32 block, after the listener block.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read Vm.uiState
                        vmUiState = vm.getUiState();
                    }

                    // Slot 1 observes the StateFlow, so new emissions come back through
                    // onChangeVmUiState as bit 0x2.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmUiState);


                    // value is the flow's current snapshot. Later emissions arrive through
                    // onChangeVmUiState and trigger a new pass.
                    if (vmUiState != null) {
                        // read Vm.uiState.getValue()
                        vmUiStateValue = vmUiState.getValue();
                    }


                    // All fields come from one snapshot, so the views never mix values from two
                    // states.
                    if (vmUiStateValue != null) {
                        // read Vm.uiState.value.requestCodeOnProgress
                        vmUiStateValueIsRequestCodeOnProgress = vmUiStateValue.isRequestCodeOnProgress();
                        // read Vm.uiState.value.privacyChecked
                        vmUiStateValueIsPrivacyChecked = vmUiStateValue.isPrivacyChecked();
                        // read Vm.uiState.value.passwordInputErrorText
                        vmUiStateValuePasswordInputErrorText = vmUiStateValue.getPasswordInputErrorText();
                        // read Vm.uiState.value.emailVerifiedIconVisible
                        vmUiStateValueIsEmailVerifiedIconVisible = vmUiStateValue.isEmailVerifiedIconVisible();
                        // read Vm.uiState.value.togglePasswordVisibilityButtonIcon
                        vmUiStateValueTogglePasswordVisibilityButtonIcon = vmUiStateValue.getTogglePasswordVisibilityButtonIcon();
                        // read Vm.uiState.value.emailInputErrorText
                        vmUiStateValueEmailInputErrorText = vmUiStateValue.getEmailInputErrorText();
                        // read Vm.uiState.value.termsChecked
                        vmUiStateValueTermsChecked = vmUiStateValue.isTermsChecked();
                        // read Vm.uiState.value.toggleAgreementLayoutExpandedButtonIcon
                        vmUiStateValueToggleAgreementLayoutExpandedButtonIcon = vmUiStateValue.getToggleAgreementLayoutExpandedButtonIcon();
                        // read Vm.uiState.value.signUpLayoutVisible
                        vmUiStateValueIsSignUpLayoutVisible = vmUiStateValue.isSignUpLayoutVisible();
                        // read Vm.uiState.value.agreementLayoutExpanded
                        vmUiStateValueIsAgreementLayoutExpanded = vmUiStateValue.isAgreementLayoutExpanded();
                        // read Vm.uiState.value.requestCodeButtonVisible
                        vmUiStateValueIsRequestCodeButtonVisible = vmUiStateValue.isRequestCodeButtonVisible();
                        // read Vm.uiState.value.signUpOnProgress
                        vmUiStateValueIsSignUpOnProgress = vmUiStateValue.isSignUpOnProgress();
                        // read Vm.uiState.value.passwordTextAreaState
                        vmUiStateValuePasswordTextAreaState = vmUiStateValue.getPasswordTextAreaState();
                        // read Vm.uiState.value.codeTextAreaState
                        vmUiStateValueCodeTextAreaState = vmUiStateValue.getCodeTextAreaState();
                        // read Vm.uiState.value.allChecked
                        vmUiStateValueAllChecked = vmUiStateValue.isAllChecked();
                        // read Vm.uiState.value.marketingChecked
                        vmUiStateValueIsMarketingChecked = vmUiStateValue.isMarketingChecked();
                        // read Vm.uiState.value.emailTextAreaState
                        vmUiStateValueEmailTextAreaState = vmUiStateValue.getEmailTextAreaState();
                        // read Vm.uiState.value.codeInputErrorText
                        vmUiStateValueCodeInputErrorText = vmUiStateValue.getCodeInputErrorText();
                        // read Vm.uiState.value.verificationCodeInputLayoutVisible
                        vmUiStateValueIsVerificationCodeInputLayoutVisible = vmUiStateValue.isVerificationCodeInputLayoutVisible();
                        // read Vm.uiState.value.agreementLayoutVisible
                        vmUiStateValueIsAgreementLayoutVisible = vmUiStateValue.isAgreementLayoutVisible();
                        // read Vm.uiState.value.submitButtonEnabled
                        vmUiStateValueIsSubmitButtonEnabled = vmUiStateValue.isSubmitButtonEnabled();
                    }
                // These branches set extra bits, such as 0x80 when the verified icon is visible
                // and 0x40 when not, only in the local copy. mDirtyFlags never receives them.
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueIsEmailVerifiedIconVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueIsSignUpLayoutVisible) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueIsAgreementLayoutExpanded) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueIsRequestCodeButtonVisible) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueIsVerificationCodeInputLayoutVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueIsAgreementLayoutVisible) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                    // read Vm.uiState.value.passwordInputErrorText != null
                    vmUiStateValuePasswordInputErrorTextJavaLangObjectNull = (vmUiStateValuePasswordInputErrorText) != (null);
                    // read Vm.uiState.value.emailVerifiedIconVisible ? View.VISIBLE : View.GONE
                    vmUiStateValueEmailVerifiedIconVisibility = (vmUiStateValueIsEmailVerifiedIconVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Vm.uiState.value.emailInputErrorText != null
                    vmUiStateValueEmailInputErrorTextJavaLangObjectNull = (vmUiStateValueEmailInputErrorText) != (null);
                    // read Vm.uiState.value.signUpLayoutVisible ? View.VISIBLE : View.GONE
                    vmUiStateValueSignUpLayoutVisibility = (vmUiStateValueIsSignUpLayoutVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Vm.uiState.value.agreementLayoutExpanded ? View.VISIBLE : View.GONE
                    vmUiStateValueAgreementLayoutExpandedVisibility = (vmUiStateValueIsAgreementLayoutExpanded) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Vm.uiState.value.requestCodeButtonVisible ? View.VISIBLE : View.GONE
                    vmUiStateValueRequestCodeButtonVisibility = (vmUiStateValueIsRequestCodeButtonVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Vm.uiState.value.codeInputErrorText != null
                    vmUiStateValueCodeInputErrorTextJavaLangObjectNull = (vmUiStateValueCodeInputErrorText) != (null);
                    // read Vm.uiState.value.verificationCodeInputLayoutVisible ? View.VISIBLE : View.GONE
                    vmUiStateValueVerificationCodeInputLayoutVisibility = (vmUiStateValueIsVerificationCodeInputLayoutVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Vm.uiState.value.agreementLayoutVisible ? View.VISIBLE : View.GONE
                    vmUiStateValueAgreementLayoutVisibility = (vmUiStateValueIsAgreementLayoutVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Each error view depends on nullness of its text, not its content. For example,
                // an emailInputErrorText of "Invalid email" gives true and VISIBLE with that text
                // shown. Null gives false and GONE, so the view takes no space.
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValuePasswordInputErrorTextJavaLangObjectNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueEmailInputErrorTextJavaLangObjectNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if((dirtyFlags & 0x32L) != 0) {
                        if(vmUiStateValueCodeInputErrorTextJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                    // read Vm.uiState.value.passwordInputErrorText != null ? View.VISIBLE : View.GONE
                    vmUiStateValuePasswordInputErrorVisibility = (vmUiStateValuePasswordInputErrorTextJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Vm.uiState.value.emailInputErrorText != null ? View.VISIBLE : View.GONE
                    vmUiStateValueEmailInputErrorVisibility = (vmUiStateValueEmailInputErrorTextJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Vm.uiState.value.codeInputErrorText != null ? View.VISIBLE : View.GONE
                    vmUiStateValueCodeInputErrorVisibility = (vmUiStateValueCodeInputErrorTextJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The code text block runs for bits 0x4, 0x10 or 0x20 and reads only the LiveData's
            // current value.
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmCodeInputBinding = null;

                    if (vm != null) {
                        // read Vm.codeInputBinding
                        vmCodeInputBinding = vm.getCodeInputBinding();
                    }

                    // Slot 2 observes the code LiveData, so its changes come back as bit 0x4.
                    updateLiveDataRegistration(2, vmCodeInputBinding);


                    if (vmCodeInputBinding != null) {
                        // read Vm.codeInputBinding.getValue()
                        vmCodeInputBindingGetValue = vmCodeInputBinding.getValue();
                    }
            }
            // The password block runs for bits 0x8, 0x10 or 0x20. Its LiveData is registered in
            // slot 3, so changes come back as bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordInputBinding = null;

                    if (vm != null) {
                        // read Vm.passwordInputBinding
                        vmPasswordInputBinding = vm.getPasswordInputBinding();
                    }

                    updateLiveDataRegistration(3, vmPasswordInputBinding);


                    if (vmPasswordInputBinding != null) {
                        // read Vm.passwordInputBinding.getValue()
                        vmPasswordInputBindingGetValue = vmPasswordInputBinding.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh (0x20). A new view model does not need
            // them again because each listener reads mVm when it fires.
            this.allAgreeButton.setOnClickListener(this.mCallback7);
            this.backButton.setOnClickListener(this.mCallback1);
            this.clearCodeInputButton.setOnClickListener(this.mCallback3);
            // These text listeners let edits in the three inputs reach the inverse listeners at
            // the end of the class, which write the text into the view model.
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.codeInput, codeInputtextAttrChanged);
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.emailInput, emailInputtextAttrChanged);
            this.marketingAgreeButton.setOnClickListener(this.mCallback13);
            this.openFullMarketingButton.setOnClickListener(this.mCallback14);
            this.openFullPpButton.setOnClickListener(this.mCallback12);
            this.openFullTermsButton.setOnClickListener(this.mCallback10);
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.passwordInput, passwordInputtextAttrChanged);
            this.privacyAgreeButton.setOnClickListener(this.mCallback11);
            this.requestCodeAgainButton.setOnClickListener(this.mCallback5);
            this.requestCodeButton.setOnClickListener(this.mCallback2);
            this.submitButton.setOnClickListener(this.mCallback15);
            this.termsAgreeButton.setOnClickListener(this.mCallback9);
            this.toggleAgreementLayoutExpandedButton.setOnClickListener(this.mCallback8);
            this.togglePasswordVisibilityButton.setOnClickListener(this.mCallback6);
            this.verifyButton.setOnClickListener(this.mCallback4);
        }
        // Pushes the current code text into the input. The text is null when there is no view
        // model or LiveData.
        if ((dirtyFlags & 0x34L) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.codeInput, vmCodeInputBindingGetValue);
        }
        // Applies the state snapshot. Visibility, error texts, check marks, text-area states,
        // loading flags, the enabled state and icons all come from the same uiState value.
        if ((dirtyFlags & 0x32L) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.codeInput, vmUiStateValueCodeTextAreaState);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.emailInput, vmUiStateValueEmailTextAreaState);
            this.mboundView12.setVisibility(vmUiStateValueSignUpLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmUiStateValuePasswordInputErrorText);
            this.mboundView15.setVisibility(vmUiStateValuePasswordInputErrorVisibility);
            this.mboundView16.setVisibility(vmUiStateValueAgreementLayoutVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, vmUiStateValueAllChecked);
            this.mboundView20.setVisibility(vmUiStateValueAgreementLayoutExpandedVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView22, vmUiStateValueTermsChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView25, vmUiStateValueIsPrivacyChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView28, vmUiStateValueIsMarketingChecked);
            this.mboundView3.setVisibility(vmUiStateValueEmailVerifiedIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUiStateValueEmailInputErrorText);
            this.mboundView4.setVisibility(vmUiStateValueEmailInputErrorVisibility);
            this.mboundView6.setVisibility(vmUiStateValueVerificationCodeInputLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmUiStateValueCodeInputErrorText);
            this.mboundView9.setVisibility(vmUiStateValueCodeInputErrorVisibility);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.passwordInput, vmUiStateValuePasswordTextAreaState);
            // The request-code button takes both its visibility and its loading indicator from
            // state. The submit button takes its enabled state and loading indicator.
            this.requestCodeButton.setVisibility(vmUiStateValueRequestCodeButtonVisibility);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.requestCodeButton, vmUiStateValueIsRequestCodeOnProgress);
            this.submitButton.setEnabled(vmUiStateValueIsSubmitButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.submitButton, vmUiStateValueIsSignUpOnProgress);
            // Icons are passed as ints from state and are 0 when no snapshot was available.
            co.meldalix.android.utils.common.BindingAdapterKt.setIcon(this.toggleAgreementLayoutExpandedButton, vmUiStateValueToggleAgreementLayoutExpandedButtonIcon);
            co.meldalix.android.utils.common.BindingAdapterKt.setIcon(this.togglePasswordVisibilityButton, vmUiStateValueTogglePasswordVisibilityButtonIcon);
        }
        // Pushes the email text for bits 0x1, 0x10 or 0x20.
        if ((dirtyFlags & 0x31L) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.emailInput, vmEmailInputBindingGetValue);
        }
        // Pushes the password text for bits 0x8, 0x10 or 0x20.
        if ((dirtyFlags & 0x38L) != 0) {

            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.passwordInput, vmPasswordInputBindingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        co.meldalix.android.ui.auth.EmailSignUpViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);
        // sourceId is the number each listener was built with. Each case calls one view-model
        // method and does nothing when mVm is null, so a click before setVm, or after setVm(null),
        // is dropped.
        switch(sourceId) {
            // From backButton.
            case 1: {
                if (vmJavaLangObjectNull) {
                    vm.quit();
                }
                break;
            }
            // From requestCodeButton.
            case 2: {
                if (vmJavaLangObjectNull) {
                    vm.requestCode();
                }
                break;
            }
            // From clearCodeInputButton.
            case 3: {
                if (vmJavaLangObjectNull) {
                    vm.clearCodeInput();
                }
                break;
            }
            // From verifyButton.
            case 4: {
                if (vmJavaLangObjectNull) {
                    vm.verifyCode();
                }
                break;
            }
            // From requestCodeAgainButton.
            case 5: {
                if (vmJavaLangObjectNull) {
                    vm.requestCodeAgain();
                }
                break;
            }
            // From togglePasswordVisibilityButton.
            case 6: {
                if (vmJavaLangObjectNull) {
                    vm.togglePasswordHidden();
                }
                break;
            }
            // From allAgreeButton; the all-agree check box itself follows state only.
            case 7: {
                if (vmJavaLangObjectNull) {
                    vm.toggleAllChecked();
                }
                break;
            }
            // From toggleAgreementLayoutExpandedButton.
            case 8: {
                if (vmJavaLangObjectNull) {
                    vm.toggleAgreementLayoutExpanded();
                }
                break;
            }
            // From termsAgreeButton.
            case 9: {
                if (vmJavaLangObjectNull) {
                    vm.toggleTermsChecked();
                }
                break;
            }
            // From openFullTermsButton.
            case 10: {
                if (vmJavaLangObjectNull) {
                    vm.openTerms();
                }
                break;
            }
            // From privacyAgreeButton.
            case 11: {
                if (vmJavaLangObjectNull) {
                    vm.togglePrivacyChecked();
                }
                break;
            }
            // From openFullPpButton.
            case 12: {
                if (vmJavaLangObjectNull) {
                    vm.openPp();
                }
                break;
            }
            // From marketingAgreeButton.
            case 13: {
                if (vmJavaLangObjectNull) {
                    vm.toggleMarketingChecked();
                }
                break;
            }
            // From openFullMarketingButton.
            case 14: {
                if (vmJavaLangObjectNull) {
                    vm.openMarketing();
                }
                break;
            }
            // From submitButton.
            case 15: {
                if (vmJavaLangObjectNull) {
                    vm.submit();
                }
                break;
            }
            // An id with no case is ignored.
            default:
                break;
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when codeInput reports a text change. It reads the text back through getTextBinding
        // and stores it in the view model's code LiveData. While slot 2 observes that LiveData,
        // the store returns as bit 0x4 and a pass pushes the value into the input.
        @Override
        public void onChange() {
            // Inverse of vm.codeInputBinding.value
            //         is vm.codeInputBinding.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(codeInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            co.meldalix.android.ui.auth.EmailSignUpViewModel vm = mVm;
            // vm.codeInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCodeInputBinding = null;
            // vm.codeInputBinding != null
            boolean vmCodeInputBindingJavaLangObjectNull = false;



            // An edit with no view model, or whose code LiveData is null, is dropped rather than
            // stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCodeInputBinding = vm.getCodeInputBinding();

                vmCodeInputBindingJavaLangObjectNull = (vmCodeInputBinding) != (null);
                if (vmCodeInputBindingJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, and here it is called
                    // directly from the view's change event.
                    vmCodeInputBinding.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when emailInput reports a text change and stores the text in the email LiveData. While
     * slot 0 observes it, the store returns as bit 0x1.
     */
    private androidx.databinding.InverseBindingListener emailInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.emailInputBinding.value
            //         is vm.emailInputBinding.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(emailInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            co.meldalix.android.ui.auth.EmailSignUpViewModel vm = mVm;
            // vm.emailInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailInputBinding = null;
            // vm.emailInputBinding != null
            boolean vmEmailInputBindingJavaLangObjectNull = false;



            // An edit is dropped when there is no view model or no email LiveData.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmailInputBinding = vm.getEmailInputBinding();

                vmEmailInputBindingJavaLangObjectNull = (vmEmailInputBinding) != (null);
                if (vmEmailInputBindingJavaLangObjectNull) {




                    vmEmailInputBinding.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when passwordInput reports a text change and stores the text in the password LiveData.
     * While slot 3 observes it, the store returns as bit 0x8.
     */
    private androidx.databinding.InverseBindingListener passwordInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordInputBinding.value
            //         is vm.passwordInputBinding.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(passwordInput);
            // localize variables for thread safety
            // vm.passwordInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordInputBinding = null;
            // vm
            co.meldalix.android.ui.auth.EmailSignUpViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.passwordInputBinding != null
            boolean vmPasswordInputBindingJavaLangObjectNull = false;



            // An edit is dropped when there is no view model or no password LiveData.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPasswordInputBinding = vm.getPasswordInputBinding();

                vmPasswordInputBindingJavaLangObjectNull = (vmPasswordInputBinding) != (null);
                if (vmPasswordInputBindingJavaLangObjectNull) {




                    vmPasswordInputBinding.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
