/*
 * Declares the launcher layout's binding type. It holds the bindable LauncherViewModel and offers
 * static factories that inflate R.layout.activity_launcher or bind an existing view to it.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.LauncherViewModel;
import co.meldalix.android.R;

public abstract class ActivityLauncherBinding extends ViewDataBinding {

    /**
     * Backing field for the vm variable; subclasses assign it through setVm.
     */
    @Bindable
    protected LauncherViewModel mVm;

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLauncherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return (ActivityLauncherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
    }

    public static ActivityLauncherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The layout id is passed so the matching binding class is
        // created for it.
        return (ActivityLauncherBinding) bind(component, view, R.layout.activity_launcher);
    }

    @Nullable
    public LauncherViewModel getVm() {
        return mVm;
    }

    /**
     * The shown implementation stores the view model, marks it dirty and schedules a rebind.
     */
    public abstract void setVm(@Nullable LauncherViewModel vm);

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ActivityLauncherBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
