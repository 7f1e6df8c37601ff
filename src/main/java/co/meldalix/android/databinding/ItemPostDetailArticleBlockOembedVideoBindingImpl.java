/*
 * Binds an oEmbed video block by keeping the thumbnail's visibility and the web-view container's
 * dimension ratio in step with item.uiState. setItem sets bit 0x2 in mDirtyFlags, the uiState
 * observer sets 0x1 and invalidateAll sets 0x8, and each is followed by a rebind request.
 * executeBindings consumes the bits, re-reads the state and updates both views. The view model is
 * stored but never read when binding.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostDetailArticleBlockOembedVideoBindingImpl extends ItemPostDetailArticleBlockOembedVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemPostDetailArticleBlockOembedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are looked up: index 0 is the root layout, 1 is the web-view container and 2
        // is the thumbnail, as the casts below take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailArticleBlockOembedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot is reserved, and it is used for item.uiState.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.webViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside the 0xb mask, so the next pass re-reads everything,
                // whatever other bits were pending.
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
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.OEmbedVideo) variable);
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
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.OEmbedVideo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new item's uiState and move the observer onto
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        // This only stores the view model. No bit is set and no rebind follows, so a new view
        // model alone changes nothing on screen.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedVideoItemUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedVideoItemUiState> ItemUiState, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // This sets bit 0x1, and returning true lets the base class schedule the
                    // rebind. Other property ids report no change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives mid-pass sets
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUiStateDimensionRatio = null;
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.OEmbedVideo item = mItem;
        int itemUiStateThumbnailImageViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedVideoItemUiState> ItemUiState = null;
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockOEmbedVideoItemUiState itemUiState = null;
        boolean itemUiStateThumbnailImageViewVisible = false;

        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.uiState
                    ItemUiState = item.getUiState();
                }
                // Observation is pointed at the current uiState field, or cleared when there is
                // none, so a replaced item no longer sets bit 0x1.
                updateRegistration(0, ItemUiState);


                if (ItemUiState != null) {
                    // read item.uiState.get()
                    itemUiState = ItemUiState.get();
                }


                // Without an item or state, the ratio stays null and the thumbnail flag stays
                // false, so the thumbnail is hidden.
                if (itemUiState != null) {
                    // read item.uiState.get().dimensionRatio
                    itemUiStateDimensionRatio = itemUiState.getDimensionRatio();
                    // read item.uiState.get().thumbnailImageViewVisible
                    itemUiStateThumbnailImageViewVisible = itemUiState.isThumbnailImageViewVisible();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateThumbnailImageViewVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                itemUiStateThumbnailImageViewVisibleViewVISIBLEViewGONE = ((itemUiStateThumbnailImageViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

                this.thumbnailImageView.setVisibility(itemUiStateThumbnailImageViewVisibleViewVISIBLEViewGONE);
                // The ratio reaches the web-view container through a project binding adapter. The
                // thumbnail gets only its visibility.
                co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.webViewContainer, itemUiStateDimensionRatio);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
