/*
 * Keeps the profile settings views in step with the view model's uiState StateFlow. setVm and
 * StateFlow emissions only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-registers the current flow and reads its value. It then pushes
 * nickname text, text area state, error text, clear-button visibility and submit-button state into
 * the views. mDirtyFlags is shared by those paths and guarded by synchronizing on the binding.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meldalix.android.R;

@SuppressWarnings("unchecked")
public class FragmentClubMemberProfileConfigBindingImpl extends FragmentClubMemberProfileConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 5–9 of the bindings array, for views that have ids but no bound
   * expressions; slots 0–4 hold the root and the views that executeBindings writes to.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbarLayout, 5);
    sViewsWithIds.put(R.id.backButton, 6);
    sViewsWithIds.put(R.id.profileImageView, 7);
    sViewsWithIds.put(R.id.editProfileImageButton, 8);
    sViewsWithIds.put(R.id.buttonLayout, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  public FragmentClubMemberProfileConfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 10-slot array with one entry per indexed view before the private
    // constructor casts each slot to its field type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentClubMemberProfileConfigBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the count of observed sources: slot 0 holds the uiState StateFlow registration that
    // onFieldChange reacts to.
    super(bindingComponent, root, 1
      , (com.google.android.material.button.MaterialButton) bindings[6]
      , (android.widget.FrameLayout) bindings[9]
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[8]
      , (co.meldalix.android.ui.component.DlTextArea) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (co.meldalix.android.ui.component.DlButton) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      );
    this.clearNicknameInputButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.nicknameInput.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // Setting bit 0x4 makes the first executeBindings apply every value, even if setVm is never
    // called, in which case the defaults are used.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing, because bit 0x4 alone already passes the 0x7 mask that
        // guards all of executeBindings.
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
    // Only variable id 6 belongs to this layout; any other id returns false so the caller knows
    // nothing was set.
    if (6 == variableId) {
      setVm((co.meldalix.android.ui.club.setting.ClubMemberProfileConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable co.meldalix.android.ui.club.setting.ClubMemberProfileConfigViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 marks the view model itself as replaced, so the next pass re-reads uiState and
      // moves the slot 0 registration to the new flow.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the only observed slot; a change reported for any other slot counts as no
      // change.
      case 0 :
        return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMemberProfileConfigUiState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMemberProfileConfigUiState> VmUiState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x1 records a new uiState value, and returning true lets the base class schedule a
          // rebind.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives while views are
      // being updated sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmUiStateGetNicknameInput = null;
    co.meldalix.android.ui.component.DlTextArea.TextAreaState vmUiStateGetNicknameTextAreaState = null;
    boolean vmUiStateIsNicknameInputClearButtonVisible = false;
    int BooleanToVisibilityVmUiStateIsNicknameInputClearButtonVisibleViewVISIBLEViewGONE = 0;
    co.meldalix.android.ui.club.setting.ClubMemberProfileConfigViewModel vm = mVm;
    boolean vmUiStateIsSubmitButtonEnabled = false;
    boolean vmUiStateIsSubmitButtonLoading = false;
    kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMemberProfileConfigUiState> vmUiState = null;
    int BooleanToVisibilityVmUiStateGetInputErrorTextErrorViewVISIBLEViewGONE = 0;
    co.meldalix.android.ui.model.club.ClubMemberProfileConfigUiState vmUiStateValue = null;
    java.lang.String vmUiStateGetInputErrorText = null;
    boolean vmUiStateGetInputErrorTextError = false;

    // Each bit in 0x7 (emission 0x1, new view model 0x2, full invalidation 0x4) leads to the same
    // full read, so the whole view state is recomputed together.
    if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Registers vmUiState in observed slot 0 so later emissions reach onFieldChange
                // and set bit 0x1; a new view model's flow takes over the same slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                // If vm, its flow or the current value is null, each local keeps its default: null
                // texts and state and false flags. Both visibilities below then become GONE, and
                // the submit button is disabled and not loading.
                if (vmUiStateValue != null) {
                    // read vm.uiState.value.nicknameTextAreaState
                    vmUiStateGetNicknameTextAreaState = vmUiStateValue.getNicknameTextAreaState();
                    // read vm.uiState.value.nicknameInput
                    vmUiStateGetNicknameInput = vmUiStateValue.getNicknameInput();
                    // read vm.uiState.value.nicknameInputClearButtonVisible
                    vmUiStateIsNicknameInputClearButtonVisible = vmUiStateValue.isNicknameInputClearButtonVisible();
                    // read vm.uiState.value.submitButtonLoading
                    vmUiStateIsSubmitButtonLoading = vmUiStateValue.isSubmitButtonLoading();
                    // read vm.uiState.value.inputErrorText
                    vmUiStateGetInputErrorText = vmUiStateValue.getInputErrorText();
                    // read vm.uiState.value.submitButtonEnabled
                    vmUiStateIsSubmitButtonEnabled = vmUiStateValue.isSubmitButtonEnabled();
                }
        if((dirtyFlags & 0x7L) != 0) {
            if(vmUiStateIsNicknameInputClearButtonVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
                // read BooleanToVisibility(vm.uiState.value.nicknameInputClearButtonVisible)
                BooleanToVisibilityVmUiStateIsNicknameInputClearButtonVisibleViewVISIBLEViewGONE = ((vmUiStateIsNicknameInputClearButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // vm.uiState.value.inputErrorText != null
                vmUiStateGetInputErrorTextError = (vmUiStateGetInputErrorText) != (null);
        if((dirtyFlags & 0x7L) != 0) {
            if(vmUiStateGetInputErrorTextError) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
                // read BooleanToVisibility(vm.uiState.value.inputErrorText != null)
                BooleanToVisibilityVmUiStateGetInputErrorTextErrorViewVISIBLEViewGONE = ((vmUiStateGetInputErrorTextError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x7L) != 0) {

            this.clearNicknameInputButton.setVisibility(BooleanToVisibilityVmUiStateIsNicknameInputClearButtonVisibleViewVISIBLEViewGONE);
            // Example: an inputErrorText of "Too short" sets that text and, being non-null, makes
            // the view VISIBLE; a null value clears the text and hides the view with GONE, so it
            // takes no space.
            TextViewBindingAdapter.setText(this.mboundView3, vmUiStateGetInputErrorText);
            this.mboundView3.setVisibility(BooleanToVisibilityVmUiStateGetInputErrorTextErrorViewVISIBLEViewGONE);

            // The nickname text and its text area state both go through DlTextAreaKt helpers, and
            // the loading flag goes through DlButtonKt, while enabled is set on the button
            // directly.
            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.nicknameInput, vmUiStateGetNicknameInput);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.nicknameInput, vmUiStateGetNicknameTextAreaState);
            this.submitButton.setEnabled(vmUiStateIsSubmitButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.submitButton, vmUiStateIsSubmitButtonLoading);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
