/*
 * Implements the uploaded-image editor item binding. It enables the delete button and sets the
 * image's constraint dimension ratio from the item's observable uiState, and sends delete clicks
 * to the view model. Setters and the uiState observer OR bits into mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits under the lock before updating views. The vm
 * is read only inside the click handler, so setting it alone updates no view.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditorUploadedImageBindingImpl extends ItemEditorUploadedImageBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Both maps are null: there are no included layouts and no id-only views for mapBindings to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback58;

    /**
     * Three view slots are mapped: 0 root layout, 1 image, 2 delete button.
     */
    public ItemEditorUploadedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEditorUploadedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the item's uiState observable.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.deleteButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets exactly 0x8, which passes both masks in executeBindings (0xd and 0x8), so every view
     * and the listener are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 6 goes to setVm and id 2 to setItem; any other id is ignored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: vm, 2: item
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.editor.EditorHomeViewModel) variable);
        }
        else if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.editor.EditorItem.UploadedImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Here vm is bit 0x2, which lies outside mask 0xd, so a new vm leads to a rebind pass that
     * changes nothing; mVm is read only when the delete button is clicked.
     */
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.editor.EditorHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Here item is bit 0x4, inside 0xd, so the next bind rereads uiState and refreshes the button
     * and ratio. The listener is left as is because 0x8 is clear.
     */
    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.editor.EditorItem.UploadedImage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorUploadedImageItemUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole field being replaced, marks flag 0x1; other ids cause no rebind.
     */
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorUploadedImageItemUiState> ItemUiState, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: dirty 0x2 (vm only) gives 0x2 & 0xd = 0, so no view is touched. Dirty 0x1 (uiState
     * replaced) gives 0x1, so the button and ratio are updated but the listener is not.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.club.editor.EditorHomeViewModel vm = mVm;
        co.meldalix.android.ui.model.club.editor.EditorItem.UploadedImage item = mItem;
        java.lang.String imageDimensionRatio = null;
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorUploadedImageItemUiState> itemUiState = null;
        boolean deleteButtonEnabled = false;
        co.meldalix.android.ui.model.club.editor.EditorUploadedImageItemUiState itemUiStateGet = null;

        // With no item, no uiState or a null state, the button is disabled and a null ratio is
        // passed on.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.uiState
                    itemUiState = item.getUiState();
                }
                // Ties local slot 0 to the current item's uiState field so its changes reach
                // onFieldChange; with no item it is given null.
                updateRegistration(0, itemUiState);

                if (itemUiState != null) {
                    // read item.uiState.get()
                    itemUiStateGet = itemUiState.get();
                }
                if (itemUiStateGet != null) {
                    // read item.uiState.get().isDeleteButtonEnabled()
                    deleteButtonEnabled = itemUiStateGet.isDeleteButtonEnabled();
                    // read item.uiState.get().getDimensionRatio()
                    imageDimensionRatio = itemUiStateGet.getDimensionRatio();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.deleteButton.setEnabled(deleteButtonEnabled);
            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.imageView, imageDimensionRatio);
        }
        // The listener is attached only on a full invalidate, since the same instance is kept for
        // the binding's lifetime.
        if ((dirtyFlags & 0x8L) != 0) {
            this.deleteButton.setOnClickListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.meldalix.android.ui.club.editor.EditorHomeViewModel vm = mVm;
        // Reads mVm and mItem once into locals. The delete goes through only when both are
        // non-null.
        co.meldalix.android.ui.model.club.editor.EditorItem.UploadedImage item = mItem;
        // vm != null
        boolean vmAndItemNull = false;
        // vm != null && item != null
        boolean vmAndItemNull1 = false;

        vmAndItemNull = vm != null;
        if (vmAndItemNull) {
            vmAndItemNull1 = item != null;
        }

        if (vmAndItemNull1) {
            vm.deleteArticleBlock(item.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
