/*
 * Binds the club member list screen to a ClubMemberListViewModel. The search box is two-way bound
 * to the view model's searchInputBinding LiveData, the toolbar description shows the UI state's
 * clubFanCount, and the back button calls quit. Setting vm, a LiveData change or a StateFlow
 * emission each sets a bit in mDirtyFlags and requests a rebind: 0x1 for the search LiveData, 0x2
 * for the UI state flow, 0x4 for vm and 0x8 for a full invalidation. executeBindings then takes
 * and clears those bits and refreshes only the views whose inputs changed, while typed edits
 * travel back through searchInputtextAttrChanged.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class FragmentClubMemberListBindingImpl extends FragmentClubMemberListBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots 4 to 7 of the bindings array, and slots 0 to 3 come
        // from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.searchInputLayout, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the search box reports a text change: it reads the box's current text and
        // writes it into vm.searchInputBinding, and with no vm or a null LiveData the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of vm.searchInputBinding.value
            //         is vm.searchInputBinding.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = co.meldalix.android.ui.component.DlTextAreaKt.getTextBinding(searchInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            co.meldalix.android.ui.club.memberList.ClubMemberListViewModel vm = mVm;
            // vm.getSearchInputBinding()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchInputBinding = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmSearchInputBinding = vm.getSearchInputBinding();
                if (vmSearchInputBinding != null) {
                    // setValue changes the LiveData at once rather than posting it, and LiveData
                    // requires this call on the main thread.
                    vmSearchInputBinding.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x8 so the
     * first pass attaches listeners and binds every value.
     */
    private long mDirtyFlags = -1L;

    public FragmentClubMemberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentClubMemberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for the search LiveData and slot 1 for the
        // UI state StateFlow, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags of the tagged views in slots 0 to 3, and the id-mapped views are left as
        // they are.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        this.toolbarDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough because every mask tested in executeBindings (0xd,
                // 0xe, 0xf and 0x8) includes it.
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
            // Only variable id 6, the vm variable, is accepted, and any other id returns false to
            // signal that it was not handled.
            if (6 == variableId) {
                setVm((co.meldalix.android.ui.club.memberList.ClubMemberListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.memberList.ClubMemberListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads the search LiveData and
            // the UI state and moves both registrations to the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, fieldId 0 means the observed object
        // itself changed, and returning true leads the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.memberList.ClubMemberListUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.memberList.ClubMemberListUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentVm
        co.meldalix.android.ui.club.memberList.ClubMemberListViewModel currentVm = mVm;
        // localize variables for thread safety
        // uiState.clubFanCount
        java.lang.String uiStateClubFanCount = null;
        // vm.uiState
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.memberList.ClubMemberListUiState> vmUiState = null;
        // vm.searchInputBinding.value
        java.lang.String uiStateSearchInput = null;
        // vm.searchInputBinding
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchInputBinding = null;
        // vm.uiState.value
        co.meldalix.android.ui.model.club.memberList.ClubMemberListUiState uiState = null;

        // For example, a LiveData change alone gives 0x1: 0x1 & 0xd is nonzero and 0x1 & 0xe is
        // zero, so only the search text is re-read and rebound.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    // read vm.searchInputBinding
                    vmSearchInputBinding = (currentVm != null) ? currentVm.getSearchInputBinding() : null;
                    // With a null vm this passes null, which stops observing any previous
                    // LiveData.
                    updateLiveDataRegistration(0, vmSearchInputBinding);

                    if (vmSearchInputBinding != null) {
                        // read vm.searchInputBinding.value
                        uiStateSearchInput = vmSearchInputBinding.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read vm.uiState
                    vmUiState = (currentVm != null) ? currentVm.getUiState() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmUiState);

                    if (vmUiState != null) {
                        uiState = vmUiState.getValue();
                    }
                    // With no vm or a null state, clubFanCount stays null and the description is
                    // set from null.
                    if (uiState != null) {
                        // read uiState.clubFanCount
                        uiStateClubFanCount = uiState.getClubFanCount();
                    }
            }
        }
        // Only invalidateAll sets 0x8, so listeners are attached after a full invalidation and not
        // on every value change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback26);
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.searchInput, searchInputtextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.searchInput, uiStateSearchInput);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarDescription, uiStateClubFanCount);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        co.meldalix.android.ui.club.memberList.ClubMemberListViewModel vm = mVm;

        // A click with no vm set does nothing, and sourceId is not checked because 1 is the only
        // callback id created here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.quit();
        }
    }
}
