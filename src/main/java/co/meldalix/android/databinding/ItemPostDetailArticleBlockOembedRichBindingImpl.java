/*
 * Binds one oEmbed rich article block to a root ConstraintLayout that holds two FrameLayout
 * web-view containers, one with a fixed ratio and one that wraps its content. Each change sets a
 * bit in mDirtyFlags: 0x1 when the observed uiState field changes, 0x2 when a new item is set, and
 * 0x8 on full invalidation. A rebind request follows each of these. executeBindings then takes the
 * bits, re-reads item.uiState.get(), and sets the visibility of both containers and the dimension
 * ratio of the fixed-ratio container. The view model is only stored.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostDetailArticleBlockOembedRichBindingImpl extends ItemPostDetailArticleBlockOembedRichBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPostDetailArticleBlockOembedRichBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are looked up: index 0 is the root layout, 1 is the wrap-content container
        // and 2 is the fixed-ratio container, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailArticleBlockOembedRichBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and it is used for item.uiState through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webViewContainerFixedRatio.setTag(null);
        this.webViewContainerWrapContent.setTag(null);
        setRootTag(root);
        // Construction ends with every binding marked dirty, so the first pass fills the views
        // even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xb mask that executeBindings tests, so the next pass
                // re-reads everything.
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
        // 2: item, 6: vm
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.OEmbedRich) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.ClubPostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.OEmbedRich Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the requested pass read the new item's uiState and move the observer
            // onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        // This only stores the view model. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is item.uiState, which executeBindings registers. Any other slot id
                // reports no change.
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedRichItemUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedRichItemUiState> ItemUiState, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets the base class schedule a rebind. Other property ids are
                    // ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views
        // update sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUiStateDimensionRatio = null;
        boolean itemUiStateWrapContentLayoutVisible = false;
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.OEmbedRich item = mItem;
        int itemUiStateFixedRatioLayoutVisibleInt0Int8 = 0;
        boolean itemUiStateFixedRatioLayoutVisible = false;
        int itemUiStateWrapContentLayoutVisibleInt0Int8 = 0;
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedRichItemUiState> ItemUiState = null;
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedRichItemUiState itemUiState = null;

        // The mask 0xb is 0x1|0x2|0x8. For example, after setItem the flags are 0x2, and 0x2 & 0xb
        // = 0x2, so the block runs.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.uiState
                    ItemUiState = item.getUiState();
                }
                // Observation moves to the current item's uiState field, or is dropped when the
                // item or field is null, so only the bound item sets bit 0x1.
                updateRegistration(0, ItemUiState);


                if (ItemUiState != null) {
                    // read item.uiState.get()
                    itemUiState = ItemUiState.get();
                }


                // Without an item or state the defaults hold: the ratio is null and both flags are
                // false, so both containers end up hidden.
                if (itemUiState != null) {
                    // read item.uiState.get().dimensionRatio
                    itemUiStateDimensionRatio = itemUiState.getDimensionRatio();
                    // read item.uiState.get().fixedRatioLayoutVisible
                    itemUiStateFixedRatioLayoutVisible = itemUiState.isFixedRatioLayoutVisible();
                    // read item.uiState.get().wrapContentLayoutVisible
                    itemUiStateWrapContentLayoutVisible = itemUiState.isWrapContentLayoutVisible();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateFixedRatioLayoutVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateWrapContentLayoutVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // visible ? View.VISIBLE : View.GONE
                itemUiStateFixedRatioLayoutVisibleInt0Int8 = ((itemUiStateFixedRatioLayoutVisible) ? (0) : (8));
                // For example, fixed-ratio true and wrap-content false give 0 and 8, which shows
                // only the fixed-ratio container.
                itemUiStateWrapContentLayoutVisibleInt0Int8 = ((itemUiStateWrapContentLayoutVisible) ? (0) : (8));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.webViewContainerFixedRatio.setVisibility(itemUiStateFixedRatioLayoutVisibleInt0Int8);
            // The ratio is applied only to the fixed-ratio container, through a project binding
            // adapter.
            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.webViewContainerFixedRatio, itemUiStateDimensionRatio);
            this.webViewContainerWrapContent.setVisibility(itemUiStateWrapContentLayoutVisibleInt0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
