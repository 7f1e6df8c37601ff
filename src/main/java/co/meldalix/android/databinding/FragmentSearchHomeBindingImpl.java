/*
 * Binds fragment_search_home and sends back-button taps to SearchHomeViewModel.quit on the model
 * in mVm. mapBindings fills a four-slot array: the root at 0, backButton at 1 by its tag, and the
 * id-matched search input and result list at 2 and 3. One click callback is built in the
 * constructor. mDirtyFlags keeps the vm bit 0x1, raised by setVm, apart from the full-rebind bit
 * 0x2, which alone leads executeBindings to attach that listener.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_search_home; the back button calls vm.quit().
 */
public class FragmentSearchHomeBindingImpl extends FragmentSearchHomeBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // backButton is left out of this table because it reaches slot 1 by its tag, so the ids
        // start at 2.
        sViewsWithIds.put(co.meldalix.android.R.id.searchInput, 2);
        sViewsWithIds.put(co.meldalix.android.R.id.resultList, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSearchHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is backButton (1), resultList (3), searchInput (2), which follows the superclass
        // parameter list rather than slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Resets the tag on the back button after mapBindings has used it to place the view.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which is the one executeBindings checks before
                // attaching the listener.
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
        // Id 6 is the one setVm announces through notifyPropertyChanged; every other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.search.SearchHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.search.SearchHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit so any pending full rebind stays pending.
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        co.meldalix.android.ui.search.SearchHomeViewModel vm = mVm;
        // After setVm alone the flags are 0x1, so the listener is not attached again; the first
        // pass after construction sees 0x2 and attaches it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read at tap time; with no model stored, the tap is ignored and nothing is
                // thrown.
                co.meldalix.android.ui.search.SearchHomeViewModel vm = mVm;
                if (vm != null) {
                    vm.quit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
