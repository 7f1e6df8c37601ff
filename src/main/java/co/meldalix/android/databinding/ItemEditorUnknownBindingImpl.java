/*
 * Binds an unknown-type editor item's layout to an EditorItem.Unknown and an EditorHomeViewModel.
 * It shows the item's title, fallback text and image, with their visibility, and enables the
 * delete button from the item's observable uiState. Clicks are routed back to the view model.
 * Setters and the uiState observer only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose bits are set. The vm is never read while binding, only when a click arrives, so changing
 * it alone updates no view.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditorUnknownBindingImpl extends ItemEditorUnknownBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Both maps are null: the layout has no included layouts and no id-only views for mapBindings
     * to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    // listeners
    private final android.view.View.OnClickListener mCallback168;
    /**
     * All three listeners share one handler; the number each is built with (1 image, 2 text
     * column, 3 delete button) is the sourceId that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback167;

    /**
     * Six view slots are mapped: 0 root frame, 1 image, 2 text column, 3 title, 4 fallback text, 5
     * delete button.
     */
    public ItemEditorUnknownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEditorUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the item's uiState observable; bindings[5] and
        // bindings[1] become the base class's deleteButton and imageView.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Each captured view has its tag reset to null once mapBindings has located it.
        this.deleteButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback166 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback167 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x8 alone passes all three masks in executeBindings (0xb, 0xa and
     * 0x8), so every view and listener is refreshed and any earlier bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter, the uiState observer or invalidateAll is still waiting
     * for executeBindings to clear it.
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
     * Maps variable id 2 to setItem and id 6 to setVm; any other id is ignored and reported with
     * false. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: item, 6: vm
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.editor.EditorItem.Unknown) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.editor.EditorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 falls in masks 0xb and 0xa, so the next bind rereads uiState, title, texts and both
     * visibilities. It leaves the listeners alone because 0x8 is not set.
     */
    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.editor.EditorItem.Unknown Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Flag 0x4 is in none of executeBindings' masks, so a new vm changes no view; it only matters
     * when a later click reads mVm.
     */
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.editor.EditorHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Only local field 0, the item's uiState, is observed; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorUnknownItemUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole field being replaced, marks flag 0x1; other property ids return
     * false and cause no rebind.
     */
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorUnknownItemUiState> ItemUiState, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-bind sets fresh bits
     * for the next pass instead of being lost. Example: only uiState changed (0x1). 0x1 & 0xb is
     * nonzero, so the delete button's enabled state is refreshed; 0x1 & 0xa is zero, so title,
     * text and visibility stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.club.editor.EditorItem.Unknown item = mItem;
        java.lang.String textTitle = null;
        java.lang.String textContent = null;
        int imageVisibility = 0;
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorUnknownItemUiState> itemUiState = null;
        boolean imageVisible = false;
        co.meldalix.android.ui.club.editor.EditorHomeViewModel vm = mVm;
        boolean deleteButtonEnabled = false;
        int textTitleVisibility = 0;
        co.meldalix.android.ui.model.club.editor.EditorUnknownItemUiState itemUiStateGet = null;
        boolean textTitleVisible = false;

        // Runs on a uiState change, a new item or a full invalidate. Each read stops at the first
        // null, which leaves the delete button disabled.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.uiState
                    itemUiState = item.getUiState();
                }
                // Ties local slot 0 to the current item's uiState field so its changes reach
                // onFieldChange; with no item it is given null.
                updateRegistration(0, itemUiState);

                if (itemUiState != null) {
                    // read item.uiState.get()
                    itemUiStateGet = itemUiState.get();
                }
                if (itemUiStateGet != null) {
                    // read item.uiState.get().isDeleteButtonEnabled()
                    deleteButtonEnabled = itemUiStateGet.isDeleteButtonEnabled();
                }
            // Item-wide reads run only for a new item or a full invalidate. With a null item, both
            // the image and the title end up GONE and both texts are set to null.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.isImageVisible()
                        imageVisible = item.isImageVisible();
                        // read item.title
                        textTitle = item.getTitle();
                        // read item.isTitleVisible()
                        textTitleVisible = item.isTitleVisible();
                        // read item.buildFallbackText(getRoot().getContext())
                        textContent = item.buildFallbackText(getRoot().getContext());
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(imageVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(textTitleVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read imageVisible ? View.VISIBLE : View.GONE
                    imageVisibility = (imageVisible) ? View.VISIBLE : View.GONE;
                    // read textTitleVisible ? View.VISIBLE : View.GONE
                    textTitleVisibility = (textTitleVisible) ? View.VISIBLE : View.GONE;
            }
        }
        // The enabled state shares mask 0xb with the uiState reads above, so it is applied exactly
        // when those reads were made.
        if ((dirtyFlags & 0xbL) != 0) {
            this.deleteButton.setEnabled(deleteButtonEnabled);
        }
        // Listeners are attached only on a full invalidate, since the same three instances are
        // kept for the binding's lifetime.
        if ((dirtyFlags & 0x8L) != 0) {
            this.deleteButton.setOnClickListener(mCallback168);
            this.imageView.setOnClickListener(mCallback166);
            this.mboundView2.setOnClickListener(mCallback167);
        }
        // Image visibility, title text and visibility, and fallback text share mask 0xa with the
        // item reads that produced them.
        if ((dirtyFlags & 0xaL) != 0) {
            this.imageView.setVisibility(imageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textTitle);
            this.mboundView3.setVisibility(textTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        co.meldalix.android.ui.model.club.editor.EditorItem.Unknown item;
        boolean vmAndItemNull1;
        co.meldalix.android.ui.club.editor.EditorHomeViewModel vm;
        boolean vmAndItemNull;
        // sourceId 1 (image) and 2 (text column) open the item's link; 3 (delete button) deletes
        // the block by the item's id. Each case reads mItem and mVm once into locals and does
        // nothing if either is null. An unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                item = mItem;
                vm = mVm;
                // vm != null
                vmAndItemNull1 = false;
                // vm != null && item != null
                vmAndItemNull = false;

                vmAndItemNull1 = vm != null;
                if (vmAndItemNull1) {
                    vmAndItemNull = item != null;
                }

                if (vmAndItemNull) {
                    vm.openLink(item.getLink());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                item = mItem;
                vm = mVm;
                // vm != null
                vmAndItemNull1 = false;
                // vm != null && item != null
                vmAndItemNull = false;

                vmAndItemNull1 = vm != null;
                if (vmAndItemNull1) {
                    vmAndItemNull = item != null;
                }

                if (vmAndItemNull) {
                    vm.openLink(item.getLink());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                item = mItem;
                vm = mVm;
                // vm != null
                vmAndItemNull1 = false;
                // vm != null && item != null
                vmAndItemNull = false;

                vmAndItemNull1 = vm != null;
                if (vmAndItemNull1) {
                    vmAndItemNull = item != null;
                }

                if (vmAndItemNull) {
                    vm.deleteArticleBlock(item.getId());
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
        flag 4 (0x10L): item.isImageVisible() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.isImageVisible() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.isTitleVisible() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.isTitleVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
