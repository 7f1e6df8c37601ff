/*
 * Binds the club post delete dialog layout to a ClubPostDeleteDialogViewModel. Five views are
 * mapped, the cancel and delete buttons forward clicks to the view model, and the delete button's
 * enabled and loading state follows the view model's uiState StateFlow. setVm and flow emissions
 * set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears those bits,
 * then reads the state and updates the views. Click listeners report back through
 * _internalCallbackOnClick with their source ids.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentClubPostDeleteBindingImpl extends DialogFragmentClubPostDeleteBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and body have no expressions and are found by view id into slots 3 and 4; slots 0
        // to 2 hold the root and the two buttons.
        sViewsWithIds.put(co.meldalix.android.R.id.title, 3);
        sViewsWithIds.put(co.meldalix.android.R.id.body, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback141;

    public DialogFragmentClubPostDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array, indexes 0 to 4, that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentClubPostDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the uiState flow at local field 0. Slot mapping: 4 to body, 1 to
        // cancel, 2 to delete, 3 to title; changing the layout or sViewsWithIds without changing
        // these casts would put the wrong views in the fields.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (co.meldalix.android.ui.component.DlButton) bindings[1]
            , (co.meldalix.android.ui.component.DlButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags used to map these views to slots.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback141 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Must follow the field assignments because it requests the first rebind; it sets the
        // flags to 0x4 only.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is enough for a full pass: it satisfies both the 0x7 and 0x4 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 6, the id setVm also sends to notifyPropertyChanged; other ids
        // return false and change nothing.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel Vm) {
        // Null is accepted; executeBindings then sets the delete button disabled and not loading,
        // and clicks are ignored.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the uiState flow registered in executeBindings; any other local field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogUiState> VmUiState, int fieldId) {
        // Only the whole-object change id marks the 0x1 bit; returning true tells the base class
        // to rebind.
        if (fieldId == co.meldalix.android.BR._all) {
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
        // Swapping and zeroing under the lock keeps a concurrent setVm or emission from being
        // cleared before it is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.uiState
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogUiState> vmUiState = null;
        boolean vmUiStateDeleteButtonEnabled = false;
        co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogUiState vmUiStateValue = null;
        boolean vmUiStateDeleteButtonLoading1 = false;
        // vm
        co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel vm = mVm;

        // Any of the three bits triggers a re-read; for example setVm sets 0x2, which passes here
        // but skips the 0x4 listener block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
            // Moves the observation of local field 0 to the current flow, or to null when no view
            // model is set, on every pass that reaches here.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                // With a null vm, flow or value, enabled and loading stay false.
                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().isDeleteButtonEnabled()
                    vmUiStateDeleteButtonEnabled = vmUiStateValue.isDeleteButtonEnabled();
                    // read vm.uiState.getValue().isDeleteButtonLoading()
                    vmUiStateDeleteButtonLoading1 = vmUiStateValue.isDeleteButtonLoading();
                }
        }
        // Listeners are reattached only on full invalidation, never on a plain state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback140);
            this.deleteButton.setOnClickListener(mCallback141);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both calls run even with default values, so a cleared state disables the delete
            // button and turns off loading.
            this.deleteButton.setEnabled(vmUiStateDeleteButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.deleteButton, vmUiStateDeleteButtonLoading1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the cancel listener and 2 the delete listener, as built in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // If mVm is null when the click arrives, nothing is called.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCancelButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.deletePost();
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
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
