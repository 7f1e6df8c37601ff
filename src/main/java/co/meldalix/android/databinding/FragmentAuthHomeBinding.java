/*
 * Declares the typed binding for the fragment_auth_home layout. It keeps final references to six
 * views passed in by a subclass constructor and holds the bindable view model field that the
 * subclass setter fills. Static factories either inflate that layout or attach to an existing view
 * of it. The non-deprecated inflate and bind overloads forward DataBindingUtil's default component
 * to their deprecated counterparts, which call into ViewDataBinding with the layout id.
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

public abstract class FragmentAuthHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton appleButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton emailLoginButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton emailSignUpButton;
    @NonNull
    public final co.meldalix.android.ui.component.DlButton googleButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    /**
     * Null until the subclass setVm stores a view model; getVm returns it unchanged.
     */
    @Bindable
    protected co.meldalix.android.ui.auth.AuthHomeViewModel mVm;

    /**
     * _localFieldCount is passed straight to the base class as the number of observable fields the
     * subclass may register; each view argument is stored as given.
     */
    protected FragmentAuthHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton appleButton,
        com.google.android.material.button.MaterialButton emailLoginButton,
        com.google.android.material.button.MaterialButton emailSignUpButton,
        co.meldalix.android.ui.component.DlButton googleButton,
        androidx.constraintlayout.widget.Guideline guideline,
        androidx.appcompat.widget.AppCompatImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appleButton = appleButton;
        this.emailLoginButton = emailLoginButton;
        this.emailSignUpButton = emailSignUpButton;
        this.googleButton = googleButton;
        this.guideline = guideline;
        this.logo = logo;
    }

    public abstract void setVm(@Nullable co.meldalix.android.ui.auth.AuthHomeViewModel vm);

    @Nullable
    public co.meldalix.android.ui.auth.AuthHomeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; root may be null.
        return ViewDataBinding.<FragmentAuthHomeBinding>inflateInternal(inflater, co.meldalix.android.R.layout.fragment_auth_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // parent.
        return ViewDataBinding.<FragmentAuthHomeBinding>inflateInternal(inflater, co.meldalix.android.R.layout.fragment_auth_home, null, false, component);
    }

    @NonNull
    public static FragmentAuthHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the fragment_auth_home layout id and casts it to this type; the
        // view is expected to be the root of that layout.
        return (FragmentAuthHomeBinding)bind(component, view, co.meldalix.android.R.layout.fragment_auth_home);
    }
}
