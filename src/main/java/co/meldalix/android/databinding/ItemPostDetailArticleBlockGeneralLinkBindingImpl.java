/*
 * Keeps the general-link row's views in step with its item and view model through a bit mask: each
 * setter sets a bit and requests a rebind, and executeBindings later takes and clears the mask
 * under the object lock and updates only the views whose inputs changed. Image visibility, title
 * text and link text come from the item alone, while both click listeners are attached once, when
 * the full-invalidation bit 0x4 is set. Clicks on the image and on the inner linear layout both go
 * through _internalCallbackOnClick, which calls openLink with the current item's link when vm and
 * item are both non-null.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.generated.callback.OnClickListener;

public class ItemPostDetailArticleBlockGeneralLinkBindingImpl extends ItemPostDetailArticleBlockGeneralLinkBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings gathers the views from their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Receives click source id 2; mboundView3 shows the built title and mboundView4 the link text.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * mCallback50 carries source id 1 for the image and mCallback51 source id 2 for the linear
     * layout; each forwards to _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public ItemPostDetailArticleBlockGeneralLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views: index 0 is the root FrameLayout, 1 the image, 2
        // the linear layout, 3 and 4 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailArticleBlockGeneralLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Each view's binding tag has served its lookup purpose once the view is held in a field,
        // so it is cleared.
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view so a later bind(view) on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 2);
        mCallback50 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial mask with just bit
                // 0x4; because 0x4 & 0x5 and 0x4 & 0x4 are both non-zero, the next pass refreshes
                // the item views and attaches both listeners.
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
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.GeneralLink) variable);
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
     * Sets bit 0x1 and requests a rebind, so the views change on the next executeBindings, not
     * during this call.
     */
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.GeneralLink Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no branch of executeBindings tests; a new vm takes effect only through
     * clicks, which read mVm when they fire.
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
        // Taking and clearing the mask in one locked step means a setter running during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.GeneralLink item = mItem;
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        int itemIsImageVisibleViewGONEViewVISIBLE = 0;
        java.lang.String itemBuildTitleGetRootContext = null;
        java.lang.String itemLink = null;
        boolean itemIsImageVisible = false;

        // 0x5 covers the item bit and the full-invalidation bit; with a null item the title and
        // link stay null and visibility falls to GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.imageVisible
                    itemIsImageVisible = item.isImageVisible();
                    // read item.buildTitle(getRoot().getContext())
                    itemBuildTitleGetRootContext = item.buildTitle(getRoot().getContext());
                    // read item.link
                    itemLink = item.getLink();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsImageVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.imageVisible ? View.VISIBLE : View.GONE
                itemIsImageVisibleViewGONEViewVISIBLE = (itemIsImageVisible) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setVisibility(itemIsImageVisibleViewGONEViewVISIBLE);
            // buildTitle needs a Context, taken from the root view at bind time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBuildTitleGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemLink);
        }
        // Listeners read mVm and mItem only when a click fires, so they are attached on full
        // invalidation alone and never re-attached when item or vm change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback50);
            this.mboundView2.setOnClickListener(mCallback51);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.GeneralLink item = mItem;
                // item == null
                boolean itemJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    itemJavaLangObjectNull = (item) == (null);
                    if (!itemJavaLangObjectNull) {



                        vm.openLink(item.getLink());
                    }
                }
                break;
            }
            // The linear layout's click performs the same openLink as the image's.
            case 2: {
                // localize variables for thread safety
                // item
                co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.GeneralLink item = mItem;
                // item == null
                boolean itemJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    itemJavaLangObjectNull = (item) == (null);
                    if (!itemJavaLangObjectNull) {



                        vm.openLink(item.getLink());
                    }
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
        flag 3 (0x8L): item.imageVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.imageVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
