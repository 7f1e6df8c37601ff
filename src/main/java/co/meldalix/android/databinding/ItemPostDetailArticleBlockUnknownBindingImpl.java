/*
 * Binds one "Unknown" article block to a layout made of a frame, an image view, a clickable linear
 * layout and two text views. setItem and setVm store their value, set a dirty bit and request a
 * rebind. executeBindings then takes a snapshot of the dirty flags, clears them, and pushes the
 * item's title, fallback text and visibility into the views when the item bit or the initial bit
 * is set. On the initial pass it also attaches both click listeners once. Both listeners end in
 * _internalCallbackOnClick, which passes the item's link to the view model's openLink. mDirtyFlags
 * is the shared state, and it is always read or written inside synchronized(this).
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.generated.callback.OnClickListener;

public class ItemPostDetailArticleBlockUnknownBindingImpl extends ItemPostDetailArticleBlockUnknownBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;

    public ItemPostDetailArticleBlockUnknownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 5 views under root, and the private constructor casts indices 0 to 4
        // in that order: frame, image, linear layout, then the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailArticleBlockUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to; bindings[1] is the image view stored by the base class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Each mapped view's tag is reset to null before setRootTag records this binding on the
        // root view.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 1);
        // Sets the initial bit so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies both the 0x5 mask
                // and the 0x4 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll has not yet been flushed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setItem and id 6 to setVm; these are the same ids those setters pass to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.Unknown) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.ClubPostDetailViewModel) variable);
        }
        else {
            // An id that is not recognised returns false, so the caller knows this layout has no
            // such variable and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.Unknown Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it is part of the 0x5 mask that refreshes the
            // text and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model, but no mask in executeBindings includes it, so setVm
            // alone updates no view; mVm is only read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setter that runs during binding sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String JavaDataJavaLangStringTitle = null;
        java.lang.String itemBuildFallbackTextContextJavaLangStringTitle = null;
        int itemIsImageVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsImageVisible = false;
        boolean itemIsTitleVisible = false;
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.Unknown item = mItem;
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        int itemIsTitleVisibleViewVISIBLEViewGONE = 0;

        // The mask 0x5 is the item bit 0x1 plus the initial bit 0x4. For example, after only setVm
        // the flags are 0x2, and 0x2 & 0x5 is 0, so nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the booleans stay false and the strings stay null, so the
                // image and title become GONE and both text views are cleared.
                if (item != null) {
                    // read item.isImageVisible
                    itemIsImageVisible = item.isImageVisible();
                    // read item.title
                    JavaDataJavaLangStringTitle = item.getTitle();
                    // read item.isTitleVisible
                    itemIsTitleVisible = item.isTitleVisible();
                    // read item.buildFallbackText(context)
                    itemBuildFallbackTextContextJavaLangStringTitle = item.buildFallbackText(getRoot().getContext());
                }
            // The branch bits 0x8 to 0x40 are ORed only into the local copy, so they never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsImageVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsTitleVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read itemIsImageVisible ? View.VISIBLE : View.GONE
                itemIsImageVisibleViewVISIBLEViewGONE = ((itemIsImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemIsTitleVisible ? View.VISIBLE : View.GONE
                itemIsTitleVisibleViewVISIBLEViewGONE = ((itemIsTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The fallback text is always written to mboundView4, whatever visibility the image or
        // title has.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setVisibility(itemIsImageVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, JavaDataJavaLangStringTitle);
            this.mboundView3.setVisibility(itemIsTitleVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBuildFallbackTextContextJavaLangStringTitle);
        }
        // Only the initial pass attaches listeners; they read mItem and mVm at click time, so
        // later item changes need no new attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback24);
            this.mboundView2.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do the same thing; they differ only in whether the click came from the image
        // (1) or the linear layout (2).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // item
                co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.Unknown item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);




                // If either the view model or the item is missing, the click does nothing.
                if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {



                    vm.openLink(item.getLink());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // item
                co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.Unknown item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);




                if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {



                    vm.openLink(item.getLink());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
