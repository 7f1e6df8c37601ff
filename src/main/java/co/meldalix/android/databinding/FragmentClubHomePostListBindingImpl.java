/*
 * Keeps the empty-list message of the club home layout in step with the view model. setVm and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then claims those
 * bits under the lock, reads the model's uiState flow and writes the message's text and
 * visibility. It also registers the StateFlow as local field 0, so each emitted value comes back
 * through onFieldChange, sets the uiState bit and triggers another pass. The post RecyclerView is
 * only located here, never bound.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;

public class FragmentClubHomePostListBindingImpl extends FragmentClubHomePostListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array is postList, matching the cast in the private constructor.
        // Slots 0 and 1 are the root and the message view, which are found through their layout
        // tags.
        sViewsWithIds.put(R.id.postList, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentClubHomePostListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 3 views, one per slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentClubHomePostListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the uiState flow at id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first bind so the message reflects the initial model, which is null until setVm
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. It replaces any earlier bits because every value will
                // be recomputed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. This includes the
            // all-ones starting value.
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
            setVm((co.meldalix.android.ui.club.home.ClubHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.home.ClubHomeViewModel Vm) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises the change for the vm property id so observers of this binding learn of the swap.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists: the uiState StateFlow registered in executeBindings.
                // Other ids report no change.
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.home.ClubHomeUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.home.ClubHomeUiState> VmUiState, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is enough, because executeBindings re-reads the whole state whenever
                    // any of the low three bits is set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUiStateBuildListEmptyLayoutDescription = null;
        int vmUiStateIsPostListEmptyLayoutVisibleViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.model.club.home.ClubHomeUiState vmUiStateGetValue = null;
        boolean vmUiStateIsPostListEmptyLayoutVisible = false;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.home.ClubHomeUiState> vmUiState = null;
        co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;

        // Mask 0x7 covers the uiState, vm and full-rebind bits. Any one of them forces a re-read,
        // since both the text and the visibility come from the state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Moves observation to the current flow. When vm is null, null is passed, which
                // drops the old registration so a previous model stops triggering rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateGetValue = vmUiState.getValue();
                }


                // With no model or no state value, the text stays null and the flag stays false,
                // so the message ends up GONE.
                if (vmUiStateGetValue != null) {
                    // read vm.uiState.getValue().buildListEmptyLayoutDescription(context)
                    vmUiStateBuildListEmptyLayoutDescription = vmUiStateGetValue.buildListEmptyLayoutDescription(getRoot().getContext());
                    // read vm.uiState.getValue().isPostListEmptyLayoutVisible()
                    vmUiStateIsPostListEmptyLayoutVisible = vmUiStateGetValue.isPostListEmptyLayoutVisible();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateIsPostListEmptyLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.uiState.getValue().isPostListEmptyLayoutVisible() ? View.VISIBLE : View.GONE
                vmUiStateIsPostListEmptyLayoutVisibleViewVISIBLEViewGONE = vmUiStateIsPostListEmptyLayoutVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUiStateBuildListEmptyLayoutDescription);
            // Example: isPostListEmptyLayoutVisible true gives View.VISIBLE. False, or a null
            // state, gives View.GONE, which also removes the view from layout.
            this.mboundView1.setVisibility(vmUiStateIsPostListEmptyLayoutVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.uiState.getValue().isPostListEmptyLayoutVisible() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.uiState.getValue().isPostListEmptyLayoutVisible() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
