/*
 * Declares the public view fields and factory methods for the default profile configuration
 * screen's binding, leaving setVm to a subclass that applies a DefaultProfileConfigViewModel to
 * the views. The inflate overloads load R.layout.fragment_default_profile_config through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;
import co.meldalix.android.ui.setting.DefaultProfileConfigViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract so that the subclass owns dirty tracking and the work of applying mVm; this class only
 * holds the nine views exposed to callers.
 */
public abstract class FragmentDefaultProfileConfigBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final FrameLayout buttonLayout;

    @NonNull
    public final MaterialButton clearNicknameInputButton;

    @NonNull
    public final MaterialButton editProfileImageButton;

    @NonNull
    public final DlTextArea nicknameInput;

    @NonNull
    public final AppCompatImageView profileImageView;

    @NonNull
    public final DlButton submitButton;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @Bindable
    protected DefaultProfileConfigViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The views arrive already located in the inflated hierarchy and are only stored here.
     */
    protected FragmentDefaultProfileConfigBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount,
                                                    MaterialButton backButton,
                                                    FrameLayout buttonLayout,
                                                    MaterialButton clearNicknameInputButton,
                                                    MaterialButton editProfileImageButton,
                                                    DlTextArea nicknameInput,
                                                    AppCompatImageView profileImageView,
                                                    DlButton submitButton,
                                                    ConstraintLayout toolbarLayout,
                                                    AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.buttonLayout = buttonLayout;
        this.clearNicknameInputButton = clearNicknameInputButton;
        this.editProfileImageButton = editProfileImageButton;
        this.nicknameInput = nicknameInput;
        this.profileImageView = profileImageView;
        this.submitButton = submitButton;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implemented by the subclass, which stores the view model and schedules a binding pass that
     * pushes its values into the views.
     */
    public abstract void setVm(@Nullable DefaultProfileConfigViewModel vm);

    @Nullable
    public DefaultProfileConfigViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDefaultProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefaultProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot,
                                                                @Nullable Object component) {
        // inflateInternal inflates the layout through data binding and returns the concrete
        // binding for it, typed as this class.
        return ViewDataBinding.<FragmentDefaultProfileConfigBinding>inflateInternal(inflater,
                R.layout.fragment_default_profile_config, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDefaultProfileConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root gets no parent layout parameters and is
        // returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefaultProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return ViewDataBinding.<FragmentDefaultProfileConfigBinding>inflateInternal(inflater,
                R.layout.fragment_default_profile_config, null, false, component);
    }

    @NonNull
    public static FragmentDefaultProfileConfigBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, for example a fragment's
        // existing root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefaultProfileConfigBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // Passing the layout id lets the lookup build the binding class for that layout; the
        // result is cast to this type.
        return (FragmentDefaultProfileConfigBinding)bind(component, view, R.layout.fragment_default_profile_config);
    }
}
