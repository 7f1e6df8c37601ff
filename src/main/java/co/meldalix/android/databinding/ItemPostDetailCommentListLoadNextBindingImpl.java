/*
 * Binds a "load next comments" row of a club post's comment list, which holds a button, a progress
 * bar and a divider. Setting the item or the view model records a dirty bit and asks for a rebind.
 * executeBindings later reads the item's two visibility flags to show or hide the button and
 * progress bar, and on a full rebind it attaches the click listener. A button click goes through
 * the OnClickListener callback into _internalCallbackOnClick, which asks the current view model to
 * load the next comments. Dirty bits are read and written only under the instance lock, so
 * concurrent setters do not lose each other's marks.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class ItemPostDetailCommentListLoadNextBindingImpl extends ItemPostDetailCommentListLoadNextBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by resource id, and it lands in slot 3 of the four-slot array
        // that mapBindings fills; the constructor reads slots 0 to 2 as the root, the button and
        // the progress bar.
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final co.meldalix.android.ui.component.DlButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemPostDetailCommentListLoadNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated layout into an array of 4 views before delegating, so the private
        // constructor can cast each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailCommentListLoadNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tag each view carried in the layout, since mapBindings has already
        // used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.meldalix.android.ui.component.DlButton) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding as the root view's tag, which is how the binding is later looked up
        // from the view.
        setRootTag(root);
        // A single listener with source id 1 serves the button, and its clicks arrive in
        // _internalCallbackOnClick.
        mCallback = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass, which is the one that attaches mCallback to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in: 0x4 also falls inside the 0x5
                // mask, so this one bit both refreshes the two visibilities and reattaches the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll counts as pending until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setItem and id 6 goes to setVm. Any other id returns false, which tells the
        // caller that the variable is not part of this layout. A non-null value of the wrong type
        // fails the cast with ClassCastException.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadNext) variable);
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
    public void setItem(@Nullable co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadNext Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit lies inside the 0x5 mask, so the next pass recomputes both
            // visibilities.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with id 2, the same id that setVariable accepts for the item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies outside both masks that executeBindings tests, so a new view model
            // changes no view; the click handler reads mVm only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor got a local field count
        // of 0, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsLoadMoreButtonVisible = false;
        boolean itemIsLoadingLayoutVisible = false;
        int itemIsLoadMoreButtonVisibleViewVisibilityVisible = 0;
        int itemIsLoadingLayoutVisibleViewVisibilityVisible = 0;
        co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadNext item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null item leaves both flags false, and then both views end up GONE.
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

        // Example: an item whose button flag is true and whose loading flag is false makes the
        // button VISIBLE and the progress bar GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(itemIsLoadMoreButtonVisibleViewVisibilityVisible);
            this.progressBar.setVisibility(itemIsLoadingLayoutVisibleViewVisibilityVisible);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after any
        // later full invalidation, not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;



        // With no view model set, the click is dropped. sourceId is not checked because the button
        // is the only click source.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadNextCommentsOnClick();
        }
    }
    // dirty flags: 0x1 item, 0x2 vm, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
