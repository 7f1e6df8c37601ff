/*
 * Binds a view model to an image viewer layout. Pending work is tracked as bits in mDirtyFlags:
 * 0x1 means the view model's ui state flow emitted, 0x2 means the view model was replaced, and 0x4
 * means everything must be redone. Each of these requests a rebind. executeBindings takes and
 * clears the bits, re-reads vm.getUiState().getValue() to show or hide the progress bar, and
 * attaches the two click listeners when 0x4 is set. A click goes through a numbered callback into
 * _internalCallbackOnClick, which calls downloadImage or quit only when a view model is set.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;

public class FragmentClubPostImageViewerBindingImpl extends FragmentClubPostImageViewerBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by id rather than by binding tag. executeBindings never updates them;
     * they are only handed to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 4 is cast to
        // the toolbar ConstraintLayout and slot 5 to the big image view.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button in slot 1 that has no public field; it is kept here only so executeBindings can
     * attach the source-id-1 (download) callback to it.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    // listeners
    private final View.OnClickListener mCallback45;
    /**
     * mCallback45 carries source id 2 (the close button, which calls quit) and mCallback44 carries
     * source id 1 (which calls downloadImage).
     */
    private final View.OnClickListener mCallback44;

    public FragmentClubPostImageViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots: tagged views land in slots 0 to 3, and
        // sViewsWithIds places the toolbar at 4 and the image view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentClubPostImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observation slot, local id 0, which executeBindings uses for the ui
        // state flow. closeButton comes from slot 2 and progressBar from slot 3.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (co.meldalix.android.utils.common.media.bigImageView.DlBigImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback45 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // The callbacks are created before invalidateAll, so the first executeBindings attaches
        // non-null listeners.
        mCallback44 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is part of the 0x7 mask, so this one bit redoes
                // both the listener wiring and the progress bar visibility.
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
        // 6 is the id this binding uses for the vm variable; setVm announces its change with the
        // same id. Any other id returns false so the caller knows nothing was applied.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.imageViewer.ClubPostImageViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.imageViewer.ClubPostImageViewerViewModel Vm) {
        // The flow is not registered here. executeBindings reads it from the new view model and
        // moves the observation to it on the next pass.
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
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerUiState> VmUiState, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1; any other field id is ignored and
        // returns false.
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
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use. A change that
            // arrives during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUiStateIsProgressBarVisible = false;
        int vmUiStateIsProgressBarVisibleViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.club.post.imageViewer.ClubPostImageViewerViewModel vm = mVm;
        co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerUiState vmUiStateValue = null;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerUiState> vmUiState = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Runs even when vmUiState is null, so that replacing or clearing the view model
                // stops observation of the old flow in slot 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                // If the view model, its flow or the flow's value is null, the flag stays false
                // and the progress bar becomes GONE.
                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().isProgressBarVisible()
                    vmUiStateIsProgressBarVisible = vmUiStateValue.isProgressBarVisible();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateIsProgressBarVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.uiState.getValue().isProgressBarVisible() ? View.VISIBLE : View.GONE
                vmUiStateIsProgressBarVisibleViewVISIBLEViewGONE = ((vmUiStateIsProgressBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only 0x4 attaches listeners. The callbacks read mVm when clicked, so setVm (0x2) needs
        // no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback45);
            this.mboundView1.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(vmUiStateIsProgressBarVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 belongs to mboundView1 and source id 2 to closeButton, as set when the
        // callbacks were built.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.club.post.imageViewer.ClubPostImageViewerViewModel vm = mVm;



                // When no view model is set, the click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.downloadImage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.club.post.imageViewer.ClubPostImageViewerViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.quit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
