/*
 * Binds the launcher layout to a LauncherViewModel: three views show or hide from the view model's
 * uiState, and two buttons forward clicks to it. The constructor takes six views by slot, creates
 * two click listeners and requests a full bind. setVm and emissions from the uiState StateFlow
 * (observed at local field 0) set bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits, reads one LauncherUiState snapshot and updates the visibilities, attaching
 * listeners only on a full invalidation. Clicks do nothing while no view model is set.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.LauncherViewModel;
import co.meldalix.android.generated.callback.OnClickListener;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.model.launcher.LauncherUiState;

import kotlinx.coroutines.flow.StateFlow;

/**
 * An implementation for {@link ActivityLauncherBinding}.
 * <p>
 * It handles {@link LauncherViewModel} as a ViewModel.
 * It uses {@link DlButton} for each buttons.
 */
public class ActivityLauncherBindingImpl extends ActivityLauncherBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null here means mapBindings locates no view by id; all six bound views are read by slot and
     * untagged.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root at slot 0. mboundView1 follows isAppUpdateRequiredLayoutVisible, mboundView3 follows
     * isNetworkFailedLayoutVisible and mboundView5 follows isLoadingLayoutVisible.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;
    @NonNull
    private final DlButton mboundView2;
    @NonNull
    private final LinearLayoutCompat mboundView3;
    @NonNull
    private final DlButton mboundView4;
    @NonNull
    private final ProgressBar mboundView5;
    /**
     * mCallback111 carries source id 1 (mboundView2, requestAppUpdate) and mCallback112 carries id
     * 2 (mboundView4, reconnect).
     */
    @Nullable
    private final View.OnClickListener mCallback111;
    @Nullable
    private final View.OnClickListener mCallback112;
    /**
     * Bits: 0x1 means uiState emitted, 0x2 means vm replaced, 0x4 means full invalidation. It
     * starts fully set until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityLauncherBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: the uiState flow at slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayoutCompat) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((DlButton) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((LinearLayoutCompat) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((DlButton) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((ProgressBar) bindings[5]);
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new OnClickListener(this, 1);
        mCallback112 = new OnClickListener(this, 2);
        // The first pass therefore applies state and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4, which lies inside the 0x7 mask, makes the next pass recompute every
            // visibility and reattach the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Other ids return false and change nothing.
        if (6 == variableId) {
            setVm((co.meldalix.android.LauncherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.LauncherViewModel Vm) {
        // Marks 0x2 so the next pass re-reads getUiState and moves the flow registration.
        // Listeners stay as they are, since clicks read mVm when they happen.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmUiState((StateFlow<LauncherUiState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUiState(StateFlow<LauncherUiState> VmUiState, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1 and returns true to ask for a rebind.
        // Other field ids are ignored.
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes recorded during this pass set new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.LauncherViewModel vm = mVm;
        boolean vmUiStateIsAppUpdateRequiredLayoutVisible = false;
        boolean vmUiStateIsNetworkFailedLayoutVisible = false;
        boolean vmUiStateIsLoadingLayoutVisible = false;
        StateFlow<LauncherUiState> vmUiState = null;
        LauncherUiState vmUiStateJavaLangObjectNull = null;
        int vmUiStateIsAppUpdateRequiredLayoutVisibleViewGoneViewVisible = 0;
        int vmUiStateIsNetworkFailedLayoutVisibleViewGoneViewVisible = 0;
        int vmUiStateIsLoadingLayoutVisibleViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.uiState
                vmUiState = vm.getUiState();
            }
            // Re-registering on every pass moves observation to the current vm's flow. A null flow
            // leaves slot 0 unobserved.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);

            if (vmUiState != null) {
                // read vm.uiState.value
                vmUiStateJavaLangObjectNull = (vmUiState).getValue();
            }

            // When vm, the flow or its value is null, all three flags stay false, so every panel
            // becomes GONE.
            if (vmUiStateJavaLangObjectNull != null) {
                // read vm.uiState.value.isAppUpdateRequiredLayoutVisible
                vmUiStateIsAppUpdateRequiredLayoutVisible = vmUiStateJavaLangObjectNull.isAppUpdateRequiredLayoutVisible();
                // read vm.uiState.value.isNetworkFailedLayoutVisible
                vmUiStateIsNetworkFailedLayoutVisible = vmUiStateJavaLangObjectNull.isNetworkFailedLayoutVisible();
                // read vm.uiState.value.isLoadingLayoutVisible
                vmUiStateIsLoadingLayoutVisible = vmUiStateJavaLangObjectNull.isLoadingLayoutVisible();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsAppUpdateRequiredLayoutVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsNetworkFailedLayoutVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsLoadingLayoutVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read vm.uiState.value.isAppUpdateRequiredLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsAppUpdateRequiredLayoutVisibleViewGoneViewVisible = ((vmUiStateIsAppUpdateRequiredLayoutVisible) ? (0) : 8);
            // read vm.uiState.value.isNetworkFailedLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsNetworkFailedLayoutVisibleViewGoneViewVisible = ((vmUiStateIsNetworkFailedLayoutVisible) ? (0) : (8));
            // read vm.uiState.value.isLoadingLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsLoadingLayoutVisibleViewGoneViewVisible = ((vmUiStateIsLoadingLayoutVisible) ? (0) : (8));
        }

        // 0 is View.VISIBLE and 8 is View.GONE. For example, a state with only
        // isLoadingLayoutVisible true gives 8, 8, 0: both panels GONE and the progress bar
        // VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(vmUiStateIsAppUpdateRequiredLayoutVisibleViewGoneViewVisible);
            this.mboundView3.setVisibility(vmUiStateIsNetworkFailedLayoutVisibleViewGoneViewVisible);
            this.mboundView5.setVisibility(vmUiStateIsLoadingLayoutVisibleViewGoneViewVisible);
        }
        // Runs only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback111);
            this.mboundView4.setOnClickListener(mCallback112);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull2 = false;
        // vm
        co.meldalix.android.LauncherViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is the number given to each listener in the constructor. Each case checks vm
        // itself and returns without effect when it is null.
        switch(sourceId) {
            case 1: {

                vmJavaLangObjectNull2 = (vm) != (null);
                // try early return before invoking callback
                if (!vmJavaLangObjectNull2) {
                    return;
                }
                // Id 1, from mboundView2 inside the panel shown for
                // isAppUpdateRequiredLayoutVisible.
                vm.requestAppUpdate();
                break;
            }
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                // try early return before invoking callback
                if (!vmJavaLangObjectNull) {
                    return;
                }
                // Id 2, from mboundView4 inside the panel shown for isNetworkFailedLayoutVisible.
                vm.reconnect();
                break;
            }
        }
    }
}
