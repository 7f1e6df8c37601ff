/*
 * Declares the views and the view model slot for the password reset request dialog. The views are
 * two DlButtons, a DlTextArea for the email, and a text view for its error; the slot is a
 * @Bindable ResetPasswordRequestDialogViewModel. setVm is abstract, so the subclass records the
 * change and schedules a rebind. The static inflate and bind overloads build a binding from the
 * dialog_fragment_reset_password_request layout, with the short forms supplying DataBindingUtil's
 * default component.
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

import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;

public abstract class DialogFragmentResetPasswordRequestBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final DlButton cancelButton;
    @NonNull
    public final DlTextArea emailInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailInputError;
    @NonNull
    public final DlButton requestButton;
    // variables
    @Bindable
    protected co.meldalix.android.ui.auth.ResetPasswordRequestDialogViewModel mVm;

    /**
     * Views must be passed in parameter order. cancelButton and requestButton share a type, so
     * swapping them still compiles but wires the wrong buttons.
     */
    protected DialogFragmentResetPasswordRequestBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DlButton cancelButton,
        DlTextArea emailInput, androidx.appcompat.widget.AppCompatTextView emailInputError,
        DlButton requestButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.emailInput = emailInput;
        this.emailInputError = emailInputError;
        this.requestButton = requestButton;
    }

    /**
     * Implementations store the value in mVm, because getVm reads that field directly.
     */
    public abstract void setVm(@Nullable co.meldalix.android.ui.auth.ResetPasswordRequestDialogViewModel vm);

    @Nullable
    public co.meldalix.android.ui.auth.ResetPasswordRequestDialogViewModel getVm() {
        // Returns whatever setVm stored last, which is null before any view model is set or after
        // null is passed.
        return mVm;
    }

    @NonNull
    public static DialogFragmentResetPasswordRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentResetPasswordRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root; when it is false, root only
        // lends layout parameters.
        return ViewDataBinding.<DialogFragmentResetPasswordRequestBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_reset_password_request, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentResetPasswordRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentResetPasswordRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view stays detached and gets no parent layout parameters.
        return ViewDataBinding.<DialogFragmentResetPasswordRequestBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_reset_password_request, null, false, component);
    }
    @NonNull
    public static DialogFragmentResetPasswordRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentResetPasswordRequestBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view tree of this layout and casts the result to this type.
        return (DialogFragmentResetPasswordRequestBinding)bind(component, view, co.meldalix.android.R.layout.dialog_fragment_reset_password_request);
    }
}
