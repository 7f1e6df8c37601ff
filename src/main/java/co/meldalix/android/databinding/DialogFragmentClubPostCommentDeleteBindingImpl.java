/*
 * Binds the club post comment delete dialog layout to a ClubPostCommentDeleteDialogViewModel. It
 * maps the five layout views, wires the cancel and delete buttons to view-model calls, and keeps
 * the delete button's enabled and loading state in step with the view model's uiState StateFlow.
 * setVm and uiState emissions set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and pushes values to the views. Clicks return through
 * _internalCallbackOnClick with the source id each listener was built with. The flags are read and
 * written under the instance lock.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentClubPostCommentDeleteBindingImpl extends DialogFragmentClubPostCommentDeleteBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title and body carry no expressions, so they are found by view id and put at slots 3 and
        // 4 of the array mapBindings returns; the root and both buttons fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.meldalix.android.R.id.title, 3);
        sViewsWithIds.put(co.meldalix.android.R.id.body, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback151;
    private final android.view.View.OnClickListener mCallback152;

    public DialogFragmentClubPostCommentDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots mapBindings fills, indexes 0 to 4, which the private
        // constructor then casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentClubPostCommentDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the uiState flow, registered as local field
        // 0 in executeBindings and handled as case 0 in onFieldChange. The casts send slot 4 to
        // body, 1 to cancel, 2 to delete and 3 to title, so this order must agree with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (co.meldalix.android.ui.component.DlButton) bindings[1]
            , (co.meldalix.android.ui.component.DlButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that served for slot mapping, now that the views are held in fields.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback152 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Runs last so the first rebind sees every field assigned; it replaces the all-ones start
        // value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 alone still passes the 0x7 test in
                // executeBindings, so one pass reattaches the listeners and re-reads every uiState
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll, setVm or a uiState change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the id setVm reports through notifyPropertyChanged, is accepted; any
        // other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.delete.ClubPostCommentDeleteDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.delete.ClubPostCommentDeleteDialogViewModel Vm) {
        // A null view model is allowed; executeBindings then falls back to a disabled, non-loading
        // delete button and clicks do nothing.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState flow registered in executeBindings; it is the only local
        // field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogUiState> VmUiState, int fieldId) {
        // Only the whole-object change signal marks uiState dirty; returning true tells the base
        // class a rebind is needed, while false ignores the event.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.uiState
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogUiState> vmUiState = null;
        boolean vmUiStateDeleteButtonEnabled = false;
        co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogUiState vmUiStateValue = null;
        boolean vmUiStateDeleteButtonLoading1 = false;
        // vm
        co.meldalix.android.ui.club.post.delete.ClubPostCommentDeleteDialogViewModel vm = mVm;

        // 0x7 is the union of all three flags, so values are re-read on any change; a uiState
        // emission sets 0x1, which passes this test but not the 0x4 listener test below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
            // Re-registers local field 0 against the current flow on each pass, so swapping the
            // view model moves observation to the new flow; vmUiState is null when vm is null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                // When vm, its flow or the current value is null, both booleans keep their false
                // defaults.
                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().isDeleteButtonEnabled()
                    vmUiStateDeleteButtonEnabled = vmUiStateValue.isDeleteButtonEnabled();
                    // read vm.uiState.getValue().isDeleteButtonLoading()
                    vmUiStateDeleteButtonLoading1 = vmUiStateValue.isDeleteButtonLoading();
                }
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after later
        // full invalidations, not on each state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback151);
            this.deleteButton.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The values are applied even when they are the false defaults, so a missing state
            // leaves the delete button disabled and not loading.
            this.deleteButton.setEnabled(vmUiStateDeleteButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.deleteButton, vmUiStateDeleteButtonLoading1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener built in the constructor: 1 for the cancel button, 2
        // for the delete button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                co.meldalix.android.ui.club.post.delete.ClubPostCommentDeleteDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm is read once into a local; when no view model is set the click is dropped.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCancelButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.meldalix.android.ui.club.post.delete.ClubPostCommentDeleteDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.deleteComment();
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
