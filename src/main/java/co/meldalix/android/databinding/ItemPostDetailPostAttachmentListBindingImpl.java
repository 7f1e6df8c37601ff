/*
 * Binds one attachment row of a post detail list: an item supplies the file name and two
 * visibility flags, and a view model receives download clicks. setItem and setVm store their
 * input, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and pushes only the affected values into the views. A tap on the download button
 * arrives through a numbered callback in _internalCallbackOnClick, which reads the item and view
 * model current at click time.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

public class ItemPostDetailPostAttachmentListBindingImpl extends ItemPostDetailPostAttachmentListBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots in the bindings array;
        // the icon goes to slot 4, the last of the five slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback144;

    public ItemPostDetailPostAttachmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a five-element array: indices 0 to 3 are
        // the views with expressions (root, file name, progress bar, download button) and index 4
        // is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailPostAttachmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable source is watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.downloadButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Marks everything stale so the first executeBindings writes the text, both visibilities
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones initial value set by
                // the field initializer. Bit 0x4 alone still matches the 0x5 mask in
                // executeBindings, so a full rebind refreshes the item-driven views as well as
                // attaching the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; the read takes the same lock the setters
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 6 are the same ids setItem and setVm pass to notifyPropertyChanged. Any other
        // id returns false, so the caller can tell that this layout has no such variable.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.post.detail.ClubPostDetailAttachmentItem) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.post.ClubPostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.post.detail.ClubPostDetailAttachmentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks an item change; OR-ing keeps a pending vm bit (0x2) or full-rebind bit
            // (0x4).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records the view-model change, but no mask in executeBindings contains it,
            // because the view model is read only when a click arrives.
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
            // Copying and resetting under the lock means a setter called while the views are being
            // updated sets fresh bits, which cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.post.detail.ClubPostDetailAttachmentItem item = mItem;
        java.lang.String itemFileName = null;
        int itemLoadingLayoutVisibleViewVISIBLEViewGONE = 0;
        int itemDownloadButtonVisibleViewVISIBLEViewGONE = 0;
        boolean itemDownloadButtonVisible = false;
        boolean itemLoadingLayoutVisible = false;

        // Mask 0x5 matches an item change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the file name stays null and both flags stay false, so the
                // download button and the progress bar both end up GONE.
                if (item != null) {
                    // read item.fileName
                    itemFileName = item.getFileName();
                    // read item.downloadButtonVisible
                    itemDownloadButtonVisible = item.isDownloadButtonVisible();
                    // read item.loadingLayoutVisible
                    itemLoadingLayoutVisible = item.isLoadingLayoutVisible();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDownloadButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemLoadingLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.downloadButtonVisible ? View.VISIBLE : View.GONE
                itemDownloadButtonVisibleViewVISIBLEViewGONE = ((itemDownloadButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.loadingLayoutVisible ? View.VISIBLE : View.GONE
                itemLoadingLayoutVisibleViewVISIBLEViewGONE = ((itemLoadingLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: downloadButtonVisible true and loadingLayoutVisible false give a VISIBLE
        // download button and a GONE progress bar.
        if ((dirtyFlags & 0x5L) != 0) {

            this.downloadButton.setVisibility(itemDownloadButtonVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFileName);
            this.progressBar.setVisibility(itemLoadingLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind (0x4). It is one fixed object that
            // reads vm and item at click time, so later item or vm changes need no new listener.
            this.downloadButton.setOnClickListener(mCallback144);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // item != null
        boolean vmJavaLangObjectNull1 = false;
        // vm
        co.meldalix.android.ui.club.post.ClubPostDetailViewModel vm = mVm;
        // item
        co.meldalix.android.ui.model.club.post.detail.ClubPostDetailAttachmentItem item = mItem;



        // If either vm or item is null the click does nothing. Otherwise the file id comes from
        // the item that is current at the moment of the tap.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vmJavaLangObjectNull1 = (item) != (null);
            if (vmJavaLangObjectNull1) {


                vm.downloadAttachment(item.getFileId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
