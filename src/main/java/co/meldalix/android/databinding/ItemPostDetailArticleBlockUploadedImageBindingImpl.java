/*
 * Binds an uploaded-image article block: it attaches one click listener to the image on the
 * initial pass. Whenever the item changes, it applies the item's dimension ratio to the image
 * through setConstraintDimensionRatio. A click passes the item's image to the view model's
 * onMediaClicked when both are set. The dirty bits are 0x1 for the view model, 0x2 for the item
 * and 0x4 for the initial pass, all guarded by synchronized(this).
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.generated.callback.OnClickListener;

public class ItemPostDetailArticleBlockUploadedImageBindingImpl extends ItemPostDetailArticleBlockUploadedImageBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback99;

    public ItemPostDetailArticleBlockUploadedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two mapped views: index 0 is the root ConstraintLayout and index 1 is the
        // image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailArticleBlockUploadedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x4 and 0x6 masks, so a full pass both attaches the
                // listener and applies the ratio.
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
        // Id 6 routes to setVm and id 2 to setItem; any other id returns false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.ClubPostDetailViewModel) variable);
        }
        else if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.UploadedImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The view model bit 0x1 is tested by no mask in executeBindings; mVm matters only at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.UploadedImage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is the item bit, and it is part of the 0x6 mask that reapplies the ratio.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Clearing the flags inside the lock means a setter that races with binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        java.lang.String JavaDataJavaLangStringItemGetDimensionRatio = null;
        co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.UploadedImage item = mItem;

        // The mask 0x6 is item 0x2 plus initial 0x4. After setItem the flags are 0x2 and 0x2 & 0x6
        // is non-zero, so the ratio is recomputed; after setVm the flags are 0x1 and this is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the ratio null, and that null is still passed to the adapter.
                if (item != null) {
                    // read item.getDimensionRatio()
                    JavaDataJavaLangStringItemGetDimensionRatio = item.getDimensionRatio();
                }
        }
        // The listener is attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            co.meldalix.android.utils.common.BindingAdapterKt.setConstraintDimensionRatio(this.imageView, JavaDataJavaLangStringItemGetDimensionRatio);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm
    co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
    // item
    co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem.UploadedImage item = mItem;
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm != null
    vmJavaLangObjectNull = (vm) != (null);
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item != null
    itemJavaLangObjectNull = (item) != (null);




        // The image is forwarded only when both the view model and the item are present; otherwise
        // the click does nothing.
        if ((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            vm.onMediaClicked(item.getImage());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
