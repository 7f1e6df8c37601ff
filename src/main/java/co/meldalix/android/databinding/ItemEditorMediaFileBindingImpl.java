/*
 * Binds an EditorItem.MediaFile and an EditorHomeViewModel to the media-file row. The item's
 * observable uiState drives the delete button's enabled state, the highlight visibility and the
 * image's constraint dimension ratio. Setters and uiState change callbacks set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes and clears the bits, re-registers
 * uiState in slot 0 and writes the three state-driven properties together. The single click
 * listener deletes the item's block through the view model.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEditorMediaFileBindingImpl extends ItemEditorMediaFileBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects no included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The one click listener, source id 1, is attached to deleteButton during the first full
     * binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback145;

    public ItemEditorMediaFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: index 0 is rootLayout, 1 imageView, 2
        // highlightLayout and 3 deleteButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEditorMediaFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.deleteButton.setTag(null);
        this.highlightLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback145 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with flag 3 set, so the listener and all state-driven
        // properties are written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) lies inside 0xb, so one full invalidation refreshes every view
                // property; the flags are replaced, not ORed.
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
        // Id 2 maps to item and 6 to vm; an unknown id returns false without changing anything.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.editor.EditorItem.MediaFile) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.editor.EditorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.editor.EditorItem.MediaFile Item) {
        // Assigning before setting 0x2 ensures the scheduled pass sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.editor.EditorHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is not tested in executeBindings, so a new vm changes no view; the delete click
            // reads mVm when it happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorMediaFileItemUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorMediaFileItemUiState> ItemUiState, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, marks flag 0; any other property id is
        // ignored and returns false.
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
            // Taking and zeroing the flags under the lock lets a concurrent setter schedule a
            // fresh pass rather than be swallowed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.editor.EditorItem.MediaFile item = mItem;
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorMediaFileItemUiState> itemUiState = null;
        co.meldalix.android.ui.model.club.editor.EditorMediaFileItemUiState itemUiStateGet = null;
        java.lang.String itemUiStateDimensionRatio = null;
        boolean itemUiStateIsDeleteButtonEnabled = false;
        boolean itemUiStateIsHighlighted = false;
        int itemUiStateIsHighlightedViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.club.editor.EditorHomeViewModel vm = mVm;

        // Everything here depends on uiState, so a state change (0x1), an item change (0x2) or a
        // full invalidation (0x8) all recompute it; after a uiState set, 0x1 & 0xb = 1 and the
        // block runs.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.uiState
                    itemUiState = item.getUiState();
                }
                // Moves observation to the current item's uiState so the old item's field no
                // longer triggers rebinds; with a null item the slot is cleared.
                updateRegistration(0, itemUiState);


                if (itemUiState != null) {
                    // read item.uiState.get()
                    itemUiStateGet = itemUiState.get();
                }


                // A null state leaves the ratio null, the delete button disabled and the highlight
                // GONE.
                if (itemUiStateGet != null) {
                    // read item.uiState.get().getDimensionRatio()
                    itemUiStateDimensionRatio = itemUiStateGet.getDimensionRatio();
                    // read item.uiState.get().isDeleteButtonEnabled()
                    itemUiStateIsDeleteButtonEnabled = itemUiStateGet.isDeleteButtonEnabled();
                    // read item.uiState.get().isHighlighted()
                    itemUiStateIsHighlighted = itemUiStateGet.isHighlighted();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateIsHighlighted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.uiState.get().isHighlighted() ? View.VISIBLE : View.GONE
                itemUiStateIsHighlightedViewVISIBLEViewGONE = ((itemUiStateIsHighlighted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.deleteButton.setEnabled(itemUiStateIsDeleteButtonEnabled);
            this.highlightLayout.setVisibility(itemUiStateIsHighlightedViewVISIBLEViewGONE);
            // Passes the state's ratio to setConstraintDimensionRatio for imageView; the ratio is
            // null when there is no item or no state.
            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.imageView, itemUiStateDimensionRatio);
        }
        // The listener is a final field, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.deleteButton.setOnClickListener(mCallback145);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        co.meldalix.android.ui.model.club.editor.EditorItem.MediaFile item = mItem;
        // vm
        co.meldalix.android.ui.club.editor.EditorHomeViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);


        // The source id is not checked because only one listener exists; with a null vm or item
        // nothing happens, otherwise the block with item.getId() is deleted.
        if((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {
            // vm.deleteArticleBlock(item.id)
            vm.deleteArticleBlock(item.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.uiState
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): item.uiState.get().isHighlighted() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.uiState.get().isHighlighted() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
