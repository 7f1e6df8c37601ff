/*
 * Binds a hidden-post row. It copies the item's texts, like state and visibility flags onto the
 * row's views, and forwards four click targets to the view model. Setters record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the object lock and updates only the views the bits cover. Click listeners are attached on
 * a full bind and read mItem and mVm at click time, so they act on whatever item is current.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.generated.callback.OnClickListener;

/**
 * Implements the Listener callback so that one method, _internalCallbackOnClick, serves all four
 * click listeners. The listeners are told apart by the integer each was created with.
 */
public class ItemClubHiddenPostListPostBindingImpl extends ItemClubHiddenPostListPostBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are registered here with their slot
        // number. mapBindings uses this to place them at slots 15 to 18 of the 19-slot bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.authorLayout, 15);
        sViewsWithIds.put(R.id.authorDotSeparator, 16);
        sViewsWithIds.put(R.id.previewImageView, 17);
        sViewsWithIds.put(R.id.clubOwnerProfile, 18);
    }
    /**
     * The views held in the mboundView fields have no id and are reachable only through the
     * bindings array. The number in each field name is its slot, for example mboundView10 is
     * bindings[10].
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Bit 0x1 marks a changed item, 0x2 a changed view model, and 0x4 a full rebind. The starting
     * value of -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemClubHiddenPostListPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up all 19 views of the row in one pass over the view tree. It then hands the
        // resulting array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemClubHiddenPostListPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to track. This matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (co.meldalix.android.ui.component.VlumClubMemberProfileView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            );
        // Clearing the tags removes the markers mapBindings read from the layout. After this, only
        // the root keeps a tag, which setRootTag sets to point back at this binding.
        this.authorProfile.setTag(null);
        this.commentCountLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.postContent.setTag(null);
        this.postContentLayout.setTag(null);
        this.postCreatedAt.setTag(null);
        this.postTitle.setTag(null);
        this.previewImageLayout.setTag(null);
        setRootTag(root);
        // The integer given to each listener is the sourceId that _internalCallbackOnClick
        // switches on: 1 is the author profile, 2 the post content, 3 the like area and 4 the
        // comment count.
        mCallback37 = new OnClickListener(this, 4);
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 1);
        // Schedules the first bind, so listeners are attached and the views reflect a null item
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in, since 0x4 alone already makes
            // executeBindings refresh every view and attach the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means a setter or invalidateAll has run since the last
            // executeBindings cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setItem and id 6 to setVm. Any other id leaves both fields untouched and
        // is reported by returning false.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem.Post) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem.Post Item) {
        // The field is written before the flag is set, so the rebind that follows sees the new
        // item. notifyPropertyChanged informs any registered property callbacks, and requestRebind
        // schedules executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVm(@Nullable co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel Vm) {
        // Sets bit 0x2, which no block of executeBindings tests, so a new view model does not
        // touch any view. The click cases read mVm when a click happens and pick up the new value
        // there.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field can mark this binding dirty. Only the setters
        // and invalidateAll do that.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during the
            // bind sets fresh bits for another pass, rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemBuildCreateAtTextGetRootContext = null;
        // The fields are read once into locals, so the whole pass uses one consistent item and
        // view model.
        co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem.Post item = mItem;
        co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel vm = mVm;
        java.lang.String itemLikeCountText = null;
        boolean itemIsNoticeChipVisible = false;
        boolean itemVisibilityPostPreviewImageLayout = false;
        co.meldalix.android.ui.model.club.ClubMember itemAuthor = null;
        java.lang.String itemTitle = null;
        boolean itemIsSubscriptionChipVisible = false;
        java.lang.String itemCommentCountText = null;
        boolean itemIsOwnerLikedVisible = false;
        java.lang.String itemContent = null;
        int itemIsNoticeChipVisibleViewVisibleViewGone = 0;
        int itemIsOwnerLikedVisibleViewVisibleViewGone = 0;
        int itemIsSubscriptionChipVisibleViewVisibleViewGone = 0;
        int itemVisibilityPostPreviewImageLayoutViewVisibleViewGone = 0;
        boolean itemIsLiked = false;

        // 0x5 covers a changed item (0x1) or a full rebind (0x4). For example, calling setItem on
        // an already bound row leaves only 0x1. This block then runs, but the listener block
        // below, which needs 0x4, does not.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, every local keeps its default value. Texts and the author
                // become null, isLiked is false, and each visibility flag is false, which maps to
                // View.GONE below.
                if (item != null) {
                    // read item.likeCountText
                    itemLikeCountText = item.getLikeCountText();
                    // read item.isNoticeChipVisible
                    itemIsNoticeChipVisible = item.isNoticeChipVisible();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isSubscriptionChipVisible
                    itemIsSubscriptionChipVisible = item.isSubscriptionChipVisible();
                    // read item.isOwnerLikedVisible
                    itemIsOwnerLikedVisible = item.isOwnerLikedVisible();
                    // read item.isPreviewImageLayoutVisible
                    itemVisibilityPostPreviewImageLayout = item.isPreviewImageLayoutVisible();
                    // read item.commentCountText
                    itemCommentCountText = item.getCommentCountText();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.isLiked
                    itemIsLiked = item.isLiked();

                    // read item.buildCreateAtText(getRoot().getContext())
                    itemBuildCreateAtTextGetRootContext = item.buildCreateAtText(getRoot().getContext());
                }
            // The bits added in these branches record which way each visibility flag went. They
            // exist only in the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsNoticeChipVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsSubscriptionChipVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsOwnerLikedVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemVisibilityPostPreviewImageLayout) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isSubscriptionChipVisible ? View.VISIBLE : View.GONE
                itemIsSubscriptionChipVisibleViewVisibleViewGone = itemIsSubscriptionChipVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isOwnerLikedVisible ? View.VISIBLE : View.GONE
                itemIsOwnerLikedVisibleViewVisibleViewGone = itemIsOwnerLikedVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isNoticeChipVisible ? View.VISIBLE : View.GONE
                itemIsNoticeChipVisibleViewVisibleViewGone = itemIsNoticeChipVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isPreviewImageLayoutVisible ? View.VISIBLE : View.GONE
                itemVisibilityPostPreviewImageLayoutViewVisibleViewGone = itemVisibilityPostPreviewImageLayout ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are set only on a full rebind. Because they look up mItem and mVm at click
        // time, they stay correct when either one changes later.
        if ((dirtyFlags & 0x4L) != 0) {
                this.authorProfile.setOnClickListener(mCallback34);
                this.commentCountLayout.setOnClickListener(mCallback37);
                this.likeLayout.setOnClickListener(mCallback36);
                this.postContentLayout.setOnClickListener(mCallback35);
        }
        // Every item-derived view is rewritten even if only one value changed, since bit 0x1 does
        // not say which property moved.
        if ((dirtyFlags & 0x5L) != 0) {
            // The custom profile view receives the author through setMemberBinding. The author is
            // null when no item is set.
            co.meldalix.android.ui.component.VlumClubMemberProfileViewKt.setMemberBinding(this.authorProfile, itemAuthor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, itemIsLiked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemLikeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemCommentCountText);
            this.mboundView14.setVisibility(itemIsOwnerLikedVisibleViewVisibleViewGone);
            this.mboundView3.setVisibility(itemIsSubscriptionChipVisibleViewVisibleViewGone);
            this.mboundView4.setVisibility(itemIsNoticeChipVisibleViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, itemContent);
            // The creation-time text is built on each pass using the root view's Context, rather
            // than read from a stored field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCreatedAt, itemBuildCreateAtTextGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitle, itemTitle);
            this.previewImageLayout.setVisibility(itemVisibilityPostPreviewImageLayoutViewVisibleViewGone);
        }
    }
    /**
     * Runs on click with the sourceId given to each listener in the constructor. Each case reads
     * mItem and mVm fresh and does nothing while the view model is null. The item is passed on
     * even if it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The comment count area opens the post detail, the same action as case 2.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem.Post item = mItem;
                // vm
                co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goToClubPostDetail(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem.Post item = mItem;
                // vm
                co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goToClubPostDetail(item);
                }
                break;
            }
            // The like area asks the view model to toggle the like on the current item. The
            // checkbox is set from item.isLiked in executeBindings, so it shows the result once a
            // new item is set.
            case 3: {
                // localize variables for thread safety
                // item
                co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem.Post item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.togglePostLike(item);
                }
                break;
            }
            // The author profile opens the author's member profile. It passes the whole item to
            // the view model, not just the author.
            case 1: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem.Post item = mItem;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goToClubMemberProfile(item);
                }
                break;
            }
        }
    }
}
