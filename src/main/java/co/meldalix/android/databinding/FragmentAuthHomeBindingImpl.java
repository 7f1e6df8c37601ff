/*
 * Connects the auth home layout to an AuthHomeViewModel. executeBindings reads the view model's
 * uiState StateFlow to set the Google button's enabled and loading flags and to show or hide the
 * container of view 1. Two click listeners forward taps on the email login and email sign-up
 * buttons to the view model. The dirty word uses 0x1 for a state emission, 0x2 for a new view
 * model and 0x4 for a full rebind, and it is read and cleared under synchronized(this) at the
 * start of each pass. The listeners read mVm at tap time, so they act on whatever view model is
 * set then.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentAuthHomeBindingImpl extends FragmentAuthHomeBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // logo, appleButton and guideline are found by id into slots 5 to 7 and are handed to the
        // parent without any binding expression; slots 0 to 4 are the bound views.
        sViewsWithIds.put(co.meldalix.android.R.id.logo, 5);
        sViewsWithIds.put(co.meldalix.android.R.id.appleButton, 6);
        sViewsWithIds.put(co.meldalix.android.R.id.guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public FragmentAuthHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 to 4 for views located by tag, 5 to 7 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: appleButton comes from slot 6,
        // emailLoginButton from 3, emailSignUpButton from 4, googleButton from 2, guideline from 7
        // and logo from 5.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (co.meldalix.android.ui.component.DlButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Only views located by binding tag have their tag cleared; appleButton, guideline and
        // logo keep theirs.
        this.emailLoginButton.setTag(null);
        this.emailSignUpButton.setTag(null);
        this.googleButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback97 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 or 0x2 bits, which is harmless because 0x4
                // alone selects every branch in executeBindings, including the listener branch.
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
        // Only variable id 6, the view model, is accepted; other ids return false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.auth.AuthHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable co.meldalix.android.ui.auth.AuthHomeViewModel Vm) {
        // A null view model is accepted. The next pass then disables the Google button, passes
        // false as its loading flag and hides view 1, and later taps on the email buttons do
        // nothing.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.AuthHomeUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.AuthHomeUiState> VmUiState, int fieldId) {
        // Only a whole-value change (fieldId 0) of the observed uiState flow sets bit 0x1 and
        // returns true to request a rebind; other field ids return false.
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
        // The snapshot and clear happen under one lock, so a change during this pass leaves a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.auth.AuthHomeViewModel Vm = mVm;
        // read vm.uiState.value.signUpGuideTooltipVisible
        boolean VmUiStateValueSignUpGuideTooltipVisible = false;
        // read vm.uiState.value.googleLoginButtonEnabled
        boolean VmUiStateValueGoogleLoginButtonEnabled = false;
        // read vm.uiState.value.googleLoginButtonLoading
        boolean VmUiStateValueGoogleLoginButtonLoading = false;
        // All three bits re-read the state because every bound value depends on vm.uiState. For
        // example, a state emission leaves 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // read vm.uiState
                kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.auth.AuthHomeUiState> VmUiState = null;
                // read vm.uiState.value
                co.meldalix.android.ui.model.auth.AuthHomeUiState VmUiStateValue = null;
                // read vm.uiState
                VmUiState = (Vm != null) ? Vm.getUiState() : null;
                // Keeps local field 0 on the flow of the current view model, so replacing or
                // clearing the view model moves or drops the observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmUiState);
                // read vm.uiState != null ? vm.uiState.getValue() : null
                VmUiStateValue = (VmUiState != null) ? VmUiState.getValue() : null;
                // read vm.uiState.value.signUpGuideTooltipVisible
                VmUiStateValueSignUpGuideTooltipVisible = (VmUiStateValue != null) ? VmUiStateValue.isSignUpGuideTooltipVisible() : false;

                if ((dirtyFlags & 0x7L) != 0) {
                    if (VmUiStateValueSignUpGuideTooltipVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read vm.uiState.value.googleLoginButtonEnabled
                VmUiStateValueGoogleLoginButtonEnabled = (VmUiStateValue != null) ? VmUiStateValue.isGoogleLoginButtonEnabled() : false;


                // read vm.uiState.value.googleLoginButtonLoading
                VmUiStateValueGoogleLoginButtonLoading = (VmUiStateValue != null) ? VmUiStateValue.isGoogleLoginButtonLoading() : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The enabled and loading flags are read and pushed separately; neither is derived
            // from the other.
            this.googleButton.setEnabled(VmUiStateValueGoogleLoginButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.googleButton, VmUiStateValueGoogleLoginButtonLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE, so the hidden container takes no space. For example, a
            // tooltip flag of false gives View.GONE.
            this.mboundView1.setVisibility(VmUiStateValueSignUpGuideTooltipVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The listeners depend on nothing observable, so only the full-rebind bit 0x4 attaches
        // them. A new view model or a state change leaves them in place, because they read mVm
        // when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.emailLoginButton.setOnClickListener(mCallback97);
            this.emailSignUpButton.setOnClickListener(mCallback98);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.auth.AuthHomeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A tap while no view model is set is dropped.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source id 2 is mCallback98, attached to emailSignUpButton.
                    vm.beginEmailSignUp();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.auth.AuthHomeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // As above, a login tap with no view model set does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source id 1 is mCallback97, attached to emailLoginButton.
                    vm.beginEmailLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
