/*
 * Binds one post row of the club notice list: a Post item supplies the author, title, content,
 * date, like and comment counts, the like checkbox, and whether the chips, the owner-liked marker
 * and the preview image are shown, while a view model receives taps. The setters record a bit in
 * mDirtyFlags (0x1 for item, 0x2 for vm, 0x4 for a full invalidate) and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes the values to the
 * views. The three click listeners all route to _internalCallbackOnClick, which picks the
 * view-model action by source id and reads mVm and mItem only when the tap happens.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemClubNoticePostListBindingImpl extends ItemClubNoticePostListBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 15 to 18 of the 19-slot
        // bindings array; slots 0 to 14 hold the expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.meldalix.android.R.id.authorLayout, 15);
        sViewsWithIds.put(co.meldalix.android.R.id.authorDotSeparator, 16);
        sViewsWithIds.put(co.meldalix.android.R.id.previewImageView, 17);
        sViewsWithIds.put(co.meldalix.android.R.id.clubOwnerProfile, 18);
    }
    // views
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ItemClubNoticePostListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array with indices 0 to 18, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemClubNoticePostListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag on each expression-bound view once it has been mapped into its field.
        this.authorProfileView.setTag(null);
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
        // listeners
        mCallback27 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback29 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback28 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Sets the full-bind bit, so the first executeBindings both fills the item views and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone satisfies both the item-view test (mask 0x5)
                // and the listener test (mask 0x4) in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work until executeBindings copies and clears the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 6 are this layout's item and vm variables; any other id returns false, telling
        // the caller the layout does not declare that variable.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.notice.ClubNoticeListItem.Post) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.notice.ClubNoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.meldalix.android.ui.model.club.notice.ClubNoticeListItem.Post Item) {
        this.mItem = Item;
        synchronized(this) {
            // executeBindings tests this bit through mask 0x5 to reread every property of the
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVm(@Nullable co.meldalix.android.ui.club.notice.ClubNoticeListViewModel Vm) {
        // No view reads vm during a rebind; the click handler reads mVm when a tap happens, so a
        // newly set view model takes effect on the next click.
        this.mVm = Vm;
        synchronized(this) {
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
        // Copies and clears the bits inside the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLikeCountText = null;
        co.meldalix.android.ui.model.club.ClubMember itemAuthor = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCommentCountText = null;
        java.lang.String itemContent = null;
        java.lang.String vmItemBuildCreateAtText = null;
        co.meldalix.android.ui.model.club.notice.ClubNoticeListItem.Post item = mItem;
        int itemIsNoticeChipVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsOwnerLikedVisible = false;
        int itemIsSubscriptionChipVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsLiked = false;
        boolean itemIsNoticeChipVisible = false;
        boolean itemIsSubscriptionChipVisible = false;
        int itemIsOwnerLikedVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsPreviewImageLayoutVisible = false;
        int itemIsPreviewImageLayoutVisibleViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.club.notice.ClubNoticeListViewModel vm = mVm;

        // Mask 0x5 means the item changed (0x1) or everything was invalidated (0x4); a vm-only
        // change (0x2) skips all view updates.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local keeps its default: texts and author null, booleans
                // false. The four visibility values below are still computed, so all four optional
                // parts become GONE and the like checkbox is unchecked.
                if (item != null) {
                    // read item.likeCountText
                    itemLikeCountText = item.getLikeCountText();
                    // read item.isNoticeChipVisible()
                    itemIsNoticeChipVisible = item.isNoticeChipVisible();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isSubscriptionChipVisible()
                    itemIsSubscriptionChipVisible = item.isSubscriptionChipVisible();
                    // read item.isOwnerLikedVisible()
                    itemIsOwnerLikedVisible = item.isOwnerLikedVisible();
                    // read item.buildCreateAtText(getRoot().getContext())
                    vmItemBuildCreateAtText = item.buildCreateAtText(getRoot().getContext());
                    // read item.commentCountText
                    itemCommentCountText = item.getCommentCountText();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.isPreviewImageLayoutVisible()
                    itemIsPreviewImageLayoutVisible = item.isPreviewImageLayoutVisible();
                    // read item.isLiked()
                    itemIsLiked = item.isLiked();
                }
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
                if(itemIsPreviewImageLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read itemIsNoticeChipVisible ? View.VISIBLE : View.GONE
                    itemIsNoticeChipVisibleViewVISIBLEViewGONE = ((itemIsNoticeChipVisible) ? (View.VISIBLE) : (View.GONE));
                    // read itemIsSubscriptionChipVisible ? View.VISIBLE : View.GONE
                    itemIsSubscriptionChipVisibleViewVISIBLEViewGONE = ((itemIsSubscriptionChipVisible) ? (View.VISIBLE) : (View.GONE));
                    // read itemIsOwnerLikedVisible ? View.VISIBLE : View.GONE
                    itemIsOwnerLikedVisibleViewVISIBLEViewGONE = ((itemIsOwnerLikedVisible) ? (View.VISIBLE) : (View.GONE));
                    // read itemIsPreviewImageLayoutVisible ? View.VISIBLE : View.GONE
                    itemIsPreviewImageLayoutVisibleViewVISIBLEViewGONE = ((itemIsPreviewImageLayoutVisible) ? (View.VISIBLE) : (View.GONE));
        }

        // Pushes every item-derived value in one pass; the author goes through the member profile
        // view's own binding function rather than a text setter.
        if ((dirtyFlags & 0x5L) != 0) {

            co.meldalix.android.ui.component.VlumClubMemberProfileViewKt.setMemberBinding(this.authorProfileView, itemAuthor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, itemIsLiked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemLikeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemCommentCountText);
            // mboundView14 follows isOwnerLikedVisible, mboundView3 the subscription chip and
            // mboundView4 the notice chip; each is VISIBLE when its flag is true and otherwise
            // GONE, which also removes its space from the layout.
            this.mboundView14.setVisibility(itemIsOwnerLikedVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(itemIsSubscriptionChipVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemIsNoticeChipVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCreatedAt, vmItemBuildCreateAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitle, itemTitle);
            this.previewImageLayout.setVisibility(itemIsPreviewImageLayoutVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate; they never need replacing because they
        // read vm and item at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.commentCountLayout.setOnClickListener(mCallback29);
            this.likeLayout.setOnClickListener(mCallback28);
            this.postContentLayout.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm.togglePostLike(item)
        boolean vmJavaLangObjectNull = false;
        // vm
        co.meldalix.android.ui.club.notice.ClubNoticeListViewModel vm = mVm;
        // item
        co.meldalix.android.ui.model.club.notice.ClubNoticeListItem.Post item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull1 = false;



        // For example, a tap on likeLayout arrives with sourceId 2 and calls togglePostLike with
        // the current mItem, while taps on the content area (1) and the comment count (3) both
        // open the post detail. A null vm turns the tap into a no-op, but a null item is passed on
        // as is.
        switch(sourceId) {
            case 1: {
                // vm.goToClubPostDetail(item)
                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {


                    vm.goToClubPostDetail(item);
                }
                break;
            }
            case 2: {
                // vm.togglePostLike(item)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.togglePostLike(item);
                }
                break;
            }
            case 3: {
                // vm.goToClubPostDetail(item)
                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {


                    vm.goToClubPostDetail(item);
                }
                break;
            }
        }
    }
}
