/*
 * Binds the club post hide dialog layout to a ClubPostHideDialogViewModel. All five views are
 * bound: the title, body and config button text come from the current uiState value, built with
 * the root view's Context, and the config button's enabled and loading state also follow that
 * state. Cancel and config clicks are forwarded to the view model. setVm and uiState emissions set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits and updates
 * the views.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentClubPostHideBindingImpl extends DialogFragmentClubPostHideBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: every view here carries an expression or listener, so each
        // fills its own slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;

    public DialogFragmentClubPostHideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 to 4, one per bound view including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentClubPostHideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the uiState flow at local field 0. Slot mapping: 2 to body, 3 to
        // cancel, 4 to config, 1 to title; this order must match the layout for the texts to land
        // in the right views.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (co.meldalix.android.ui.component.DlButton) bindings[3]
            , (co.meldalix.android.ui.component.DlButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // All four child views and the root were tag-mapped, so each tag is cleared.
        this.body.setTag(null);
        this.cancelButton.setTag(null);
        this.configButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback88 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Requests the first rebind after all fields are set; the flags become 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x4 tests in executeBindings, so it alone re-reads
                // the state, resets the texts and reattaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled, the id setVm reports through notifyPropertyChanged;
        // anything else returns false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel Vm) {
        // May be null; the next pass then clears title, body and button text, disables the config
        // button and turns loading off.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only local field is 0, the uiState flow; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogUiState> VmUiState, int fieldId) {
        // Only the whole-object change id sets 0x1; returning true asks the base class for a
        // rebind.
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
            // Reading and zeroing the flags together means changes arriving during the pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.uiState
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogUiState> vmUiState = null;
        boolean vmUiStateConfigButtonEnabled = false;
        co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogUiState vmUiStateValue = null;
        boolean vmUiStateConfigButtonLoading1 = false;
        java.lang.String vmUiStateBuildConfigButtonTextAndroi = null;
        // vm
        co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel vm = mVm;
        java.lang.String vmUiStateBuildTitleAndroidContentCon = null;
        java.lang.String vmUiStateBuildDescriptionAndroidCont = null;

        // Any flag leads to a full re-read of the state; a uiState emission, 0x1, passes here but
        // not the 0x4 listener test.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
            // Re-registers local field 0 against the current flow, which is null when no view
            // model is set.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                // A null vm, flow or value leaves both booleans false and all three strings null.
                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().isConfigButtonEnabled()
                    vmUiStateConfigButtonEnabled = vmUiStateValue.isConfigButtonEnabled();
                    // read vm.uiState.getValue().isConfigButtonLoading()
                    vmUiStateConfigButtonLoading1 = vmUiStateValue.isConfigButtonLoading();
                }


                // The texts are built from the root view's Context, so the state decides the
                // wording while resources come from this layout's context.
                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().buildConfigButtonText(context)
                    vmUiStateBuildConfigButtonTextAndroi = vmUiStateValue.buildConfigButtonText(getRoot().getContext());
                }
            if(vmUiStateValue != null) {
                // read vm.uiState.getValue().buildTitle(context)
                vmUiStateBuildTitleAndroidContentCon = vmUiStateValue.buildTitle(getRoot().getContext());
                // read vm.uiState.getValue().buildDescription(context)
                vmUiStateBuildDescriptionAndroidCont = vmUiStateValue.buildDescription(getRoot().getContext());
            }
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback87);
            this.configButton.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText runs with whatever was read, so a null state empties the body, button and
            // title texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, vmUiStateBuildDescriptionAndroidCont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configButton, vmUiStateBuildConfigButtonTextAndroi);
            // Enabled and loading both come from the same state value read above; with no state
            // the config button is disabled and not loading.
            this.configButton.setEnabled(vmUiStateConfigButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.configButton, vmUiStateConfigButtonLoading1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmUiStateBuildTitleAndroidContentCon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the cancel listener and 2 from the config listener.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm is read once; when it is null the click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCancelButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickConfigButton();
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
