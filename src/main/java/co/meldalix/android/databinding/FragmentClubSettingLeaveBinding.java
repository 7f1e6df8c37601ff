/*
 * Declares the public back button, leave button and toolbar views of the club leave layout, plus a
 * bindable ClubLeaveViewModel held in mVm. It also provides static factories that inflate that
 * layout, or bind an existing view of it, into an instance of this type. setVm is left to a
 * subclass, which stores into mVm; getVm reads that field back. Factories without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

import co.meldalix.android.R;

public abstract class FragmentClubSettingLeaveBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton backButton;
    @NonNull
    public final co.meldalix.android.ui.component.DlButton leaveButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    /**
     * Null until setVm is called; getVm returns whatever the subclass last stored.
     */
    @Bindable
    protected co.meldalix.android.ui.club.leave.ClubLeaveViewModel mVm;

    protected FragmentClubSettingLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton backButton,
        co.meldalix.android.ui.component.DlButton leaveButton,
        androidx.constraintlayout.widget.ConstraintLayout toolbarLayout) {
        // The three views are assigned once here and cannot be replaced afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.leaveButton = leaveButton;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setVm(@Nullable co.meldalix.android.ui.club.leave.ClubLeaveViewModel Vm);

    @Nullable
    public co.meldalix.android.ui.club.leave.ClubLeaveViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentClubSettingLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClubSettingLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent and is not attached, so the caller adds the returned
        // root itself.
        return (FragmentClubSettingLeaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_club_setting_leave, null, false, component);
    }

    @NonNull
    public static FragmentClubSettingLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClubSettingLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // If attachToRoot is true, the inflated layout is added to root as part of inflation.
        return (FragmentClubSettingLeaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_club_setting_leave, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClubSettingLeaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClubSettingLeaveBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to build for this view, and the
        // result is cast to this type.
        return (FragmentClubSettingLeaveBinding)bind(component, view, R.layout.fragment_club_setting_leave);
    }
}
