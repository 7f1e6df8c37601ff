/*
 * Keeps a rich embed row in the editor in sync with its EditorItem.OEmbedRich and sends its delete
 * tap to EditorHomeViewModel. The setters, and any new value put into the item's observable
 * uiState, do no view work themselves: each only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits, reads the uiState once, and writes the delete button's
 * enabled state, the highlight view's visibility, the visibility of both web view containers and
 * the fixed container's dimension ratio. The uiState is watched through observable slot 0, so
 * replacing its value redraws the row without another setItem call. A tap reads item and vm at
 * that moment and asks the view model to delete the block by the item's id.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;
import co.meldalix.android.ui.model.club.editor.EditorOEmbedRichItemUiState;

public class ItemEditorOembedRichBindingImpl extends ItemEditorOembedRichBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views looked up by id alone, so both lookup tables stay
     * null.
     */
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
    private final android.view.View.OnClickListener mCallback94;

    public ItemEditorOembedRichBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views to locate. The resulting array is indexed 0 root, 1
        // wrap-content container, 2 fixed-ratio container, 3 highlight view, 4 delete button,
        // which is the order the private constructor casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEditorOembedRichBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which executeBindings fills with item.uiState.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tags mapBindings used to find each view, so no view keeps a stale marker.
        this.deleteButton.setTag(null);
        this.highlightLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webViewContainerFixedRatio.setTag(null);
        this.webViewContainerWrapContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Forces a first pass, so the click listener is attached and every view gets its default
        // state even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. That is harmless,
                // because 0x8 alone passes both 0x8 & 0xb and 0x8 & 0x8 in executeBindings, so
                // every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the vm bit 0x4, even though executeBindings writes no
            // view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 2 and 6 return false, which lets the caller see that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // variable ids: 2 = item, 6 = vm
        if (2 == variableId) {
            setItem((EditorItem.OEmbedRich) variable);
        }
        else if (6 == variableId) {
            setVm((EditorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EditorItem.OEmbedRich Item) {
        // The field is stored before bit 0x2 is set under the lock. Property 2 observers are then
        // told, and a rebind is scheduled, so several setters called in one frame share a single
        // executeBindings pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVm(@Nullable EditorHomeViewModel Vm) {
        // Bit 0x4 lies outside the 0xb mask, so a new view model redraws nothing; the value is
        // only read when the delete button is tapped.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so a change from any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUiState((ObservableField<EditorOEmbedRichItemUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole value, field id 0, which an ObservableField reports when set,
     * marks bit 0x1. A change reported under a specific property id returns false and schedules
     * nothing.
     */
    private boolean onChangeItemUiState(ObservableField<EditorOEmbedRichItemUiState> ItemUiState, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a setter running during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item, its uiState or the state value is null: button disabled,
        // all three toggled views GONE and a null ratio.
        java.lang.String itemUiStateDimensionRatio = null;
        boolean itemUiStateIsHighlighted = false;
        boolean itemUiStateIsDeleteButtonEnabled = false;
        int itemUiStateIsHighlightedViewVISIBLEViewGONE = 0;
        int itemUiStateIsFixedRatioLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean itemUiStateIsWrapContentLayoutVisible = false;
        ObservableField<EditorOEmbedRichItemUiState> itemUiState = null;
        int itemUiStateIsWrapContentLayoutVisibleViewVISIBLEViewGONE = 0;
        EditorOEmbedRichItemUiState itemUiStateGet = null;
        boolean itemUiStateIsFixedRatioLayoutVisible = false;
        EditorItem.OEmbedRich item = mItem;
        EditorHomeViewModel vm = mVm;

        // 0xb covers 0x1 (uiState value changed), 0x2 (item replaced) and 0x8 (full invalidation).
        // For example, setItem alone gives 0x2 & 0xb = 0x2, so the state is re-read. setVm alone
        // gives 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.uiState
                    itemUiState = item.getUiState();
                }
                // Moves the slot-0 listener onto the current uiState, or removes it when item is
                // null, so a replaced item's state no longer redraws this row.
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
                    // read item.uiState.get().isFixedRatioLayoutVisible()
                    itemUiStateIsFixedRatioLayoutVisible = itemUiStateGet.isFixedRatioLayoutVisible();
                    // read item.uiState.get().isWrapContentLayoutVisible()
                    itemUiStateIsWrapContentLayoutVisible = itemUiStateGet.isWrapContentLayoutVisible();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateIsHighlighted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateIsFixedRatioLayoutVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateIsWrapContentLayoutVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read itemUiState.isHighlighted() ? View.VISIBLE : View.GONE
                itemUiStateIsHighlightedViewVISIBLEViewGONE = ((itemUiStateIsHighlighted) ? (View.VISIBLE) : (View.GONE));
                // read itemUiState.isFixedRatioLayoutVisible() ? View.VISIBLE : View.GONE
                itemUiStateIsFixedRatioLayoutVisibleViewVISIBLEViewGONE = ((itemUiStateIsFixedRatioLayoutVisible) ? (View.VISIBLE) : (View.GONE));
                // read itemUiState.isWrapContentLayoutVisible() ? View.VISIBLE : View.GONE
                itemUiStateIsWrapContentLayoutVisibleViewVISIBLEViewGONE = ((itemUiStateIsWrapContentLayoutVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on full invalidation, which the constructor always
            // triggers. Item and vm changes leave it in place, since the handler reads both at tap
            // time.
            this.deleteButton.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // All five writes run together, so the fixed-ratio container gets its ratio even while
            // it is GONE.
            this.deleteButton.setEnabled(itemUiStateIsDeleteButtonEnabled);
            this.highlightLayout.setVisibility(itemUiStateIsHighlightedViewVISIBLEViewGONE);
            this.webViewContainerFixedRatio.setVisibility(itemUiStateIsFixedRatioLayoutVisibleViewVISIBLEViewGONE);
            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.webViewContainerFixedRatio, itemUiStateDimensionRatio);
            this.webViewContainerWrapContent.setVisibility(itemUiStateIsWrapContentLayoutVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        EditorItem.OEmbedRich item = mItem;
        // vm
        EditorHomeViewModel vm = mVm;


        // item and vm are copied into locals before the checks, so a setter running between the
        // check and the call cannot swap in null.
        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (vmJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {



                // When vm or item is null the tap does nothing. sourceId is not checked, because
                // this row creates only one callback, with id 1.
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
        flag 4 (0x10L): itemUiState.isWrapContentLayoutVisible() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): itemUiState.isWrapContentLayoutVisible() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): itemUiState.isFixedRatioLayoutVisible() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): itemUiState.isFixedRatioLayoutVisible() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): itemUiState.isHighlighted() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): itemUiState.isHighlighted() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
