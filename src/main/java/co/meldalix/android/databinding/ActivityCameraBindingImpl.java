/*
 * Binds the camera screen layout to a CameraViewModel: the visibility of its panels and buttons,
 * the save button's enabled and loading state, and twelve click handlers. The constructor collects
 * 37 views from the inflated hierarchy, creates the click listeners and asks for a first full
 * bind. Two things record a change in mDirtyFlags and request a rebind: setVm, and emissions from
 * the view model's uiState StateFlow, which is observed at local field 0. executeBindings takes
 * and clears those bits, reads one CameraUiState snapshot and applies it, attaching listeners only
 * on a full invalidation. Clicks go through _internalCallbackOnClick, which picks a view-model
 * method by source id and does nothing while no view model is set.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import co.meldalix.android.R;
import co.meldalix.android.generated.callback.OnClickListener;
import co.meldalix.android.ui.camera.CameraViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlButtonKt;
import co.meldalix.android.ui.model.camera.CameraUiState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.StateFlow;

/**
 * An implementation for {@link ActivityCameraBinding}.
 * <p>
 * It handles {@link CameraViewModel} as a ViewModel.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 20 through 36 of the bindings array, for views that
        // mapBindings finds by id rather than by tag. Slots 0 to 19 are the views the constructor
        // reads and untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraLayout, 20);
        sViewsWithIds.put(R.id.sceneViewFrame, 21);
        sViewsWithIds.put(R.id.captureResultImageView, 22);
        sViewsWithIds.put(R.id.shutterView, 23);
        sViewsWithIds.put(R.id.topMask, 24);
        sViewsWithIds.put(R.id.bottomMask, 25);
        sViewsWithIds.put(R.id.startMask, 26);
        sViewsWithIds.put(R.id.endMask, 27);
        sViewsWithIds.put(R.id.gestureGuideButton, 28);
        sViewsWithIds.put(R.id.shutterButton, 29);
        sViewsWithIds.put(R.id.closeCaptureResultButtonLayout, 30);
        sViewsWithIds.put(R.id.saveButtonLayout, 31);
        sViewsWithIds.put(R.id.modelListLayout, 32);
        sViewsWithIds.put(R.id.modelGroupTabLayout, 33);
        sViewsWithIds.put(R.id.modelListCloseButtonLayout, 34);
        sViewsWithIds.put(R.id.modelSelectDialogDivider, 35);
        sViewsWithIds.put(R.id.modelListViewPager, 36);
    }

    /**
     * Slot 0 is the layout root. The mboundView fields keep views that have bindings but are not
     * handed to the superclass constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final DlButton mboundView12;
    @NonNull
    private final DlButton mboundView13;
    @NonNull
    private final DlButton mboundView15;
    @NonNull
    private final DlButton mboundView16;
    @NonNull
    private final DlButton mboundView18;
    /**
     * Each listener is created once in the constructor with a source id that selects a case in
     * _internalCallbackOnClick. Field names do not follow id order: mCallback67 carries id 1 and
     * mCallback78 carries id 12.
     */
    @Nullable
    private final View.OnClickListener mCallback67;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback68;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback71;
    @Nullable
    private final View.OnClickListener mCallback69;
    @Nullable
    private final View.OnClickListener mCallback77;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback78;
    @Nullable
    private final View.OnClickListener mCallback73;
    /**
     * Pending-update bits: 0x1 means uiState emitted, 0x2 means vm was replaced, 0x4 means full
     * invalidation. The field is read and written only under synchronized(this). It starts with
     * every bit set until the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 37-slot array, indices 0 to 36, which the private
     * constructor then unpacks by position.
     */
    public ActivityCameraBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields (the uiState flow at slot 0), plus views
        // pulled from their slots. Each cast throws ClassCastException if the layout puts a
        // different view type at that slot.
        super(bindingComponent, root, 1, ((View) bindings[25]), ((ConstraintLayout) bindings[20]), ((ConstraintLayout) bindings[7]), ((AppCompatImageView) bindings[22]), ((MaterialButton) bindings[2]), ((MaterialButton) bindings[8]), ((ConstraintLayout) bindings[30]), ((ConstraintLayout) bindings[5]), ((View) bindings[27]), ((MaterialButton) bindings[3]), ((MaterialButton) bindings[28]), ((ConstraintLayout) bindings[14]), ((MaterialButton) bindings[6]), ((TabLayout) bindings[33]), ((MaterialButton) bindings[19]), ((FrameLayout) bindings[34]), ((ConstraintLayout) bindings[32]), ((ViewPager2) bindings[36]), ((View) bindings[35]), ((ConstraintLayout) bindings[17]), ((ConstraintLayout) bindings[11]), ((ProgressBar) bindings[10]), ((DlButton) bindings[9]), ((ConstraintLayout) bindings[31]), ((FrameLayout) bindings[21]), ((MaterialButton) bindings[29]), ((View) bindings[23]), ((View) bindings[26]), ((ConstraintLayout) bindings[1]), ((LinearLayoutCompat) bindings[4]), ((View) bindings[24]));
        // Clearing the tags removes the binding markers mapBindings used to locate these views, so
        // their tags are free for other use.
        this.captureResultControlLayout.setTag(null);
        this.closeButton.setTag(null);
        this.closeCaptureResultButton.setTag(null);
        this.controlLayout.setTag(null);
        this.frameRatioChangeButton.setTag(null);
        this.isSupportedLayout.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView12 = ((DlButton) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView13 = ((DlButton) bindings[13]);
        this.mboundView13.setTag(null);
        this.mboundView15 = ((DlButton) bindings[15]);
        this.mboundView15.setTag(null);
        this.mboundView16 = ((DlButton) bindings[16]);
        this.mboundView16.setTag(null);
        this.mboundView18 = ((DlButton) bindings[18]);
        this.mboundView18.setTag(null);
        this.modelButton.setTag(null);
        this.modelListCloseButton.setTag(null);
        this.notAvailableLayout.setTag(null);
        this.permissionRequiredLayout.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        this.toolbar.setTag(null);
        this.tooltip.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        mCallback74 = new OnClickListener(this, 8);
        mCallback70 = new OnClickListener(this, 4);
        mCallback68 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 10);
        mCallback75 = new OnClickListener(this, 9);
        mCallback71 = new OnClickListener(this, 5);
        mCallback69 = new OnClickListener(this, 3);
        mCallback77 = new OnClickListener(this, 11);
        mCallback72 = new OnClickListener(this, 6);
        mCallback78 = new OnClickListener(this, 12);
        mCallback73 = new OnClickListener(this, 7);
        // Construction ends with a full invalidation, so the first executeBindings pass applies
        // the state and attaches all twelve listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the flags rather than ORing them. 0x4 falls inside the 0x7 mask, so the
        // next pass recomputes every visibility and also reattaches the listeners.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a change is recorded until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is recognized and routed to setVm. Any other id returns false without
        // touching state.
        if (6 == variableId) {
            setVm((CameraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CameraViewModel Vm) {
        // Setting 0x2 makes the next pass call getUiState again and move the StateFlow
        // registration to the new view model's flow. Listeners are not reattached, because clicks
        // read mVm at click time.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's vm property are notified before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState flow registered in executeBindings. Any other id is not
        // observed and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmUiState((StateFlow<CameraUiState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUiState(StateFlow<CameraUiState> VmUiState, int fieldId) {
        // Only a whole-object change (BR._all) counts as dirty. Returning true makes the base
        // binding schedule a rebind; returning false leaves the views unchanged.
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
            // The flags are copied and reset under the lock. A change recorded during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so every read in this pass uses the same view model reference.
        CameraViewModel vm = mVm;
        // These defaults apply when vm, its flow or the flow's value is null. Every boolean stays
        // false, so every bound panel becomes GONE and the save button is disabled.
        boolean vmUiStateIsCapturedImageSaving = false;
        boolean vmUiStateIsResultLayoutVisible = false;
        boolean vmUiStateIsNotAvailableLayoutVisible = false;
        boolean vmUiStateIsPermissionRequiredLayoutVisible = false;
        boolean vmUiStateIsProgressBarVisible = false;
        boolean vmUiStateIsSaveButtonEnabled = false;
        boolean vmUiStateIsTooltipVisible = false;
        boolean vmUiStateIsSupportedLayoutVisible = false;
        boolean vmUiStateIsControlLayoutVisible = false;
        StateFlow<CameraUiState> vmUiState = null;
        CameraUiState vmUiStateJavaLangObjectNull = null;
        int vmUiStateIsControlLayoutVisibleViewGoneViewVisible = 0;
        int vmUiStateIsResultLayoutVisibleViewGoneViewVisible = 0;
        int vmUiStateIsNotAvailableLayoutVisibleViewGoneViewVisible = 0;
        int vmUiStateIsPermissionRequiredLayoutVisibleViewGoneViewVisible = 0;
        int vmUiStateIsProgressBarVisibleViewGoneViewVisible = 0;
        int vmUiStateIsTooltipVisibleViewGoneViewVisible = 0;
        int vmUiStateIsSupportedLayoutVisibleViewGoneViewVisible = 0;

        // Any of the three change bits (0x1, 0x2, 0x4) forces a full recompute of every derived
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.uiState
                vmUiState = vm.getUiState();
            }
            // Observation at local field 0 is re-registered on every pass, so replacing vm moves
            // observation to its flow. A null flow leaves nothing observed at that slot.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);

            if (vmUiState != null) {
                // read vm.uiState.value
                vmUiStateJavaLangObjectNull = (vmUiState).getValue();
            }

            // The value is read once, so all nine flags come from the same CameraUiState snapshot.
            if (vmUiStateJavaLangObjectNull != null) {
                // read vm.uiState.value.isControlLayoutVisible
                vmUiStateIsControlLayoutVisible = vmUiStateJavaLangObjectNull.isControlLayoutVisible();
                // read vm.uiState.value.isResultLayoutVisible
                vmUiStateIsResultLayoutVisible = vmUiStateJavaLangObjectNull.isResultLayoutVisible();
                // read vm.uiState.value.isNotAvailableLayoutVisible
                vmUiStateIsNotAvailableLayoutVisible = vmUiStateJavaLangObjectNull.isNotAvailableLayoutVisible();
                // read vm.uiState.value.isPermissionRequiredLayoutVisible
                vmUiStateIsPermissionRequiredLayoutVisible = vmUiStateJavaLangObjectNull.isPermissionRequiredLayoutVisible();
                // read vm.uiState.value.isProgressBarVisible
                vmUiStateIsProgressBarVisible = vmUiStateJavaLangObjectNull.isProgressBarVisible();
                // read vm.uiState.value.isSaveButtonEnabled
                vmUiStateIsSaveButtonEnabled = vmUiStateJavaLangObjectNull.isSaveButtonEnabled();
                // read vm.uiState.value.isCapturedImageSaving
                vmUiStateIsCapturedImageSaving = vmUiStateJavaLangObjectNull.isCapturedImageSaving();
                // read vm.uiState.value.isTooltipVisible
                vmUiStateIsTooltipVisible = vmUiStateJavaLangObjectNull.isTooltipVisible();
                // read vm.uiState.value.isSupportedLayoutVisible
                vmUiStateIsSupportedLayoutVisible = vmUiStateJavaLangObjectNull.isSupportedLayoutVisible();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsControlLayoutVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsResultLayoutVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsNotAvailableLayoutVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsPermissionRequiredLayoutVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsProgressBarVisible) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsTooltipVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmUiStateIsSupportedLayoutVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read vm.uiState.value.isResultLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsResultLayoutVisibleViewGoneViewVisible = ((vmUiStateIsResultLayoutVisible) ? (0) : (8));
            // read vm.uiState.value.isControlLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsControlLayoutVisibleViewGoneViewVisible = ((vmUiStateIsControlLayoutVisible) ? (0) : (8));
            // read vm.uiState.value.isNotAvailableLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsNotAvailableLayoutVisibleViewGoneViewVisible = ((vmUiStateIsNotAvailableLayoutVisible) ? (0) : (8));
            // read vm.uiState.value.isPermissionRequiredLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsPermissionRequiredLayoutVisibleViewGoneViewVisible = ((vmUiStateIsPermissionRequiredLayoutVisible) ? (0) : (8));
            // read vm.uiState.value.isProgressBarVisible ? View.VISIBLE : View.GONE
            vmUiStateIsProgressBarVisibleViewGoneViewVisible = ((vmUiStateIsProgressBarVisible) ? (0) : (8));
            // read vm.uiState.value.isTooltipVisible ? View.VISIBLE : View.GONE
            vmUiStateIsTooltipVisibleViewGoneViewVisible = ((vmUiStateIsTooltipVisible) ? (0) : (8));
            // read vm.uiState.value.isSupportedLayoutVisible ? View.VISIBLE : View.GONE
            vmUiStateIsSupportedLayoutVisibleViewGoneViewVisible = ((vmUiStateIsSupportedLayoutVisible) ? (0) : (8));
        }

        // Applies the snapshot, where 0 is View.VISIBLE and 8 is View.GONE. For example,
        // isTooltipVisible false gives 8 and hides tooltip, while
        // isPermissionRequiredLayoutVisible true gives 0 and shows permissionRequiredLayout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.captureResultControlLayout.setVisibility(vmUiStateIsResultLayoutVisibleViewGoneViewVisible);
            this.controlLayout.setVisibility(vmUiStateIsControlLayoutVisibleViewGoneViewVisible);
            this.frameRatioChangeButton.setVisibility(vmUiStateIsControlLayoutVisibleViewGoneViewVisible);
            this.isSupportedLayout.setVisibility(vmUiStateIsSupportedLayoutVisibleViewGoneViewVisible);
            this.notAvailableLayout.setVisibility(vmUiStateIsNotAvailableLayoutVisibleViewGoneViewVisible);
            this.permissionRequiredLayout.setVisibility(vmUiStateIsPermissionRequiredLayoutVisibleViewGoneViewVisible);
            this.progressBar.setVisibility(vmUiStateIsProgressBarVisibleViewGoneViewVisible);
            // The enabled state and the loading flag come from two separate state fields:
            // isSaveButtonEnabled and isCapturedImageSaving.
            this.saveButton.setEnabled(vmUiStateIsSaveButtonEnabled);
            DlButtonKt.setIsLoadingBinding(this.saveButton, vmUiStateIsCapturedImageSaving);
            // The toolbar follows isControlLayoutVisible, as do controlLayout and
            // frameRatioChangeButton, so all three show or hide together.
            this.toolbar.setVisibility(vmUiStateIsControlLayoutVisibleViewGoneViewVisible);
            this.tooltip.setVisibility(vmUiStateIsTooltipVisibleViewGoneViewVisible);
        }
        // Listeners are attached only on a full invalidation (bit 0x4), which the constructor
        // triggers. Later vm or uiState changes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: closeButton 1, closeCaptureResultButton 5,
            // frameRatioChangeButton 2, mboundView12 7, mboundView13 8, mboundView15 9,
            // mboundView16 10, mboundView18 11, modelButton 4, modelListCloseButton 12, saveButton
            // 6, tooltip 3.
            this.closeButton.setOnClickListener(mCallback67);
            this.closeCaptureResultButton.setOnClickListener(mCallback71);
            this.frameRatioChangeButton.setOnClickListener(mCallback68);
            this.mboundView12.setOnClickListener(mCallback73);
            this.mboundView13.setOnClickListener(mCallback74);
            this.mboundView15.setOnClickListener(mCallback75);
            this.mboundView16.setOnClickListener(mCallback76);
            this.mboundView18.setOnClickListener(mCallback77);
            this.modelButton.setOnClickListener(mCallback70);
            this.modelListCloseButton.setOnClickListener(mCallback78);
            this.saveButton.setOnClickListener(mCallback72);
            this.tooltip.setOnClickListener(mCallback69);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm
        CameraViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no view model set, the click is dropped before any case runs.
        vmJavaLangObjectNull = (vm) != (null);
        // try early return before invoking callback
        if (!vmJavaLangObjectNull) {
            return;
        }
        // sourceId is the number given to the listener in the constructor.
        switch(sourceId) {
            case 1: {

                // Ids 1, 8, 10 and 11 all call quit; they come from closeButton, mboundView13,
                // mboundView16 and mboundView18.
                vm.quit();
                break;
            }
            case 2: {

                vm.changeFrameRatio();
                break;
            }
            case 3: {

                vm.closeTooltip();
                break;
            }
            case 4: {

                // Id 4 comes from modelButton. Id 12 from modelListCloseButton closes the same
                // list.
                vm.openArModelList();
                break;
            }
            case 5: {

                vm.closeCaptureResult();
                break;
            }
            case 6: {

                // Id 6 comes from saveButton. Its enabled state is bound from isSaveButtonEnabled,
                // so a disabled button delivers no click here.
                vm.save();
                break;
            }
            case 7: {

                // Id 7 comes from mboundView12.
                vm.openApplicationSettings();
                break;
            }
            case 8: {

                vm.quit();
                break;
            }
            case 9: {

                // Id 9 comes from mboundView15.
                vm.requestArCoreUpdate();
                break;
            }
            case 10: {

                vm.quit();
                break;
            }
            case 11: {

                vm.quit();
                break;
            }
            case 12: {

                vm.closeArModelList();
                break;
            }
        }
    }
}
