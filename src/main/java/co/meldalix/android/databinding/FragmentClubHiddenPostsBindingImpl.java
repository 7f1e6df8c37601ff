/*
 * Connects the club hidden posts layout to a ClubHiddenPostsViewModel. Each bind pass reads the
 * uiState StateFlow and shows or hides the container of view 2 from the state's emptyLayoutVisible
 * flag. One click listener on the back button calls the view model's quit. The dirty word uses 0x1
 * for a state emission, 0x2 for a new view model and 0x4 for a full rebind, and it is read and
 * cleared under synchronized(this). The toolbar, title, refresh layout and post list are only
 * looked up by id and handed to the parent; no value is bound to them here.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentClubHiddenPostsBindingImpl extends FragmentClubHiddenPostsBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views go to slots 3 to 6; slot 1 (the back button) and slot 2 (the empty
        // container) are located by tag and bound.
        sViewsWithIds.put(co.meldalix.android.R.id.toolbarLayout, 3);
        sViewsWithIds.put(co.meldalix.android.R.id.toolbarTitle, 4);
        sViewsWithIds.put(co.meldalix.android.R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(co.meldalix.android.R.id.postList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback127;

    public FragmentClubHiddenPostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 2 located by tag, 3 to 6 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentClubHiddenPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The back button comes from slot 1, the post list from 6, the refresh layout from 5, the
        // toolbar layout from 3 and its title from 4.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback127 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 supersedes any pending 0x1 or 0x2 bit, since 0x4 alone selects
                // every branch of executeBindings.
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
        // Variable id 6 is the view model; any other id returns false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel Vm) {
        // A null view model is accepted. The next pass then hides the empty container, and back
        // taps do nothing.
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
                // Local field 0 is the uiState flow registered during binding; other local ids
                // return false.
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.hiddenPosts.ClubHiddenPostsUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.hiddenPosts.ClubHiddenPostsUiState> VmUiState, int fieldId) {
        // Only the whole-value change (fieldId 0) sets bit 0x1 and returns true so a rebind is
        // requested.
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
        // The snapshot and clear happen under one lock, so a change during this pass sets a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel Vm = mVm;
        // read vm.uiState.value.emptyLayoutVisible
        boolean VmUiStateValueEmptyLayoutVisible = false;
        // Any of the three bits re-reads the state. For example, the constructor leaves 0x4, and
        // 0x4 & 0x7 is nonzero, so the first pass runs even with no view model set and hides the
        // container.
        if ((dirtyFlags & 0x7L) != 0) {



                // read vm.uiState
                kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.hiddenPosts.ClubHiddenPostsUiState> VmUiState = null;
                // read vm.uiState.value
                co.meldalix.android.ui.model.club.hiddenPosts.ClubHiddenPostsUiState VmUiStateValue = null;
                // read vm.uiState
                VmUiState = (Vm != null) ? Vm.getUiState() : null;
                // Moves the observation of local field 0 to the current view model's flow, or
                // drops it when the flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmUiState);
                // read vm.uiState != null ? vm.uiState.getValue() : null
                VmUiStateValue = (VmUiState != null) ? VmUiState.getValue() : null;
                // read vm.uiState.value.emptyLayoutVisible
                VmUiStateValueEmptyLayoutVisible = (VmUiStateValue != null) ? VmUiStateValue.isEmptyLayoutVisible() : false;

                if ((dirtyFlags & 0x7L) != 0) {
                    if (VmUiStateValueEmptyLayoutVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // The back listener is attached only on a full rebind because it reads mVm at tap time,
        // not during binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback127);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // VISIBLE when the state flag is true, otherwise GONE so the container takes no space.
            this.mboundView2.setVisibility(VmUiStateValueEmptyLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A back tap with no view model set does nothing.
        if (vmJavaLangObjectNull) {


            vm.quit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
