/*
 * Binds one comment row of a post-detail comment list to a ClubPostDetailCommentListItem.Comment
 * and a ClubPostDetailViewModel. setItem, setVm and invalidateAll record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, copies the
 * item's values into locals and pushes them into the views. Five click listeners, each carrying a
 * source id, lead into _internalCallbackOnClick, which reads the current mVm and mItem at click
 * time and passes the action to the view model. The setters and the binding pass share mDirtyFlags
 * and always access it while synchronized on this.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.generated.callback.OnClickListener;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem;

/**
 * Implements OnClickListener.Listener so that each click listener created in the constructor calls
 * back into _internalCallbackOnClick on this binding with its own source id.
 */
public class ItemPostDetailCommentListBindingImpl extends ItemPostDetailCommentListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression get fixed slots after the tagged views:
        // divider at index 14 and clubOwnerProfile at 15, which is why mapBindings is asked for 16
        // slots.
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.clubOwnerProfile, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Tagged views with no id of their own are kept by slot index: mboundView10 is the checkbox
     * bound to liked, mboundView11 the like-count text, and mboundView13 the layout shown when the
     * owner liked the comment.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * The numeric suffix of each callback maps to a source id: 146→1 author profile, 147→2
     * options, 148→3 media, 149→4 like layout, 150→5 reply; the id, not the field name, decides
     * which handler runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    /**
     * Dirty bits: 0x1 means item changed, 0x2 means vm changed and 0x4 means full rebind; bits 0x8
     * through 0x4000 are only ever set on the local copy inside executeBindings. Starting at -1
     * (all bits set) makes hasPendingBindings report true until the constructor's invalidateAll
     * narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemPostDetailCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array, placing tagged views at
        // their tag index and id-only views at the indices given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives a local field count of 0 because no observable field is
        // tracked, followed by the named views cast from their slots; the order of the casts must
        // match the base class's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (co.meldalix.android.ui.component.VlumClubMemberProfileView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // The tags used to locate views during mapping are cleared once each view is found, and
        // setRootTag then attaches this binding to the root view.
        this.actionLayout.setTag(null);
        this.authorProfileView.setTag(null);
        this.commentContent.setTag(null);
        this.createdAt.setTag(null);
        this.itemPostCommentDotSeparator.setTag(null);
        this.likeLayout.setTag(null);
        // The root layout is kept because executeBindings uses its context to build the created-at
        // text.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mediaImageView.setTag(null);
        this.optionsButton.setTag(null);
        this.replyButton.setTag(null);
        this.stickerImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 3);
        mCallback146 = new OnClickListener(this, 1);
        mCallback150 = new OnClickListener(this, 5);
        mCallback149 = new OnClickListener(this, 4);
        mCallback147 = new OnClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first pass, which fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4 instead of OR-ing them in, because a full rebind already covers
     * item and vm; executeBindings treats 0x4 both as "refresh item views" and as "attach
     * listeners".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, and the check uses the same lock as the setters and
     * executeBindings.
     */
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
     * Entry point for setting a variable by id: 2 goes to setItem, 6 goes to setVm, and any other
     * id returns false so the caller knows this layout has no such variable. A value of the wrong
     * type fails at the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Comment) variable);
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
     * Stores the item, sets bit 0x1, notifies property callbacks registered on this binding for id
     * 2, and schedules a rebind. Because the bit is OR-ed in, several calls made before the pass
     * runs merge into one pass. A null item is accepted; the next pass then hides the optional
     * views and binds null texts.
     */
    public void setItem(@Nullable co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Comment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but executeBindings tests only 0x5 and 0x4, so a new view model on its own
     * changes no view. It takes effect through the click handlers, which read mVm when a click
     * happens.
     */
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item and vm are read once into locals, so the whole pass uses one consistent pair even
        // if a setter runs at the same time.
        co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Comment item = mItem;
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        // These defaults apply when item is null: every flag is false, so all six visibility
        // values below become View.GONE, the texts and the ratio stay null, and the color resource
        // stays 0.
        boolean itemOptionButtonVisible = false;
        boolean itemLiked = false;
        co.meldalix.android.ui.model.club.ClubMember itemAuthor = null;
        java.lang.String itemMediaDimensionRatio = null;
        java.lang.String itemLikeCountText = null;
        int itemContentTextColorRes = 0;
        java.lang.String itemContent = null;
        boolean itemActionLayoutVisible = false;
        boolean itemHeaderLayoutVisible = false;
        boolean itemStickerImageViewVisible = false;
        boolean itemMediaImageViewVisible = false;
        boolean itemOwnerLikedVisible = false;
        int itemOptionButtonVisibleViewVISIBLEViewGONE = 0;
        int itemActionLayoutVisibleViewVISIBLEViewGONE = 0;
        int itemHeaderLayoutVisibleViewVISIBLEViewGONE = 0;
        int itemStickerImageViewVisibleViewVISIBLEViewGONE = 0;
        int itemMediaImageViewVisibleViewVISIBLEViewGONE = 0;
        int itemOwnerLikedVisibleViewVISIBLEViewGONE = 0;
        java.lang.String itemCreateAtText = null;

        // 0x5 matches an item change (0x1) or a full rebind (0x4); a vm-only change (0x2) skips
        // both this block and the view updates below.
        if ((dirtyFlags & 0x5L) != 0) {



                // For a null item all getters are skipped and the defaults above remain.
                // buildCreateAtText takes its Context from the root layout.
                if (item != null) {
                    // read item.contentTextColorRes
                    itemContentTextColorRes = item.getContentTextColorRes();
                    // read item.likeCountText
                    itemLikeCountText = item.getLikeCountText();
                    // read item.headerLayoutVisible
                    itemHeaderLayoutVisible = item.isHeaderLayoutVisible();
                    // read item.optionButtonVisible
                    itemOptionButtonVisible = item.isOptionButtonVisible();
                    // read item.stickerImageViewVisible
                    itemStickerImageViewVisible = item.isStickerImageViewVisible();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.mediaImageViewVisible
                    itemMediaImageViewVisible = item.isMediaImageViewVisible();
                    // read item.ownerLikedVisible
                    itemOwnerLikedVisible = item.isOwnerLikedVisible();
                    // read item.mediaDimensionRatio
                    itemMediaDimensionRatio = item.getMediaDimensionRatio();
                    // read item.buildCreateAtText(mboundView0.getContext())
                    itemCreateAtText = item.buildCreateAtText(mboundView0.getContext());
                    // read item.actionLayoutVisible
                    itemActionLayoutVisible = item.isActionLayoutVisible();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.liked
                    itemLiked = item.isLiked();
                }



                // Each condition sets one bit of a pair on the local copy to record which branch
                // applies; for example, a visible header sets 0x1000 and a hidden one sets 0x800.
                // The inner 0x5 test already holds here because the enclosing block required it.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemHeaderLayoutVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The remaining pairs are option button 0x400/0x200, sticker 0x10/0x8, media
                // 0x40/0x20, owner-liked 0x100/0x80 and action layout 0x4000/0x2000. No pair
                // overlaps another or the bits 0x1 to 0x4.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemOptionButtonVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemStickerImageViewVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemMediaImageViewVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemOwnerLikedVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemActionLayoutVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read item.optionButtonVisible ? View.VISIBLE : View.GONE
                itemOptionButtonVisibleViewVISIBLEViewGONE = (itemOptionButtonVisible) ? (View.VISIBLE) : (View.GONE);
                // read item.stickerImageViewVisible ? View.VISIBLE : View.GONE
                itemStickerImageViewVisibleViewVISIBLEViewGONE = (itemStickerImageViewVisible) ? (View.VISIBLE) : (View.GONE);
                // read item.mediaImageViewVisible ? View.VISIBLE : View.GONE
                itemMediaImageViewVisibleViewVISIBLEViewGONE = (itemMediaImageViewVisible) ? (View.VISIBLE) : (View.GONE);
                // read item.ownerLikedVisible ? View.VISIBLE : View.GONE
                itemOwnerLikedVisibleViewVISIBLEViewGONE = (itemOwnerLikedVisible) ? (View.VISIBLE) : (View.GONE);
                // read item.headerLayoutVisible ? View.VISIBLE : View.GONE
                itemHeaderLayoutVisibleViewVISIBLEViewGONE = (itemHeaderLayoutVisible) ? (View.VISIBLE) : (View.GONE);
                // read item.actionLayoutVisible ? View.VISIBLE : View.GONE
                itemActionLayoutVisibleViewVISIBLEViewGONE = (itemActionLayoutVisible) ? (View.VISIBLE) : (View.GONE);
        }
        // This uses the same 0x5 test as above, so views are written only when the item values
        // were just read; on a vm-only pass the views keep what they already show.
        if ((dirtyFlags & 0x5L) != 0) {

            this.actionLayout.setVisibility(itemActionLayoutVisibleViewVISIBLEViewGONE);
            // headerLayoutVisible controls three views together: the author profile, the
            // created-at text and the dot separator.
            this.authorProfileView.setVisibility(itemHeaderLayoutVisibleViewVISIBLEViewGONE);
            // itemAuthor is null whenever item is null, and it is passed to setMemberBinding
            // unchanged.
            co.meldalix.android.ui.component.VlumClubMemberProfileViewKt.setMemberBinding(this.authorProfileView, itemAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, itemContent);
            // contentTextColorRes is a resource id handed to setTextColorRes separately from the
            // text; with a null item it is 0.
            co.meldalix.android.utils.common.extension.TextViewKt.setTextColorRes(this.commentContent, itemContentTextColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAt, itemCreateAtText);
            this.createdAt.setVisibility(itemHeaderLayoutVisibleViewVISIBLEViewGONE);
            this.itemPostCommentDotSeparator.setVisibility(itemHeaderLayoutVisibleViewVISIBLEViewGONE);
            // The checked state of the like checkbox and the like-count text come straight from
            // the item, so they change only when an item is set or the binding is fully
            // invalidated.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, itemLiked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemLikeCountText);
            this.mboundView13.setVisibility(itemOwnerLikedVisibleViewVISIBLEViewGONE);
            this.mediaImageView.setVisibility(itemMediaImageViewVisibleViewVISIBLEViewGONE);
            // The media view takes both its visibility and a constraint dimension-ratio string
            // from the item; the ratio is null when item is null.
            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.mediaImageView, itemMediaDimensionRatio);
            this.optionsButton.setVisibility(itemOptionButtonVisibleViewVISIBLEViewGONE);
            this.stickerImageView.setVisibility(itemStickerImageViewVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind (bit 0x4), which the constructor triggers.
        // Item and vm updates reuse them because each handler reads mVm and mItem at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.authorProfileView.setOnClickListener(mCallback146);
            this.likeLayout.setOnClickListener(mCallback149);
            this.mediaImageView.setOnClickListener(mCallback148);
            this.optionsButton.setOnClickListener(mCallback147);
            this.replyButton.setOnClickListener(mCallback150);
        }
    }
    // callback impls
    private final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.goToMemberProfile(item.author)
            co.meldalix.android.ui.model.club.ClubMember itemAuthor = null;
            // vm
            ClubPostDetailViewModel vm = mVm;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ClubPostDetailCommentListItem.Comment item = mItem;
        // inline fragment begin (sourceId = sourceId, callbackArgCount = 1, variable methodCall = vm.goToMemberProfile(itemAuthor))
        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // The author-profile click requires both vm and item to be non-null and otherwise does
        // nothing. item.author is read only after this check, so a null item cannot reach
        // getAuthor.
        if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            // item.author
            itemAuthor = item.getAuthor();
            vm.goToMemberProfile(itemAuthor);
        }
        // inline fragment end (sourceId = sourceId, callbackArgCount = 1).
    }
    private final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ClubPostDetailViewModel vm = mVm;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ClubPostDetailCommentListItem.Comment item = mItem;
        // inline fragment begin (sourceId = sourceId, callbackArgCount = 1, variable methodCall = vm.onMediaClicked(item.media))
        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // A media click requires both vm and item. The media object is read from the item at click
        // time, so it belongs to the comment bound at that moment.
        if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            vm.onMediaClicked(item.getMedia());
        }
        // inline fragment end (sourceId = sourceId, callbackArgCount = 1).
    }
    private final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // vm
            ClubPostDetailViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // item
            ClubPostDetailCommentListItem.Comment item = mItem;
        // inline fragment begin (sourceId = sourceId, callbackArgCount = 1, variable methodCall = vm.showPostCommentOptions(item))
        vmJavaLangObjectNull = (vm) != (null);
        // Only vm is checked here, so the options click passes on whatever item is currently
        // bound, including null.
        if (vmJavaLangObjectNull) {


            vm.showPostCommentOptions(item);
        }
        // inline fragment end (sourceId = sourceId, callbackArgCount = 1).
    }
    private final void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ClubPostDetailViewModel vm = mVm;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ClubPostDetailCommentListItem.Comment item = mItem;
        // inline fragment begin (sourceId = sourceId, callbackArgCount = 1, variable methodCall = vm.enableCreateCommentReplyEditor(item.comment))
        vmJavaLangObjectNull = (vm) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // The reply click passes the item's inner comment rather than the list item itself, and it
        // requires both vm and item to be non-null.
        if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            vm.enableCreateCommentReplyEditor(item.getComment());
        }
        // inline fragment end (sourceId = sourceId, callbackArgCount = 1).
    }
    private final void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ClubPostDetailViewModel vm = mVm;
            // item
            ClubPostDetailCommentListItem.Comment item = mItem;
        // inline fragment begin (sourceId = sourceId, callbackArgCount = 1, variable methodCall = vm.toggleCommentLike(item))
        vmJavaLangObjectNull = (vm) != (null);
        // Like toggling checks only vm and passes the whole list item, which may be null.
        if (vmJavaLangObjectNull) {


            vm.toggleCommentLike(item);
        }
        // inline fragment end (sourceId = sourceId, callbackArgCount = 1).
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes each click by the source id given to its OnClickListener in the constructor: 1
        // author, 2 options, 3 media, 4 like, 5 reply. Any other id matches no case, and nothing
        // happens.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
