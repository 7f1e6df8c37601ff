/*
 * Binds an EditorItem.GeneralLink and an EditorHomeViewModel to the link row. The row shows the
 * item's title, link text and image visibility, plus the delete-button enabled state and highlight
 * visibility read from the item's observable uiState. setItem, setVm and change callbacks from
 * uiState OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings
 * then swaps the flags for zero and rewrites only the view groups whose bits are set. The three
 * click listeners created in the constructor all route to _internalCallbackOnClick, which reads
 * mVm and mItem at click time.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEditorGeneralLinkBindingImpl extends ItemEditorGeneralLinkBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Click listeners are keyed by source id: mCallback80 is id 1 on imageView, mCallback81 is id
     * 2 on mboundView2, and mCallback82 is id 3 on deleteButton; the id picks the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public ItemEditorGeneralLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array, indexes 0 to 6, which the private constructor
        // reads back by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEditorGeneralLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, later filled with item.uiState;
        // deleteButton, highlightLayout and imageView come from indexes 6, 5 and 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.highlightLayout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags root with this binding, so a later bind on the same view returns this instance
        // instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback81 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback82 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback80 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // Sets flag 3 so the first executeBindings runs every group, including the listener
        // assignments.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which lies inside both masks 0xb and 0xa, so a full invalidation
                // recomputes every view; it replaces the flags rather than ORing into them.
                mDirtyFlags = 0x8L;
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
        // Id 2 selects item and 6 selects vm, matching the ids passed to notifyPropertyChanged;
        // any other id leaves the binding unchanged and returns false, so the caller knows this
        // layout has no such variable.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.editor.EditorItem.GeneralLink) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.editor.EditorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.editor.EditorItem.GeneralLink Item) {
        // The field is written before the flag so the rebind it schedules reads the new item;
        // notifyPropertyChanged(2) informs observers of this binding's item property.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.editor.EditorHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in neither 0xb nor 0xa, so a new vm rewrites no view; the click handlers
            // still pick it up because they read mVm when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the uiState registered by updateRegistration(0, ...)
        // in executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorGeneralLinkItemUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorGeneralLinkItemUiState> ItemUiState, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks flag 0;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.editor.EditorItem.GeneralLink item = mItem;
        java.lang.String itemBuildTitle = null;
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorGeneralLinkItemUiState> itemUiState = null;
        boolean itemIsImageVisible = false;
        boolean itemUiStateIsHighlighted = false;
        int itemIsImageVisibleViewVISIBLEViewGONE = 0;
        int itemUiStateIsHighlightedViewVISIBLEViewGONE = 0;
        co.meldalix.android.ui.club.editor.EditorHomeViewModel vm = mVm;
        boolean itemUiStateIsDeleteButtonEnabled = false;
        co.meldalix.android.ui.model.club.editor.EditorGeneralLinkItemUiState itemUiStateGet = null;
        java.lang.String itemLink = null;

        // 0xb covers uiState (0x1), item (0x2) and full invalidation (0x8); for example, setItem
        // leaves 0x2, and 0x2 & 0xb is 2, so the block runs.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.uiState
                    itemUiState = item.getUiState();
                }
                // Re-points slot 0 at the current item's uiState so the previous item's field
                // stops triggering rebinds; a null item unregisters the slot.
                updateRegistration(0, itemUiState);


                if (itemUiState != null) {
                    // read item.uiState.get()
                    itemUiStateGet = itemUiState.get();
                }


                // With no item or no state, the delete flag stays false so the button is disabled,
                // and highlight stays false so highlightLayout becomes GONE.
                if (itemUiStateGet != null) {
                    // read item.uiState.get().isDeleteButtonEnabled()
                    itemUiStateIsDeleteButtonEnabled = itemUiStateGet.isDeleteButtonEnabled();
                    // read item.uiState.get().isHighlighted()
                    itemUiStateIsHighlighted = itemUiStateGet.isHighlighted();
                }
            // Bits 0x20 and 0x10 record which branch of the highlight choice was taken, as listed
            // in the flag mapping.
            if((dirtyFlags & 0xbL) != 0) {
                if(itemUiStateIsHighlighted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.uiState.get().isHighlighted() ? View.VISIBLE : View.GONE
                itemUiStateIsHighlightedViewVISIBLEViewGONE = ((itemUiStateIsHighlighted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // 0xa is item or full invalidation only; a uiState change alone gives 0x1 & 0xa = 0,
            // so title, link and image visibility are not recomputed and buildTitle is not called.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.isImageVisible()
                        itemIsImageVisible = item.isImageVisible();
                        // read item.buildTitle(context)
                        itemBuildTitle = item.buildTitle(getRoot().getContext());
                        // read item.link
                        itemLink = item.getLink();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemIsImageVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.isImageVisible() ? View.VISIBLE : View.GONE
                    itemIsImageVisibleViewVISIBLEViewGONE = ((itemIsImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.deleteButton.setEnabled(itemUiStateIsDeleteButtonEnabled);
            this.highlightLayout.setVisibility(itemUiStateIsHighlightedViewVISIBLEViewGONE);
        }
        // The listeners are final fields, so they are attached once per full invalidation rather
        // than on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.deleteButton.setOnClickListener(mCallback82);
            this.imageView.setOnClickListener(mCallback80);
            this.mboundView2.setOnClickListener(mCallback81);
        }
        // A null item clears both texts to null and hides imageView, because the locals keep their
        // defaults of null and GONE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageView.setVisibility(itemIsImageVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBuildTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemLink);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 (image) and 2 (row) both open item.getLink(), and source 3 (delete) removes
        // the block by item.getId(); a null vm or item makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.editor.EditorHomeViewModel vm = mVm;
                // item
                co.meldalix.android.ui.model.club.editor.EditorItem.GeneralLink item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);


                if((vmJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    // vm.openLink(item.link)
                    vm.openLink(item.getLink());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.editor.EditorHomeViewModel vm2 = mVm;
                // item
                co.meldalix.android.ui.model.club.editor.EditorItem.GeneralLink item2 = mItem;
                // vm != null
                boolean vmJavaLangObjectNull2 = (vm2) != (null);
                // item != null
                boolean itemJavaLangObjectNull2 = (item2) != (null);


                if((vmJavaLangObjectNull2) && (itemJavaLangObjectNull2)) {
                    // vm.openLink(item.link)
                    vm2.openLink(item2.getLink());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                co.meldalix.android.ui.club.editor.EditorHomeViewModel vm1 = mVm;
                // item
                co.meldalix.android.ui.model.club.editor.EditorItem.GeneralLink item1 = mItem;
                // vm != null
                boolean vmJavaLangObjectNull1 = (vm1) != (null);
                // item != null
                boolean itemJavaLangObjectNull1 = (item1) != (null);


                if((vmJavaLangObjectNull1) && (itemJavaLangObjectNull1)) {
                    // vm.deleteArticleBlock(item.id)
                    vm1.deleteArticleBlock(item1.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.uiState
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): item.uiState.get().isHighlighted() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.uiState.get().isHighlighted() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.isImageVisible() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.isImageVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
