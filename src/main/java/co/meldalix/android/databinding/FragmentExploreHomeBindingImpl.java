/*
 * Binds fragment_explore_home and routes taps on the search button to the ExploreHomeViewModel
 * held in mVm. mapBindings fills a six-slot array, and the private constructor hands five views to
 * the superclass and builds one click callback. mDirtyFlags holds two bits: 0x1 is raised by
 * setVm, and 0x2 by invalidateAll. executeBindings attaches the listener only when 0x2 is set. The
 * click reads mVm at tap time, so a later setVm changes the target without reattaching anything.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_explore_home; the search button calls vm.goToSearchHome().
 */
public class FragmentExploreHomeBindingImpl extends FragmentExploreHomeBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // searchButton is not in this table; it reaches slot 1 through its own tag, and ids take
        // slots 2 to 5.
        sViewsWithIds.put(co.meldalix.android.R.id.appBarLayout, 2);
        sViewsWithIds.put(co.meldalix.android.R.id.settingButton, 3);
        sViewsWithIds.put(co.meldalix.android.R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(co.meldalix.android.R.id.list, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentExploreHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExploreHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: appBarLayout (2), list (5), searchButton (1),
        // settingButton (3), swipeRefreshLayout (4).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Resets the tag on the search button once mapBindings has used it to find the view.
        this.searchButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is raised, which is enough for executeBindings to attach the
                // click listener; the vm bit is left clear.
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
        // 6 is the same id that setVm passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.explore.ExploreHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.explore.ExploreHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit so it is added to any flags already pending instead of replacing
            // them.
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
        co.meldalix.android.ui.explore.ExploreHomeViewModel vm = mVm;
        // A setVm alone leaves 0x1 set, so this is skipped. After construction the flags are 0x2,
        // and the first pass attaches mCallback1 exactly once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.searchButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the model at tap time, so a click before setVm or after setVm(null) does
                // nothing.
                co.meldalix.android.ui.explore.ExploreHomeViewModel vm = mVm;
                if (vm != null) {
                    vm.goToSearchHome();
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
