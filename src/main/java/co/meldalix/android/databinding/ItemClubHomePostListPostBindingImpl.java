/*
 * Drives one post row of the club home list from a Post item and a ClubHomeViewModel. setItem and
 * setVm store the value, OR a dirty bit into mDirtyFlags (0x1 item, 0x2 vm, 0x4 first-time setup)
 * and request a rebind. executeBindings takes and clears those bits under the lock. When the item
 * or setup bit is set, it derives every text, checked state and visibility from the item and then
 * applies them to the views. Four OnClickListener wrappers made in the constructor send taps to
 * _internalCallbackOnClick, which picks a view-model action by source id and reads vm and item at
 * tap time.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemClubHomePostListPostBindingImpl extends ItemClubHomePostListPostBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views that have ids but no binding expression or click are placed in slots 18,
        // 19 and 20 of the array that mapBindings fills.
        sViewsWithIds.put(co.meldalix.android.R.id.authorLayout, 18);
        sViewsWithIds.put(co.meldalix.android.R.id.authorDotSeparator, 19);
        sViewsWithIds.put(co.meldalix.android.R.id.clubOwnerProfile, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    public ItemClubHomePostListPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, covering indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemClubHomePostListPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter order; for example, slot 19 goes
        // first because authorDotSeparator is the first view parameter, and slot 18 becomes
        // authorLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (co.meldalix.android.ui.component.VlumClubMemberProfileView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // Every mapped slot from 0 to 17 has its tag cleared; only the id-only views in slots 18
        // to 20 keep theirs.
        this.authorProfile.setTag(null);
        this.commentCountLayout.setTag(null);
        this.likeLayout.setTag(null);
        // Views that are bound by expressions but have no public field in the base class are kept
        // privately: mboundView13 is the like checkbox, and mboundView14 and mboundView16 show the
        // like and comment counts.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.postContent.setTag(null);
        this.postContentLayout.setTag(null);
        this.postCreatedAt.setTag(null);
        this.postTitle.setTag(null);
        this.previewImageLayout.setTag(null);
        this.previewImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        mCallback84 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback85 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback83 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Narrows the all-ones initial flags to 0x4, which both the listener step and the item
        // mask 0x5 include. The first pass therefore wires the clicks and binds the item, or its
        // defaults if none is set.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: item
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.ClubHomePostListItem.Post) variable);
        }
        // 6: vm
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.home.ClubHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 2 or 6 so the caller knows this layout has no
            // such variable; a value of the wrong type throws ClassCastException.
            return variableSet;
    }

    public void setItem(@Nullable co.meldalix.android.ui.model.club.ClubHomePostListItem.Post Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVm(@Nullable co.meldalix.android.ui.club.home.ClubHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No step in executeBindings tests 0x2, so a new vm is not applied to any view; it
            // only matters when a tap reads mVm.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a setter running during binding leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.ClubHomePostListItem.Post item = mItem;
        co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;
        // These defaults are what the views get when item is null: null texts, unchecked, and
        // visibility 0. Since 0 is View.VISIBLE, every visibility-bound view is shown.
        java.lang.String stringValueItemLikeCountText = null;
        co.meldalix.android.ui.model.club.ClubMember itemAuthor = null;
        java.lang.String itemTitle = null;
        int itemIsMaskedPreviewImageVisibleViewVISIBLEViewGONE = 0;
        int itemIsNoticeChipVisibleViewVISIBLEViewGONE = 0;
        int itemIsSubscriptionChipVisibleViewVISIBLEViewGONE = 0;
        int itemIsMaskedContentVisibleViewVISIBLEViewGONE = 0;
        // The two 0 : 8 values are View.VISIBLE and View.GONE written as numbers, so they behave
        // like the other ternaries.
        int itemIsOwnerLikedVisibleInt0Int8 = 0;
        java.lang.String stringValueItemBuildCreateAtTextLayoutRootContext = null;
        java.lang.String stringValueItemCommentCountText = null;
        boolean itemIsLiked = false;
        java.lang.String stringValueItemContent = null;
        int itemIsContentVisibleInt0Int8 = 0;
        int itemIsPreviewImageLayoutVisibleViewVISIBLEViewGONE = 0;
        int itemIsPreviewImageVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x5 means the item changed or this is the setup pass; a vm-only change (0x2) skips
        // all of this.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each getter is called once per pass and its result held in a local, and
                // buildCreateAtText is given the root view's Context. Each boolean becomes VISIBLE
                // when true and GONE when false; for example, isNoticeChipVisible false hides the
                // notice chip with GONE so it takes no layout space.
                if (item != null) {
                    // read item.getLikeCountText()
                    stringValueItemLikeCountText = item.getLikeCountText();
                    // read item.isNoticeChipVisible()
                    boolean itemIsNoticeChipVisible = item.isNoticeChipVisible();
                    // read item.getAuthor()
                    itemAuthor = item.getAuthor();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.isSubscriptionChipVisible()
                    boolean itemIsSubscriptionChipVisible = item.isSubscriptionChipVisible();
                    // read item.isMaskedPreviewImageVisible()
                    boolean itemIsMaskedPreviewImageVisible = item.isMaskedPreviewImageVisible();
                    // read item.isMaskedContentVisible()
                    boolean itemIsMaskedContentVisible = item.isMaskedContentVisible();
                    // read item.isPreviewImageVisible()
                    boolean itemIsPreviewImageVisible = item.isPreviewImageVisible();
                    // read item.isOwnerLikedVisible()
                    boolean itemIsOwnerLikedVisible = item.isOwnerLikedVisible();
                    // read item.isContentVisible()
                    boolean itemIsContentVisible = item.isContentVisible();
                    // read item.buildCreateAtText(getRoot().getContext())
                    java.lang.String itemBuildCreateAtText = item.buildCreateAtText(getRoot().getContext());
                    // read item.getCommentCountText()
                    java.lang.String itemCommentCountText = item.getCommentCountText();
                    // read item.getContent()
                    java.lang.String itemContent = item.getContent();
                    // read item.isPreviewImageLayoutVisible()
                    boolean itemIsPreviewImageLayoutVisible = item.isPreviewImageLayoutVisible();
                    // read item.isLiked()
                    boolean itemIsLiked1 = item.isLiked();


                    // read item.isNoticeChipVisible() ? View.VISIBLE : View.GONE
                    itemIsNoticeChipVisibleViewVISIBLEViewGONE = ((itemIsNoticeChipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isMaskedPreviewImageVisible() ? View.VISIBLE : View.GONE
                    itemIsMaskedPreviewImageVisibleViewVISIBLEViewGONE = ((itemIsMaskedPreviewImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isSubscriptionChipVisible() ? View.VISIBLE : View.GONE
                    itemIsSubscriptionChipVisibleViewVISIBLEViewGONE = ((itemIsSubscriptionChipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isMaskedContentVisible() ? View.VISIBLE : View.GONE
                    itemIsMaskedContentVisibleViewVISIBLEViewGONE = ((itemIsMaskedContentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isPreviewImageVisible() ? View.VISIBLE : View.GONE
                    itemIsPreviewImageVisibleViewVISIBLEViewGONE = ((itemIsPreviewImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isOwnerLikedVisible() ? 0 : 8
                    itemIsOwnerLikedVisibleInt0Int8 = ((itemIsOwnerLikedVisible) ? (0) : (8));
                    // read item.isContentVisible() ? 0 : 8
                    itemIsContentVisibleInt0Int8 = ((itemIsContentVisible) ? (0) : (8));
                    // read item.buildCreateAtText(getRoot().getContext())
                    stringValueItemBuildCreateAtTextLayoutRootContext = itemBuildCreateAtText;
                    // read item.getCommentCountText()
                    stringValueItemCommentCountText = itemCommentCountText;
                    // read item.getContent()
                    stringValueItemContent = itemContent;
                    // read item.isPreviewImageLayoutVisible() ? View.VISIBLE : View.GONE
                    itemIsPreviewImageLayoutVisibleViewVISIBLEViewGONE = ((itemIsPreviewImageLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isLiked()
                    itemIsLiked = itemIsLiked1;
                }
        }
        // The four listeners are attached only on the setup pass; they stay valid across items
        // because they read mItem when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.authorProfile.setOnClickListener(mCallback83);
            this.commentCountLayout.setOnClickListener(mCallback86);
            this.likeLayout.setOnClickListener(mCallback85);
            this.postContentLayout.setOnClickListener(mCallback84);
        }
        // Applies everything computed above in one pass, so a later item change repeats every
        // setter here, not only the changed ones.
        if ((dirtyFlags & 0x5L) != 0) {

            // The author goes to the profile view through setMemberBinding, and is null when the
            // item is null.
            co.meldalix.android.ui.component.VlumClubMemberProfileViewKt.setMemberBinding(this.authorProfile, itemAuthor);
            this.mboundView11.setVisibility(itemIsMaskedPreviewImageVisibleViewVISIBLEViewGONE);
            // The like checkbox mirrors isLiked and changes only when a rebind follows setItem.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, itemIsLiked);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stringValueItemLikeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, stringValueItemCommentCountText);
            // mboundView17 is the owner-liked area, shown or gone according to
            // isOwnerLikedVisible.
            this.mboundView17.setVisibility(itemIsOwnerLikedVisibleInt0Int8);
            // mboundView3 and mboundView4 are the subscription and notice chips; mboundView8 and
            // mboundView11 are the masked-content and masked-preview views.
            this.mboundView3.setVisibility(itemIsSubscriptionChipVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemIsNoticeChipVisibleViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(itemIsMaskedContentVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, stringValueItemContent);
            // Content text and its visibility are set separately, so hidden content still holds
            // the item's text.
            this.postContent.setVisibility(itemIsContentVisibleInt0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCreatedAt, stringValueItemBuildCreateAtTextLayoutRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitle, itemTitle);
            // The preview frame and the image inside it have separate flags, so the image can be
            // gone while the frame stays visible.
            this.previewImageLayout.setVisibility(itemIsPreviewImageLayoutVisibleViewVISIBLEViewGONE);
            this.previewImageView.setVisibility(itemIsPreviewImageVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        co.meldalix.android.ui.model.club.ClubHomePostListItem.Post item = mItem;
        // vm
        co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // vm and item are read at tap time, so the row acts on whatever was last set. A null vm
        // makes every case a no-op, while a null item is passed through to the view model
        // unchecked.
        switch(sourceId) {
            case 1: {
                // vm.goToClubMemberProfile(item)


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goToClubMemberProfile(item);
                }
                break;
            }
            // Cases 2 and 4 both call goToClubPostDetail, so the content area and the comment
            // count area lead to the same action.
            case 2: {
                // vm.goToClubPostDetail(item)


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goToClubPostDetail(item);
                }
                break;
            }
            // The like area toggles through the view model; the checkbox changes only after a new
            // item is set and rebound.
            case 3: {
                // vm.togglePostLike(item)


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.togglePostLike(item);
                }
                break;
            }
            case 4: {
                // vm.goToClubPostDetail(item)


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goToClubPostDetail(item);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
