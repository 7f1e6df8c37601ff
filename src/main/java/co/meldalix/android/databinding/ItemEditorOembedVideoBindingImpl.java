/*
 * Keeps a video embed row in the editor in sync with its EditorItem.OEmbedVideo and sends the
 * delete tap to EditorHomeViewModel. Setting item or vm, or a new value in the item's observable
 * uiState, only sets bits in mDirtyFlags and schedules a rebind. executeBindings then reads the
 * state once and updates the delete button's enabled flag, the visibility of the highlight and
 * thumbnail views and the web view container's dimension ratio. A tap reads item and vm at that
 * moment and deletes the block by the item's id when both are present.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;
import co.meldalix.android.ui.model.club.editor.EditorOEmbedVideoItemUiState;

public class ItemEditorOembedVideoBindingImpl extends ItemEditorOembedVideoBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;

    public ItemEditorOembedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are located. The array is indexed 0 root, 1 web view container, 2 thumbnail,
        // 3 highlight view, 4 delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEditorOembedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for item.uiState.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.highlightLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.webViewContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // The first pass, requested here, attaches the click listener and applies the defaults
        // before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x8 is enough for a full redraw, because 0x8 satisfies
                // both the 0xb view check and the 0x8 listener check.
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
        // An unknown id returns false and changes nothing.
        boolean variableSet = true;
        // variable ids: 2 = item, 6 = vm
        if (2 == variableId) {
            setItem((EditorItem.OEmbedVideo) variable);
        }
        else if (6 == variableId) {
            setVm((EditorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EditorItem.OEmbedVideo Item) {
        // Marks bit 0x2, notifies property 2 and schedules a rebind; the views change only when
        // executeBindings runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVm(@Nullable EditorHomeViewModel Vm) {
        // Bit 0x4 is not in the 0xb mask, so a new view model leaves the views as they are and is
        // picked up only on the next tap.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUiState((ObservableField<EditorOEmbedVideoItemUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, the id an ObservableField reports when its value is replaced; any
     * other id returns false.
     */
    private boolean onChangeItemUiState(ObservableField<EditorOEmbedVideoItemUiState> ItemUiState, int fieldId) {
        // 0 is BR._all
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
        // A snapshot and reset under the lock keeps bits set by concurrent setters for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when item, uiState or its value is null: button disabled, highlight
        // and thumbnail GONE, ratio null.
        java.lang.String itemUiStateDimensionRatio = null;
        boolean itemUiStateIsHighlighted = false;
        boolean itemUiStateIsDeleteButtonEnabled = false;
        int itemUiStateIsHighlightedViewVISIBLEViewGONE = 0;
        int itemUiStateIsThumbnailImageViewVisibleViewVISIBLEViewGONE = 0;
        ObservableField<EditorOEmbedVideoItemUiState> itemUiState = null;
        boolean itemUiStateIsThumbnailImageViewVisible = false;
        EditorOEmbedVideoItemUiState itemUiStateGet = null;
        EditorItem.OEmbedVideo item = mItem;
        EditorHomeViewModel vm = mVm;

        // Runs for a uiState change, a new item or a full invalidation. For example, a uiState
        // value replaced gives 0x1 & 0xb = 0x1, so the state is read again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.uiState
                    itemUiState = item.getUiState();
                }
                // Re-points the slot-0 listener at the current item's uiState, or drops it when
                // there is no item.
                updateRegistration(0, itemUiState);


                if (itemUiState != null) {
                    // read item.uiState.get()
                    itemUiStateGet = itemUiState.get();
                }


                if (itemUiStateGet != null) {
                    // read item.uiState.get().isDeleteButtonEnabled()
                    itemUiStateIsDeleteButtonEnabled = itemUiStateGet.isDeleteButtonEnabled();
                    // read item.uiState.get().dimensionRatio
                    itemUiStateDimensionRatio = itemUiStateGet.getDimensionRatio();
                    // read item.uiState.get().isHighlighted()
                    itemUiStateIsHighlighted = itemUiStateGet.isHighlighted();
                    // read item.uiState.get().isThumbnailImageViewVisible()
                    itemUiStateIsThumbnailImageViewVisible = itemUiStateGet.isThumbnailImageViewVisible();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateIsHighlighted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateIsThumbnailImageViewVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read itemUiState.isHighlighted() ? View.VISIBLE : View.GONE
                itemUiStateIsHighlightedViewVISIBLEViewGONE = ((itemUiStateIsHighlighted) ? (View.VISIBLE) : (View.GONE));
                // read itemUiState.isThumbnailImageViewVisible() ? View.VISIBLE : View.GONE
                itemUiStateIsThumbnailImageViewVisibleViewVISIBLEViewGONE = ((itemUiStateIsThumbnailImageViewVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when 0x8 is set, which the constructor guarantees once.
            this.deleteButton.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // This pass never changes the web view container's visibility, only its ratio;
            // visibility is set only for the highlight and thumbnail views.
            this.deleteButton.setEnabled(itemUiStateIsDeleteButtonEnabled);
            this.highlightLayout.setVisibility(itemUiStateIsHighlightedViewVISIBLEViewGONE);
            this.thumbnailImageView.setVisibility(itemUiStateIsThumbnailImageViewVisibleViewVISIBLEViewGONE);
            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.webViewContainer, itemUiStateDimensionRatio);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        EditorHomeViewModel vm = mVm;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        EditorItem.OEmbedVideo item = mItem;


        // Both references were read into locals above, so the null checks and the call see the
        // same objects.
        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (vmJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {



                // Nothing happens unless both vm and item are set; sourceId is ignored because
                // only callback id 1 exists here.
                vm.deleteArticleBlock(item.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.uiState
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): itemUiState.isHighlighted() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): itemUiState.isHighlighted() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): itemUiState.isThumbnailImageViewVisible() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): itemUiState.isThumbnailImageViewVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
