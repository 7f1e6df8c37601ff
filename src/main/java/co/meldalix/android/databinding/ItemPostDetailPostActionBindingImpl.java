/*
 * Binds the action row under a post: a like toggle, like and comment counts, an owner-liked marker
 * and a share button. Setters record a dirty bit (0x1 item, 0x2 view model, 0x4 full refresh) and
 * request a rebind. executeBindings copies item values to the views when 0x1 or 0x4 is set, and
 * attaches the three click listeners only on 0x4. Clicks arrive at _internalCallbackOnClick with
 * the listener's id and are forwarded to ClubPostDetailViewModel, which is read at click time.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

/**
 * Acts as the Listener for its three OnClickListener objects, each created with an id from 1 to 3.
 */
public class ItemPostDetailPostActionBindingImpl extends ItemPostDetailPostActionBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // clubOwnerProfile has an id but no binding expression, so it is mapped to slot 8, after
        // the eight bound slots 0 to 7; that gives the array size of 9 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clubOwnerProfile, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Like check box, checked from item.isLiked; no listener is attached to it in this class.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView2;
    /**
     * Receives item.likeCountText, or null when no item is bound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Receives item.commentCountText, or null when no item is bound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Shown only while item.isOwnerLikedVisible is true, and set to GONE otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings fills nine slots from the root's tree, and the private constructor casts them:
     * slot 1 is the like layout, 4 the comment count layout, 7 the share button and 8 the owner
     * profile image.
     */
    public ItemPostDetailPostActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailPostActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Each bound view's tag is reset once mapping has used it.
        this.clubPostDetailShareButton.setTag(null);
        this.commentCountLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Listener ids are 1 for the like layout, 2 for the comment count layout and 3 for the
        // share button; _internalCallbackOnClick switches on these numbers.
        mCallback33 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback31 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // The first pass is a full refresh, so views and listeners are set even before setItem is
        // called.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, which also satisfies the 0x5 test, so the item is reread as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 2 goes to setItem and 6 goes to setVm; any other id returns false, and a value of the
     * wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.ClubPostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item first, then sets bit 0x1 and schedules a rebind, so the rebind sees the new
     * value.
     */
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 on its own updates no view, because the view model is used only by the click
     * handlers.
     */
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, so changes made during the pass are kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem item = mItem;
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        java.lang.String itemCommentCountText = null;
        java.lang.String itemLikeCountText = null;
        boolean RBooleanItemIsLikedJavaLangObjectNull = false;
        boolean itemIsOwnerLikedVisible = false;
        int itemIsOwnerLikedVisibleViewVISIBLEViewGONE = 0;

        // Skipped when only the view model changed, since 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the check box ends up unchecked, both counts null and the
                // owner-liked container GONE.
                if (item != null) {
                    // read item.isOwnerLikedVisible
                    itemIsOwnerLikedVisible = item.isOwnerLikedVisible();
                    // read item.likeCountText
                    itemLikeCountText = item.getLikeCountText();
                    // read item.commentCountText
                    itemCommentCountText = item.getCommentCountText();
                    // read item.isLiked
                    RBooleanItemIsLikedJavaLangObjectNull = item.isLiked();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsOwnerLikedVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // GONE rather than INVISIBLE, so the container takes no layout space while hidden.
            itemIsOwnerLikedVisibleViewVISIBLEViewGONE = ((itemIsOwnerLikedVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, RBooleanItemIsLikedJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemLikeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCommentCountText);
            this.mboundView6.setVisibility(itemIsOwnerLikedVisibleViewVISIBLEViewGONE);
        }
        // The listeners are final and read mVm and mItem at click time, so they need wiring only
        // once per full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.clubPostDetailShareButton.setOnClickListener(mCallback33);
            this.commentCountLayout.setOnClickListener(mCallback32);
            this.likeLayout.setOnClickListener(mCallback31);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case checks only the view model; with none set, the click is ignored.
        switch(sourceId) {
            // Like layout: togglePostLike receives the item, which may be null.
            case 1: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.togglePostLike(item);
                }
                break;
            }
            // Comment count layout: onClickPostCommentCountLayout takes no arguments, so the item
            // is not read.
            case 2: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickPostCommentCountLayout();
                }
                break;
            }
            // Share button: calls share with no arguments.
            case 3: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.share();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
