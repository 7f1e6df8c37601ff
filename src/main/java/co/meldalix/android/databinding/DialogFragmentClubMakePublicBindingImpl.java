/*
 * Binds the make-public dialog layout to a MakeClubPublicDialogViewModel. The uiState StateFlow
 * decides whether makePublicButton is enabled and loading, and the two buttons' clicks call
 * makePublic or dismiss. setVm, a uiState emission and invalidateAll each set one dirty bit and
 * request a rebind. executeBindings takes and clears the bits, re-registers the StateFlow, reads
 * the current state and updates the button. The click listeners are attached only on a full
 * invalidation.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class DialogFragmentClubMakePublicBindingImpl extends DialogFragmentClubMakePublicBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title and body have ids but no expressions. Slots 0 to 2 hold the root and the two
        // buttons, so mapBindings fills five slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.body, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * mCallback100 has source id 1 and is set on cancelButton; mCallback101 has id 2 and is set on
     * makePublicButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public DialogFragmentClubMakePublicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentClubMakePublicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed sources; slot 0 is uiState. The casts must follow the
        // base constructor's order: body, cancelButton, makePublicButton, title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (co.meldalix.android.ui.component.DlButton) bindings[1]
            , (co.meldalix.android.ui.component.DlButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.makePublicButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback101 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Bit 0x4 also falls inside mask 0x7, so a full invalidation attaches the listeners and
     * applies the state in one pass.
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
     * Accepts only variable id 6; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setVm((co.meldalix.android.ui.club.makePublic.MakeClubPublicDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 rereads and re-registers uiState but skips the listener block, which tests 0x4 only.
     */
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.makePublic.MakeClubPublicDialogViewModel Vm) {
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
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMakePublicDialogUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a new StateFlow value, sets bit 0x1 and returns true to request a rebind.
     */
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMakePublicDialogUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The outer and both inner tests use the same mask 0x7, so any one of the three bits reruns
     * the whole state read. When vm, uiState or its value is null, makePublicButton ends up
     * disabled and not loading.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUiStateIsMakePublicButtonEnabled = false;
        co.meldalix.android.ui.club.makePublic.MakeClubPublicDialogViewModel vm = mVm;
        co.meldalix.android.ui.model.club.ClubMakePublicDialogUiState vmUiStateGetValue = null;
        boolean vmUiStateIsMakePublicButtonLoading = false;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.ClubMakePublicDialogUiState> vmUiState = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (vm != null) {
                        // read vm.uiState
                        vmUiState = vm.getUiState();
                    }
                    // Moves the slot-0 observer to the current StateFlow, or drops it when the
                    // flow is null.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);

                if ((dirtyFlags & 0x7L) != 0) {
                    if (vmUiState != null) {
                        // read vm.uiState.getValue()
                        vmUiStateGetValue = vmUiState.getValue();
                    }


                    if (vmUiStateGetValue != null) {
                        // read vm.uiState.getValue().isMakePublicButtonLoading()
                        vmUiStateIsMakePublicButtonLoading = vmUiStateGetValue.isMakePublicButtonLoading();
                        // read vm.uiState.getValue().isMakePublicButtonEnabled()
                        vmUiStateIsMakePublicButtonEnabled = vmUiStateGetValue.isMakePublicButtonEnabled();
                    }
                }
            }
        }
        // Runs only after invalidateAll, the sole path that sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback100);
            this.makePublicButton.setOnClickListener(mCallback101);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.makePublicButton.setEnabled(vmUiStateIsMakePublicButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.makePublicButton, vmUiStateIsMakePublicButtonLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        co.meldalix.android.ui.club.makePublic.MakeClubPublicDialogViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Source id 2 (makePublicButton) calls makePublic and id 1 (cancelButton) calls dismiss.
        // With no view model bound the click is ignored.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.makePublic()
                    vm.makePublic();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.dismiss()
                    vm.dismiss();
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
    flag mapping end*/
}
