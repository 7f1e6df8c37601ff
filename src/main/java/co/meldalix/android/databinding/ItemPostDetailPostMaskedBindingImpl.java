/*
 * Binds a masked post-detail item and the post-detail view model to a layout with four content
 * chips, a subscribe button and a subscription description. Setters record which input changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the item, and writes chip visibilities, chip labels and the description to the views. Only
 * the item bit and the full-rebind bit drive view updates; the view model is read only when a
 * click arrives. Five click listeners are built once in the constructor and attached on the first
 * full bind. Each click goes through _internalCallbackOnClick, which asks the view model to open
 * the subscription or to show a tooltip for the tapped chip.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;

/**
 * Implements the callback Listener so that each click listener built with this instance can hand
 * its click back, tagged with a number, to _internalCallbackOnClick.
 */
public class ItemPostDetailPostMaskedBindingImpl extends ItemPostDetailPostMaskedBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the two views that carry an id but no binding expression, backgroundLayout and
        // lockIcon, at slots 10 and 11 of the bindings array; mapBindings fills the other slots
        // from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundLayout, 10);
        sViewsWithIds.put(R.id.lockIcon, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemPostDetailPostMaskedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 12 views indexed by slot; the private constructor
        // below unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailPostMaskedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the slots in its own parameter order, not in slot order;
        // the View at slot 10 and the image at slot 11 are the ones placed by sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (co.meldalix.android.ui.component.DlButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slots 0 to 9 have their view tags cleared in the lines below; slots 10 and 11, found by
        // id, are left untouched.
        this.attachmentChip.setTag(null);
        this.embedChip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaFileChip.setTag(null);
        this.paragraphChip.setTag(null);
        this.subscribeButton.setTag(null);
        this.subscriptionDescription.setTag(null);
        // Stores this binding on root so the library can return the same binding for that view
        // later.
        setRootTag(root);
        // listeners
        mCallback23 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        mCallback21 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback19 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback20 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback22 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        // Ends construction with a full invalidate, so the first pass attaches the listeners and
        // fills every view even before setItem; with no item yet, the chips and the button start
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 alone means rebind everything, because it passes
                // both the 0x4 listener test and the 0x5 item test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setVm, even though that bit alone
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects item and id 6 selects vm; any other id returns false, telling the caller
        // that this layout has no such variable, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem) variable);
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
     * Stores the item, marks bit 0x1, notifies observers of property 2 and schedules a rebind; the
     * views change only when executeBindings runs, not during this call.
     */
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which executeBindings never tests, so a new vm leaves the views as they are;
     * the click handlers read mVm at the moment of the click, so they use the new one.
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
        // Returns false because this binding observes no fields: the base was built with a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads item and vm once into locals, so the whole pass uses one pair even if a setter
        // swaps them meanwhile.
        co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem item = mItem;
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        int paragraphChipVisibilityInt = 0;
        java.lang.String itemMediaFileChipText = null;
        java.lang.String itemAttachmentChipText = null;
        boolean itemEmbedChipVisible = false;
        java.lang.String subscriptionDescription = null;
        boolean itemSubscribeButtonVisible = false;
        java.lang.String itemEmbedChipText = null;
        boolean itemIsAttachmentChipVisible = false;
        boolean itemIsParagraphChipVisible = false;
        int attachmentChipVisibilityInt = 0;
        int embedChipVisibilityInt = 0;
        int subscribeButtonVisibilityInt = 0;
        boolean itemIsMediaFileChipVisible = false;
        int mediaFileChipVisibilityInt = 0;

        // Runs when the item changed (0x1) or on a full invalidate (0x4); for example, dirtyFlags
        // 0x2 from setVm alone skips this block, and every local keeps its default of false, null
        // or 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every visibility flag stays false, so all four chips and the
                // subscribe button become GONE, and the labels and the description are set to
                // null.
                if (item != null) {
                    itemSubscribeButtonVisible = item.isSubscribeButtonVisible();
                    itemIsAttachmentChipVisible = item.isAttachmentChipVisible();
                    itemMediaFileChipText = item.getMediaFileChipText();
                    itemAttachmentChipText = item.getAttachmentChipText();
                    itemEmbedChipText = item.getEmbedChipText();
                    itemIsParagraphChipVisible = item.isParagraphChipVisible();
                    // The only item read here that needs a Context; it takes the root view's
                    // context and is rebuilt on each pass that runs this block.
                    subscriptionDescription = item.buildSubscriptionDescription(getRoot().getContext());
                    itemIsMediaFileChipVisible = item.isMediaFileChipVisible();
                    itemEmbedChipVisible = item.isEmbedChipVisible();
                }
        if((dirtyFlags & 0x5L) != 0) {
            if(itemIsAttachmentChipVisible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(itemIsParagraphChipVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(itemEmbedChipVisible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(itemIsMediaFileChipVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(itemSubscribeButtonVisible) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            // read itemIsAttachmentChipVisible ? View.VISIBLE : View.GONE
            attachmentChipVisibilityInt = itemIsAttachmentChipVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // read itemIsParagraphChipVisible ? View.VISIBLE : View.GONE
            paragraphChipVisibilityInt = itemIsParagraphChipVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // read itemEmbedChipVisible ? View.VISIBLE : View.GONE
            embedChipVisibilityInt = itemEmbedChipVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // read itemIsMediaFileChipVisible ? View.VISIBLE : View.GONE
            mediaFileChipVisibilityInt = itemIsMediaFileChipVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // read itemSubscribeButtonVisible ? View.VISIBLE : View.GONE
            subscribeButtonVisibilityInt = itemSubscribeButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full invalidate; the listener objects are final and
        // never replaced, so later item updates have no need to attach them again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.attachmentChip.setOnClickListener(mCallback23);
            this.embedChip.setOnClickListener(mCallback22);
            this.mediaFileChip.setOnClickListener(mCallback21);
            this.paragraphChip.setOnClickListener(mCallback20);
            this.subscribeButton.setOnClickListener(mCallback19);
        }
        // Applies the values worked out above; for example, an item whose only true visibility
        // flag is the attachment chip makes attachmentChip VISIBLE and the other three chips and
        // the subscribe button GONE, while the three chip labels and the description are still set
        // from the item.
        if ((dirtyFlags & 0x5L) != 0) {
            this.attachmentChip.setVisibility(attachmentChipVisibilityInt);
            this.embedChip.setVisibility(embedChipVisibilityInt);
            // mboundView5, mboundView7 and mboundView9 have no field in the base class; they take
            // the media-file, embed and attachment labels, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMediaFileChipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemEmbedChipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemAttachmentChipText);
            this.mediaFileChip.setVisibility(mediaFileChipVisibilityInt);
            this.paragraphChip.setVisibility(paragraphChipVisibilityInt);
            this.subscribeButton.setVisibility(subscribeButtonVisibilityInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionDescription, subscriptionDescription);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the number each listener was built with; a number outside 1 to 5 matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Only the view model is required here; a tap while vm is null does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.openSubscription();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem item = mItem;
                // vm.showChipTooltip(item.buildParagraphChipTooltipText(getRoot().getContext()), paragraphChip)
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                java.lang.String itemBuildParagraphChipTooltipTextGetRootGetContext = null;
                androidx.appcompat.widget.AppCompatImageView paragraphChip = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                itemJavaLangObjectNull = (item) != (null);
                // Both vm and item must be set; if either is null the tap is ignored and no
                // tooltip text is built.
                if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {




                    android.content.Context getRootGetContext = getRoot().getContext();
                    paragraphChip = this.paragraphChip;
                    // The text is built at tap time from mItem and the root context, so it follows
                    // the item set at that moment, even if a rebind for it is still pending.
                    itemBuildParagraphChipTooltipTextGetRootGetContext = item.buildParagraphChipTooltipText(getRootGetContext);

                    vm.showChipTooltip(itemBuildParagraphChipTooltipTextGetRootGetContext, paragraphChip);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem item = mItem;
                // vm.showChipTooltip(item.buildMediaFileChipTooltipText(getRoot().getContext()), mediaFileChip)
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                java.lang.String itemBuildMediaFileChipTooltipTextGetRootGetContext = null;
                androidx.appcompat.widget.LinearLayoutCompat mediaFileChip = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                itemJavaLangObjectNull = (item) != (null);
                // Same rule as case 2: the tap is ignored unless both vm and item are present, and
                // then the media-file chip itself is passed along with its tooltip text.
                if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {




                    android.content.Context getRootGetContext = getRoot().getContext();
                    mediaFileChip = this.mediaFileChip;
                    itemBuildMediaFileChipTooltipTextGetRootGetContext = item.buildMediaFileChipTooltipText(getRootGetContext);

                    vm.showChipTooltip(itemBuildMediaFileChipTooltipTextGetRootGetContext, mediaFileChip);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem item = mItem;
                // vm.showChipTooltip(item.buildEmbedChipText(getRoot().getContext()), embedChip)
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                androidx.appcompat.widget.LinearLayoutCompat embedChip = null;
                java.lang.String itemBuildEmbedChipTextGetRootGetContext = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {




                    android.content.Context getRootGetContext = getRoot().getContext();
                    embedChip = this.embedChip;
                    // The text for the embed chip comes from buildEmbedChipText and is built only
                    // when both vm and item are present.
                    itemBuildEmbedChipTextGetRootGetContext = item.buildEmbedChipText(getRootGetContext);

                    vm.showChipTooltip(itemBuildEmbedChipTextGetRootGetContext, embedChip);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem item = mItem;
                // vm.showChipTooltip(item.buildAttachmentChipText(getRoot().getContext()), attachmentChip)
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                java.lang.String itemBuildAttachmentChipTextGetRootGetContext = null;
                androidx.appcompat.widget.LinearLayoutCompat attachmentChip = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {




                    android.content.Context getRootGetContext = getRoot().getContext();
                    attachmentChip = this.attachmentChip;
                    // The text for the attachment chip comes from buildAttachmentChipText and is
                    // built only when both vm and item are present.
                    itemBuildAttachmentChipTextGetRootGetContext = item.buildAttachmentChipText(getRootGetContext);

                    vm.showChipTooltip(itemBuildAttachmentChipTextGetRootGetContext, attachmentChip);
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
