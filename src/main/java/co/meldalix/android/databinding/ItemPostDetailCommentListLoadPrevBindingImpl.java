/*
 * Binds a "load previous comments" row of a club post's comment list: a container with a button, a
 * progress bar and a divider. setItem and setVm store the value, mark a dirty bit and request a
 * rebind. executeBindings then copies and clears the bits, maps the item's two visibility flags
 * onto the button and the progress bar, and attaches the click listener only on a full rebind. A
 * click runs through the OnClickListener callback into _internalCallbackOnClick, which asks the
 * current view model to load earlier comments. The instance lock guards every access to the dirty
 * bits.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class ItemPostDetailCommentListLoadPrevBindingImpl extends ItemPostDetailCommentListLoadPrevBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is the only view found by id, and it fills slot 3 of the mapped array; slots
        // 0 to 2 hold the root, the button and the progress bar.
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final co.meldalix.android.ui.component.DlButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemPostDetailCommentListLoadPrevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 4 slots, which the private constructor then
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailCommentListLoadPrevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.meldalix.android.ui.component.DlButton) bindings[1];
        // Drops the layout binding tag once the view has been located through it.
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // The button's only click source uses id 1, and clicks are routed back to
        // _internalCallbackOnClick.
        mCallback = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listener and sets the initial visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both the 0x5 visibility mask and the 0x4 listener mask, so this
                // single bit redoes every view update.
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
        // Id 2 selects the item and id 6 the view model. Unknown ids return false, and a non-null
        // value of another type fails its cast.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadPrev) variable);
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
    public void setItem(@Nullable co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadPrev Item) {
        this.mItem = Item;
        synchronized(this) {
            // Falls within the 0x5 mask, so the visibilities are recomputed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No view depends on bit 0x2, because the view model is read only when the button is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while still holding the lock keeps any bit set by a concurrent setter for
            // the following pass.
            mDirtyFlags = 0;
        }
        boolean itemIsLoadMoreButtonVisible = false;
        boolean itemIsLoadingLayoutVisible = false;
        int itemIsLoadMoreButtonVisibleViewVisibilityVisible = 0;
        int itemIsLoadingLayoutVisibleViewVisibilityVisible = 0;
        co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadPrev item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {


            // Example: when the item is null, both flags stay false, so the button and the
            // progress bar are both set to GONE.
            if (item != null) {
                // read item.isLoadMoreButtonVisible
                itemIsLoadMoreButtonVisible = item.isLoadMoreButtonVisible();
                // read item.isLoadingLayoutVisible
                itemIsLoadingLayoutVisible = item.isLoadingLayoutVisible();
            }


            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsLoadMoreButtonVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsLoadingLayoutVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read item.isLoadMoreButtonVisible ? View.VISIBLE : View.GONE
            itemIsLoadMoreButtonVisibleViewVisibilityVisible = itemIsLoadMoreButtonVisible ?
            android.view.View.VISIBLE :
            android.view.View.GONE;
            // read item.isLoadingLayoutVisible ? View.VISIBLE : View.GONE
            itemIsLoadingLayoutVisibleViewVisibilityVisible = itemIsLoadingLayoutVisible ?
            android.view.View.VISIBLE :
            android.view.View.GONE;
        }

        // Example: a loading item with the button hidden gives the progress bar VISIBLE and the
        // button GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(itemIsLoadMoreButtonVisibleViewVisibilityVisible);
            this.progressBar.setVisibility(itemIsLoadingLayoutVisibleViewVisibilityVisible);
        }
        // Skipped on plain item updates, because only invalidateAll sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;



        // A null view model means the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadPrevCommentsOnClick();
        }
    }
    // dirty flags: 0x1 item, 0x2 vm, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
