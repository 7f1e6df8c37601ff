/*
 * Pushes one AR model list item onto its row views. setItem and setUiState each store a value, set
 * their own dirty bit and ask for a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views tied to the value that changed. The item drives the icons,
 * badges, dim view and title, and uiState drives selectedLayout alone. setVm stores the view model
 * without touching the bits; nothing is observed, so onFieldChange reports no change.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.BR;
import co.meldalix.android.R;

public class ItemArModelListBindingImpl extends ItemArModelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the three views without expressions take slots 10 to 12, and the
        // bound views hold slots 0 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLayout, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.downloadIconLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Thirteen slots, one for each index from 0 to 12.
     */
    public ItemArModelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemArModelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered. The casts are
        // positional per ItemArModelListBinding's constructor; for example, bindings[4] becomes
        // animatedIcon and bindings[9] becomes title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Only the bound views in slots 0 to 9 have their tags reset; the views in slots 10 to 12
        // are found by ID.
        this.animatedIcon.setTag(null);
        this.clubBadge.setTag(null);
        this.dimView.setTag(null);
        this.downloadableIcon.setTag(null);
        this.downloadingIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedLayout.setTag(null);
        this.subscriptionBadge.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass fills every view even when no item or uiState has been set yet.
        invalidateAll();
    }

    /**
     * 0x8 is part of both masks, 0x9 and 0xa, so both sections of executeBindings run; assigning
     * drops bits 0x1 and 0x2, but 0x8 already covers them.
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
     * Checks uiState, then item, then vm; an unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((co.meldalix.android.ui.model.camera.ArModelListItemUiState) variable);
        }
        else if (BR.item == variableId) {
            setItem((co.meldalix.android.ui.model.camera.ArModelListItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((co.meldalix.android.ui.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls only in the 0x9 mask, so a new uiState updates selectedLayout and leaves the
     * other views untouched.
     */
    @Override
    public void setUiState(@Nullable co.meldalix.android.ui.model.camera.ArModelListItemUiState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls only in the 0xa mask, so a new item refreshes the icons, badges, dim view and
     * title but not selectedLayout.
     */
    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.camera.ArModelListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores the reference only, with no dirty bit, notification or rebind; executeBindings never
     * reads mVm, so a new vm changes no view.
     */
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.camera.CameraViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * Always false, because a local field count of 0 registers nothing to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a value set mid-pass takes effect on the
        // following pass.
        co.meldalix.android.ui.model.camera.ArModelListItemUiState uiState = mUiState;
        int uiStateSelectedLayoutVisibleViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.model.camera.ArModelListItem item = mItem;
        int itemClubBadgeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemTitle = null;
        int itemDownloadingIconVisibleViewVISIBLEViewGONE = 0;
        int itemSubscriptionBadgeVisibleViewVISIBLEViewGONE = 0;
        int itemDownloadableIconVisibleViewVISIBLEViewGONE = 0;
        boolean uiStateSelectedLayoutVisible = false;
        boolean itemLockIconVisible = false;
        int itemLockIconVisibleViewVISIBLEViewGONE = 0;
        boolean itemDownloadableIconVisible = false;
        int itemAnimatedIconVisibleViewVISIBLEViewGONE = 0;
        boolean itemClubBadgeVisible = false;
        boolean itemDownloadingIconVisible = false;
        boolean itemSubscriptionBadgeVisible = false;
        boolean itemAnimatedIconVisible = false;
        int itemDimViewVisibleViewVISIBLEViewGONE = 0;
        boolean itemDimViewVisible = false;
        int uiStateSelectedLayoutVisibleViewVISIBLEViewGONE1 = 0;

        // 0x9 combines the uiState bit 0x1 with the invalidateAll bit 0x8. Example: after
        // setUiState alone dirtyFlags is 0x1; 0x1 & 0x9 = 1, so this block runs, while 0x1 & 0xa =
        // 0 skips the item block.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null uiState leaves selectedLayoutVisible false, so selectedLayout becomes
                // GONE.
                if (uiState != null) {
                    // read uiState.selectedLayoutVisible
                    uiStateSelectedLayoutVisible = uiState.isSelectedLayoutVisible();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(uiStateSelectedLayoutVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read uiState.selectedLayoutVisible ? View.VISIBLE : View.GONE
                uiStateSelectedLayoutVisibleViewVISIBLEViewGONE = ((uiStateSelectedLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // The result is copied into a second variable, and that copy is the value written to
            // selectedLayout at the end.
            uiStateSelectedLayoutVisibleViewVISIBLEViewGONE1 = uiStateSelectedLayoutVisibleViewVISIBLEViewGONE;
        }
        // 0xa combines the item bit 0x2 with the invalidateAll bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null item leaves every flag false and the title null, so all seven item-driven
                // views go GONE and title is given null text.
                if (item != null) {
                    // read item.animatedIconVisible
                    itemAnimatedIconVisible = item.isAnimatedIconVisible();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subscriptionBadgeVisible
                    itemSubscriptionBadgeVisible = item.isSubscriptionBadgeVisible();
                    // read item.lockIconVisible
                    itemLockIconVisible = item.isLockIconVisible();
                    // read item.downloadingIconVisible
                    itemDownloadingIconVisible = item.isDownloadingIconVisible();
                    // read item.clubBadgeVisible
                    itemClubBadgeVisible = item.isClubBadgeVisible();
                    // read item.downloadableIconVisible
                    itemDownloadableIconVisible = item.isDownloadableIconVisible();
                    // read item.dimViewVisible
                    itemDimViewVisible = item.isDimViewVisible();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemAnimatedIconVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemSubscriptionBadgeVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemLockIconVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemDownloadingIconVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemClubBadgeVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemDownloadableIconVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemDimViewVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read item.animatedIconVisible ? View.VISIBLE : View.GONE
                itemAnimatedIconVisibleViewVISIBLEViewGONE = ((itemAnimatedIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.subscriptionBadgeVisible ? View.VISIBLE : View.GONE
                itemSubscriptionBadgeVisibleViewVISIBLEViewGONE = ((itemSubscriptionBadgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.lockIconVisible ? View.VISIBLE : View.GONE
                itemLockIconVisibleViewVISIBLEViewGONE = ((itemLockIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.downloadingIconVisible ? View.VISIBLE : View.GONE
                itemDownloadingIconVisibleViewVISIBLEViewGONE = ((itemDownloadingIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.clubBadgeVisible ? View.VISIBLE : View.GONE
                itemClubBadgeVisibleViewVISIBLEViewGONE = ((itemClubBadgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.downloadableIconVisible ? View.VISIBLE : View.GONE
                itemDownloadableIconVisibleViewVISIBLEViewGONE = ((itemDownloadableIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.dimViewVisible ? View.VISIBLE : View.GONE
                itemDimViewVisibleViewVISIBLEViewGONE = ((itemDimViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view becomes VISIBLE when its flag is true and GONE otherwise, never INVISIBLE.
        // Example: an item with only lockIconVisible and dimViewVisible true shows lockIcon and
        // dimView and hides the other five.
        if ((dirtyFlags & 0xaL) != 0) {

            this.animatedIcon.setVisibility(itemAnimatedIconVisibleViewVISIBLEViewGONE);
            this.clubBadge.setVisibility(itemClubBadgeVisibleViewVISIBLEViewGONE);
            this.dimView.setVisibility(itemDimViewVisibleViewVISIBLEViewGONE);
            this.downloadableIcon.setVisibility(itemDownloadableIconVisibleViewVISIBLEViewGONE);
            this.downloadingIcon.setVisibility(itemDownloadingIconVisibleViewVISIBLEViewGONE);
            this.lockIcon.setVisibility(itemLockIconVisibleViewVISIBLEViewGONE);
            this.subscriptionBadge.setVisibility(itemSubscriptionBadgeVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        // selectedLayout is written only under 0x9, so a pass started by setItem alone leaves it
        // as the last uiState set it.
        if ((dirtyFlags & 0x9L) != 0) {

            this.selectedLayout.setVisibility(uiStateSelectedLayoutVisibleViewVISIBLEViewGONE1);
        }
    }
}
