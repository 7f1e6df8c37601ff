/*
 * Binds an empty-result item to the search home empty row by setting the description text from
 * item.buildEmptyDescription, using the root view's context. setItem marks bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits, and it sets the text when the item changed or
 * on a full invalidate (0x2). The row has no click handling and no view model.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchHomeResultListEmptyBindingImpl extends ItemSearchHomeResultListEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; both slots come from mapBindings alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchHomeResultListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 slots: 0 is the root and 1 is the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchHomeResultListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one variable, bit 0x2 is the full-rebind bit, and the 0x3 test in
                // executeBindings lets it trigger the text update.
                mDirtyFlags = 0x2L;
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
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.search.SearchHomeResultListItem.Empty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.meldalix.android.ui.model.search.SearchHomeResultListItem.Empty Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.model.search.SearchHomeResultListItem.Empty item = mItem;
        // Typed CharSequence rather than String, so buildEmptyDescription may return styled text.
        java.lang.CharSequence itemBuildEmptyDescriptionGetRootGetContext = null;

        // Runs for a new item (0x1) or a full invalidate (0x2); for example, dirtyFlags 0x1 gives
        // 0x1 & 0x3 = 0x1, so the text is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, which clears the description.
                if (item != null) {
                    // read item.buildEmptyDescription(getRoot().getContext())
                    itemBuildEmptyDescriptionGetRootGetContext = item.buildEmptyDescription(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemBuildEmptyDescriptionGetRootGetContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
