/*
 * Pushes ClubInfoConfigViewModel state into the club info form and forwards the rollback button
 * click. setVm and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * claims those bits and observes the model's uiState StateFlow as local field 0. It then writes
 * the name and description text and area states, the visibility of the clear and rollback buttons,
 * and the submit button's enabled and loading flags. Each new state value re-enters through
 * onFieldChange, which sets the uiState bit for the next pass. Rollback clicks reach
 * _internalCallbackOnClick, which reads mVm at that moment and calls rollbackWallPaper on it.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;

public class FragmentClubInfoConfigBindingImpl extends FragmentClubInfoConfigBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a binding expression get fixed slots 6 to 11 here. Slots 0 to 5 hold the
        // root and the bound views, which are found by their tags.
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
        sViewsWithIds.put(R.id.wallPaperImageView, 8);
        sViewsWithIds.put(R.id.profileImageView, 9);
        sViewsWithIds.put(R.id.editProfileImageButton, 10);
        sViewsWithIds.put(R.id.editWallPaperLabel, 11);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The one listener for the rollback button. It is created once in the constructor and attached
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public FragmentClubInfoConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots in all: the root at 0, the bound views at 1 to 5 and the id-only views at 6 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentClubInfoConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order, so each cast must match its slot. For
        // example, clubNameInput comes from slot 3 and submitButton from slot 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[5]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (co.meldalix.android.ui.component.DlButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (co.meldalix.android.ui.component.DlButton) bindings[2]
            );
        // These bound views are reached through the fields that super has just assigned.
        this.clubDescriptionInput.setTag(null);
        this.clubNameInput.setTag(null);
        this.clubNameInputClearButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.wallPaperRollbackButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // The listener must exist before this call, because the first bind attaches it when bit
        // 0x4 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers both the state pass and the listener attachment in
                // executeBindings.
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
        // 6 is the variable id of vm
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.infoConfig.ClubInfoConfigViewModel) variable);
        }
        else {
            // Any other id is rejected, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.infoConfig.ClubInfoConfigViewModel Vm) {
        // Bit 0x2, not 0x4, re-reads the state in full without reattaching the click listener.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the vm property id, the same one setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the uiState flow registered in executeBindings, and the cast
                // relies on that registration.
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubInfoConfigUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubInfoConfigUiState> VmUiState, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 covers all properties. The bit then forces a full re-read of the
                    // state.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap-and-clear under the lock. A state emission during this pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUiStateGetValueClubNameInput = null;
        java.lang.String vmUiStateGetValueClubDescriptionInput = null;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateGetValueClubNameTextAreaState = null;
        boolean vmUiStateGetValueIsClubNameInputClearButtonVisible = false;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateGetValueClubDescriptionTextAreaState = null;
        boolean vmUiStateGetValueIsWallPaperRollbackButtonVisible = false;
        boolean vmUiStateGetValueIsSubmitButtonEnabled = false;
        co.meldalix.android.ui.model.club.ClubInfoConfigUiState vmUiStateGetValue = null;
        boolean vmUiStateGetValueIsSubmitButtonLoading = false;
        int vmUiStateGetValueIsWallPaperRollbackButtonVisibleViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubInfoConfigUiState> vmUiState = null;
        int vmUiStateGetValueIsClubNameInputClearButtonVisibleViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.club.infoConfig.ClubInfoConfigViewModel vm = mVm;

        // Any of the uiState, vm or full-rebind bits invalidates every value below, because all of
        // them come from the same state object.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Moves observation to the current flow. With a null model, it releases the old
                // flow so a replaced model no longer drives this form.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateGetValue = vmUiState.getValue();
                }


                // Without a state value, every local keeps its default: null texts and area
                // states, and all flags false. Both optional buttons then end GONE, and submit is
                // disabled and not loading.
                if (vmUiStateGetValue != null) {
                    // read vm.uiState.getValue().clubNameTextAreaState
                    vmUiStateGetValueClubNameTextAreaState = vmUiStateGetValue.getClubNameTextAreaState();
                    // read vm.uiState.getValue().isWallPaperRollbackButtonVisible()
                    vmUiStateGetValueIsWallPaperRollbackButtonVisible = vmUiStateGetValue.isWallPaperRollbackButtonVisible();
                    // read vm.uiState.getValue().clubNameInput
                    vmUiStateGetValueClubNameInput = vmUiStateGetValue.getClubNameInput();
                    // read vm.uiState.getValue().clubDescriptionInput
                    vmUiStateGetValueClubDescriptionInput = vmUiStateGetValue.getClubDescriptionInput();
                    // read vm.uiState.getValue().clubDescriptionTextAreaState
                    vmUiStateGetValueClubDescriptionTextAreaState = vmUiStateGetValue.getClubDescriptionTextAreaState();
                    // read vm.uiState.getValue().isSubmitButtonLoading()
                    vmUiStateGetValueIsSubmitButtonLoading = vmUiStateGetValue.isSubmitButtonLoading();
                    // read vm.uiState.getValue().isClubNameInputClearButtonVisible()
                    vmUiStateGetValueIsClubNameInputClearButtonVisible = vmUiStateGetValue.isClubNameInputClearButtonVisible();
                    // read vm.uiState.getValue().isSubmitButtonEnabled()
                    vmUiStateGetValueIsSubmitButtonEnabled = vmUiStateGetValue.isSubmitButtonEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateGetValueIsWallPaperRollbackButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateGetValueIsClubNameInputClearButtonVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.uiState.getValue().isWallPaperRollbackButtonVisible() ? View.VISIBLE : View.GONE
                vmUiStateGetValueIsWallPaperRollbackButtonVisibleViewVISIBLEViewGONE = vmUiStateGetValueIsWallPaperRollbackButtonVisible ? View.VISIBLE : View.GONE;


                // read vm.uiState.getValue().isClubNameInputClearButtonVisible() ? View.VISIBLE : View.GONE
                vmUiStateGetValueIsClubNameInputClearButtonVisibleViewVISIBLEViewGONE = vmUiStateGetValueIsClubNameInputClearButtonVisible ? View.VISIBLE : View.GONE;
        }

        // Example: a state with the clear flag true and the rollback flag false shows the clear
        // button and sets the rollback button to GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                // Each input gets its text first and then its area state, both through helpers in
                // DlTextAreaKt.
                co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.clubDescriptionInput, vmUiStateGetValueClubDescriptionInput);
                co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.clubDescriptionInput, vmUiStateGetValueClubDescriptionTextAreaState);
                co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.clubNameInput, vmUiStateGetValueClubNameInput);
                co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.clubNameInput, vmUiStateGetValueClubNameTextAreaState);
            this.clubNameInputClearButton.setVisibility(vmUiStateGetValueIsClubNameInputClearButtonVisibleViewVISIBLEViewGONE);
                this.submitButton.setEnabled(vmUiStateGetValueIsSubmitButtonEnabled);
                // Enabled and loading are set separately, so the state alone decides any
                // combination of the two.
                co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.submitButton, vmUiStateGetValueIsSubmitButtonLoading);
            this.wallPaperRollbackButton.setVisibility(vmUiStateGetValueIsWallPaperRollbackButtonVisibleViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches the listener. The listener reads mVm at click time, so a
        // later setVm needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.wallPaperRollbackButton.setOnClickListener(mCallback93);
        }
    }
    /**
     * sourceId is not checked, since this binding creates only the callback with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        co.meldalix.android.ui.club.infoConfig.ClubInfoConfigViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is copied to a local first so the check and the call see the same model. With no
        // model, the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.rollbackWallPaper();
        }
    }
    /**
     * Starts with all bits set, so the binding reports pending work until its first pass clears
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.uiState.getValue().isClubNameInputClearButtonVisible() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.uiState.getValue().isClubNameInputClearButtonVisible() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.uiState.getValue().isWallPaperRollbackButtonVisible() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.uiState.getValue().isWallPaperRollbackButtonVisible() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
