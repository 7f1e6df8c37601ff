/*
 * Ties the dialog_fragment_app_update_recommended view tree to typed fields. mapBindings walks the
 * root once and fills a five-slot array, with the root in slot 0 and the four id-matched views in
 * the slots set in sViewsWithIds. The private constructor passes those views to the superclass.
 * The binding holds no variables, so its only state is mDirtyFlags, which invalidateAll raises and
 * executeBindings clears under the object's lock.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds dialog_fragment_app_update_recommended; views are found by id only.
 */
public class DialogFragmentAppUpdateRecommendedBindingImpl extends DialogFragmentAppUpdateRecommendedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 4 and the size passed to mapBindings is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.meldalix.android.R.id.title, 1);
        sViewsWithIds.put(co.meldalix.android.R.id.body, 2);
        sViewsWithIds.put(co.meldalix.android.R.id.cancelButton, 3);
        sViewsWithIds.put(co.meldalix.android.R.id.updateButton, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogFragmentAppUpdateRecommendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAppUpdateRecommendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: body (slot
        // 2), cancelButton (3), title (1), updateButton (4). The 0 is the number of observed local
        // fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (co.meldalix.android.ui.component.DlButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (co.meldalix.android.ui.component.DlButton) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the library can hand it back for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind, and requestRebind then schedules a pass that
                // ends in executeBindings.
                mDirtyFlags = 0x1L;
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
        {
            // Every variable id is rejected, since this binding has no variable to set, so callers
            // always get false.
            variableSet = false;
        }
            return variableSet;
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
            // Resetting the flags is what makes hasPendingBindings report false after a pass;
            // nothing else is applied because no expression depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
