/*
 * Concrete binding for the sticker item layout. The constructor maps the inflated tree into five
 * slots, keeps the three unnamed bound views privately and forces a full first bind. Setting the
 * item raises a dirty bit and schedules a rebind. executeBindings later reads the item's dim and
 * lock-icon flags and shows or hides two views to match. mDirtyFlags is the state shared between
 * those setters and the binding pass, and every access to it is made while holding this object's
 * monitor.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;

public class ItemStickerPackListStickerBindingImpl extends ItemStickerPackListStickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids without bound expressions get slots 3 and 4, after the three tagged bound views in
        // slots 0 to 2, which gives mapBindings its count of five.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stickerLayout, 3);
        sViewsWithIds.put(R.id.stickerImageView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemStickerPackListStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a five-slot array: slots 0 to 2 from tagged
        // bound views, 3 and 4 from the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStickerPackListStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Storing the binding on the root lets a later bind call on the same view return this
        // instance.
        setRootTag(root);
        // Forces the first pass to run with a null item: safeUnbox turns the missing flags into
        // false, so both views start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with the item bit 0x1, the 0x3 mask in
                // executeBindings makes either one trigger the full visibility update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from setItem or invalidateAll, means executeBindings has
            // not consumed those changes yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so generic callers can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // 2 is the id of the "item" variable
        if (2 == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setItem((co.meldalix.android.ui.model.sticker.StickerPackListItem.PackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.sticker.StickerPackListItem.PackItem Item) {
        // Stored before the dirty bit is set; executeBindings reads mItem only after taking the
        // flags, so it sees this value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 2 first; requestRebind then schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setItem arriving during this pass
        // raises a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemDimVisible = null;
        boolean itemLockIconVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemDimVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemLockIconVisibleViewVISIBLEViewGONE = 0;
        // Read once into a local so both flags come from the same item even if setItem runs
        // meanwhile.
        co.meldalix.android.ui.model.sticker.StickerPackListItem.PackItem item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDimVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemLockIconVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the Boolean stays null and the primitive stays false, so both
                // views resolve to GONE.
                if (item != null) {
                    // read item.dimVisible
                    itemDimVisible = item.isDimVisible();
                    // read item.lockIconVisible
                    itemLockIconVisible = item.isLockIconVisible();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.dimVisible)
                androidxDatabindingViewDataBindingSafeUnboxItemDimVisible = androidx.databinding.ViewDataBinding.safeUnbox(itemDimVisible);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.lockIconVisible)
                androidxDatabindingViewDataBindingSafeUnboxItemLockIconVisible = androidx.databinding.ViewDataBinding.safeUnbox(itemLockIconVisible);
            // The branch bits are added only to the local copy; mDirtyFlags is not touched here.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemDimVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemLockIconVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.dimVisible) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemDimVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemDimVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.lockIconVisible) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemLockIconVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemLockIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an item with dimVisible TRUE and lockIconVisible false makes mboundView1
        // VISIBLE and mboundView2 GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE removes the view from layout entirely rather than leaving empty space as
            // INVISIBLE would.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemDimVisibleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemLockIconVisibleViewVISIBLEViewGONE);
        }
    }
}
