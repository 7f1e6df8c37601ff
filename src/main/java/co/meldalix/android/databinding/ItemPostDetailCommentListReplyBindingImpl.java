/*
 * Binds one reply row of a post's comment list: it maps the inflated views into fields, copies
 * display values from a ClubPostDetailCommentListItem.Reply onto those views, and turns clicks
 * into calls on ClubPostDetailViewModel. Setters store the item or view model, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only what they cover. Bit 0x1 means the item changed, 0x2 the view model changed and 0x4
 * a full refresh, which is also the only case that attaches the five click listeners. Each
 * listener carries a numeric id that _internalCallbackOnClick switches on, reading mVm and mItem
 * at click time rather than from the last bind.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.VlumClubMemberProfileViewKt;
import co.meldalix.android.ui.model.club.ClubMember;
import co.meldalix.android.utils.common.BindingAdapterKt;

/**
 * Implements OnClickListener.Listener so that the five click listeners built in the constructor
 * can call back into _internalCallbackOnClick with their ids.
 */
public class ItemPostDetailCommentListReplyBindingImpl extends ItemPostDetailCommentListReplyBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here with the array slot
        // mapBindings should put them in; slots 12 to 15 follow the twelve bound slots 0 to 11,
        // which is why mapBindings is asked for 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPostCommentDotSeparator, 12);
        sViewsWithIds.put(R.id.commentContent, 13);
        sViewsWithIds.put(R.id.actionLayout, 14);
        sViewsWithIds.put(R.id.clubOwnerProfile, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container shown only when the item's isOwnerLikedVisible is true, and set to GONE otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Check box whose checked state is set from item.isLiked, or unchecked when no item is bound;
     * no click listener is attached to it in this class.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView8;
    /**
     * Receives item.likeCountText, or null when no item is bound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback57;
    @NonNull
    private final android.view.View.OnClickListener mCallback55;
    @NonNull
    private final android.view.View.OnClickListener mCallback56;
    @NonNull
    private final android.view.View.OnClickListener mCallback54;
    @NonNull
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Asks mapBindings to walk the root's view tree and fill a 16-slot array, then hands that
     * array to the private constructor, which casts each slot to its view type.
     */
    public ItemPostDetailCommentListReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailCommentListReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked; the
        // remaining arguments are the slots the base class keeps as public view fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (co.meldalix.android.ui.component.VlumClubMemberProfileView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Each bound view's tag is reset once mapBindings has used it to find the view, so the tag
        // is free again.
        this.authorProfile.setTag(null);
        this.createdAt.setTag(null);
        this.divider.setTag(null);
        this.likeLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaImageView.setTag(null);
        this.optionsButton.setTag(null);
        this.replyButton.setTag(null);
        this.stickerImageView.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding can later
        // return it from that view.
        setRootTag(root);
        // listeners
        mCallback57 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        // Each listener forwards to _internalCallbackOnClick with its number: 1 author profile, 2
        // options button, 3 media image, 4 like layout and 5 reply button, as wired in
        // executeBindings.
        mCallback55 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback56 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        mCallback54 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback53 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh, so the first executeBindings pass both attaches the
        // listeners and fills every view, even before any item is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing it in; because 0x4 also passes the 0x5 test in
     * executeBindings, a full refresh rereads the item as well as attaching the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains from a setter or from invalidateAll; executeBindings
     * clears the bits at its start.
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
     * Routes a variable by id: 2 goes to setItem and 6 goes to setVm, each after a cast, so a
     * value of the wrong type throws ClassCastException. Any other id returns false to tell the
     * caller the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply) variable);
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
     * Stores the item before setting bit 0x1, so the rebind, whenever it runs, reads the new
     * value; notifyPropertyChanged uses the same id 2 as setVariable.
     */
    public void setItem(@Nullable co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches neither test in executeBindings, so a new view model redraws nothing; it
     * takes effect through the click handlers, which read mVm on each click.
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
     * Copies and zeroes the flags under the lock, so a setter that runs during this pass sets a
     * fresh bit for the next pass instead of having it lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from local copies of the item and the view model, so the whole pass uses one pair
        // even if a setter replaces a field meanwhile.
        co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply item = mItem;
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        // These defaults are what the views receive when the item is null: every optional view
        // GONE, the check box unchecked, texts null and the divider given the unfilled margin.
        boolean itemIsStickerImageViewVisible = false;
        ClubMember itemAuthor = null;
        String itemMediaDimensionRatio = null;
        boolean itemIsOwnerLikedVisible = false;
        boolean itemIsDividerFilled = false;
        boolean itemIsOptionButtonVisible = false;
        boolean RBooleanItemIsLikedJavaLangObjectNull = false;
        java.lang.String itemCreatedAtStringContextContext = null;
        java.lang.String itemLikeCountText = null;
        boolean itemIsMediaImageViewVisible = false;
        int itemIsOptionButtonVisibleViewVISIBLEViewGONE = 0;
        int itemIsStickerImageViewVisibleViewVISIBLEViewGONE = 0;
        int itemIsMediaImageViewVisibleViewVISIBLEViewGONE = 0;
        int itemIsOwnerLikedVisibleViewVISIBLEViewGONE = 0;
        float dividerValue = 0;

        // Runs when the item changed (0x1) or on a full refresh (0x4); with only the view model
        // bit set, 0x2 & 0x5 is 0 and this whole block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item skips every read and leaves the defaults declared above.
                if (item != null) {
                    // read item.likeCountText
                    itemLikeCountText = item.getLikeCountText();
                    // read item.isOptionButtonVisible
                    itemIsOptionButtonVisible = item.isOptionButtonVisible();
                    // read item.isStickerImageViewVisible
                    itemIsStickerImageViewVisible = item.isStickerImageViewVisible();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.isDividerFilled
                    itemIsDividerFilled = item.isDividerFilled();
                    // read item.isMediaImageViewVisible
                    itemIsMediaImageViewVisible = item.isMediaImageViewVisible();
                    // read item.isOwnerLikedVisible
                    itemIsOwnerLikedVisible = item.isOwnerLikedVisible();
                    // read item.mediaDimensionRatio
                    itemMediaDimensionRatio = item.getMediaDimensionRatio();
                    // read item.buildCreateAtText(context)
                    itemCreatedAtStringContextContext = item.buildCreateAtText(getRoot().getContext());
                    // read item.isLiked
                    RBooleanItemIsLikedJavaLangObjectNull = item.isLiked();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsOptionButtonVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsStickerImageViewVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsDividerFilled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsMediaImageViewVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsOwnerLikedVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // Each flag maps to VISIBLE or GONE, never INVISIBLE, so a hidden view takes no space
            // in the layout.
            itemIsOptionButtonVisibleViewVISIBLEViewGONE = ((itemIsOptionButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            itemIsStickerImageViewVisibleViewVISIBLEViewGONE = ((itemIsStickerImageViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A filled divider gets the dp_0 dimension and an unfilled one gets dp_16;
            // getDimension returns the value already converted to pixels for the current display,
            // as a float, before it goes to setLayoutMarginStart.
            if (itemIsDividerFilled) {
               dividerValue = divider.getResources().getDimension(R.dimen.dp_0);
            } else {
                dividerValue = divider.getResources().getDimension(R.dimen.dp_16);
            }
            itemIsMediaImageViewVisibleViewVISIBLEViewGONE = ((itemIsMediaImageViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            itemIsOwnerLikedVisibleViewVISIBLEViewGONE = ((itemIsOwnerLikedVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.authorProfile.setOnClickListener(mCallback53);
            // Listeners are attached only on a full refresh because the listener objects are final
            // and read mVm and mItem when clicked, so a change of item or view model needs no
            // rewiring.
            this.likeLayout.setOnClickListener(mCallback56);
            this.mediaImageView.setOnClickListener(mCallback55);
            this.optionsButton.setOnClickListener(mCallback54);
            this.replyButton.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            VlumClubMemberProfileViewKt.setMemberBinding(this.authorProfile, itemAuthor);
            TextViewBindingAdapter.setText(this.createdAt, itemCreatedAtStringContextContext);
            BindingAdapterKt.setLayoutMarginStart(this.divider, dividerValue);
            // The owner-liked container, media image, options button and sticker image take the
            // visibility values computed above; the media image also gets the item's dimension
            // ratio string through setConstraintDimensionRatio.
            this.mboundView11.setVisibility(itemIsOwnerLikedVisibleViewVISIBLEViewGONE);
            // Sets the check box from item.isLiked only, so with a null item it becomes unchecked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, RBooleanItemIsLikedJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView9, itemLikeCountText);
            this.mediaImageView.setVisibility(itemIsMediaImageViewVisibleViewVISIBLEViewGONE);
            BindingAdapterKt.setConstraintDimensionRatio(this.mediaImageView, itemMediaDimensionRatio);
            this.optionsButton.setVisibility(itemIsOptionButtonVisibleViewVISIBLEViewGONE);
            this.stickerImageView.setVisibility(itemIsStickerImageViewVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches by the id each listener was given in the constructor; every case first checks
        // that a view model is set, so clicks that come before setVm do nothing.
        switch(sourceId) {
            // Author profile click: needs both the view model and the item, then passes the item's
            // author to goToMemberProfile.
            case 1: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        // vm.goToMemberProfile(item.author)
                        ClubMember itemAuthor = item.getAuthor();
                        vm.goToMemberProfile(itemAuthor);
                    }
                }
                break;
            }
            // Options button click: only the view model is checked, so showPostCommentReplyOptions
            // receives the item even when it is null.
            case 2: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // item
                co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showPostCommentReplyOptions(item);
                }
                break;
            }
            // Media image click: when both are present it passes item.getMedia() to
            // onMediaClicked; with no item nothing happens.
            case 3: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        // vm.onMediaClicked(item.media)
                        vm.onMediaClicked(item.getMedia());
                    }
                }
                break;
            }
            // Like layout click: as in the options case, toggleReplyLike is called whenever a view
            // model is set, with the item possibly null.
            case 4: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // item
                co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.toggleReplyLike(item);
                }
                break;
            }
            // Reply button click: requires both the view model and the item, and hands
            // item.getReply() to enableCreateCommentReplyEditor.
            case 5: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item
                co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.Reply item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        // vm.enableCreateCommentReplyEditor(item.reply)
                        vm.enableCreateCommentReplyEditor(item.getReply());
                    }
                }
                break;
            }
        }
    }

    /**
     * Always false, because the binding observes no fields, as the count of 0 given to the base
     * constructor shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
