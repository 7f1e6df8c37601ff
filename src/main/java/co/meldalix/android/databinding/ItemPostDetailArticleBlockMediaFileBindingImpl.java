/*
 * Keeps the media-file row in step with its item and view model using a dirty-bit mask: setters
 * set a bit and request a rebind, and executeBindings takes and clears the mask under the lock,
 * applies the item's dimension ratio to the image, and attaches the click listener on full
 * invalidation. Here the vm owns bit 0x1 and the item bit 0x2. A click on the image calls
 * onMediaClicked with the item's media when both vm and item are non-null.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.generated.callback.OnClickListener;

public class ItemPostDetailArticleBlockMediaFileBindingImpl extends ItemPostDetailArticleBlockMediaFileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemPostDetailArticleBlockMediaFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 views: index 0 is the root ConstraintLayout held as
        // rootLayout, index 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailArticleBlockMediaFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone gives 0x4 & 0x6 and 0x4 & 0x4 both non-zero, so the first pass
                // applies the ratio and attaches the listener.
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
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.ClubPostDetailViewModel) variable);
        }
        else if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.MediaFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings; a new vm matters only when a click reads mVm.
     */
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so the next pass re-reads the dimension ratio.
     */
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.MediaFile Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
        // Copying and zeroing under the lock keeps bits set by a concurrent setter for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.MediaFile item = mItem;
        java.lang.String itemDimensionRatio = null;

        // 0x6 covers the item bit and the full-invalidation bit; a null item leaves the ratio
        // null, and that null is still passed on below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.dimensionRatio
                    itemDimensionRatio = item.getDimensionRatio();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, since the handler reads mVm and mItem when the
            // click fires.
            this.imageView.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.imageView, itemDimensionRatio);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // item
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.MediaFile item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Both fields are read once into locals, so a null vm or item makes the click do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Despite its name, this local holds true when the item is present.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.media
                vm.onMediaClicked(item.getMedia());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
