/*
 * Holds the views of the terms agreement dialog along with a @Bindable
 * TermsAgreementDialogViewModel slot. The views are four LinearLayoutCompat views (allAgreeButton,
 * termsAgreeButton, privacyAgreeButton, marketingAgreeButton), three MaterialButtons
 * (openFullMarketingButton, openFullPpButton, openFullTermsButton), and cancel and confirm
 * DlButtons. Static inflate and bind overloads create the binding from the
 * dialog_fragment_terms_agreement layout, with the short forms passing DataBindingUtil's default
 * component to the deprecated ones. Storing a view model and refreshing the views are left to the
 * subclass that implements setVm.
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

public abstract class DialogFragmentTermsAgreementBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat allAgreeButton;
    @NonNull
    public final DlButton cancelButton;
    @NonNull
    public final DlButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat marketingAgreeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton openFullMarketingButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton openFullPpButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton openFullTermsButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat privacyAgreeButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat termsAgreeButton;
    // variables
    @Bindable
    protected co.meldalix.android.ui.auth.TermsAgreementDialogViewModel mVm;

    /**
     * The nine views arrive in parameter order and are stored as given. Several share a type (four
     * LinearLayoutCompat, three MaterialButton, two DlButton), so passing two of them swapped
     * still compiles but wires the wrong views.
     */
    protected DialogFragmentTermsAgreementBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat allAgreeButton,
        DlButton cancelButton, DlButton confirmButton,
        androidx.appcompat.widget.LinearLayoutCompat marketingAgreeButton,
        com.google.android.material.button.MaterialButton openFullMarketingButton,
        com.google.android.material.button.MaterialButton openFullPpButton,
        com.google.android.material.button.MaterialButton openFullTermsButton,
        androidx.appcompat.widget.LinearLayoutCompat privacyAgreeButton,
        androidx.appcompat.widget.LinearLayoutCompat termsAgreeButton) {
        // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.allAgreeButton = allAgreeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.marketingAgreeButton = marketingAgreeButton;
        this.openFullMarketingButton = openFullMarketingButton;
        this.openFullPpButton = openFullPpButton;
        this.openFullTermsButton = openFullTermsButton;
        this.privacyAgreeButton = privacyAgreeButton;
        this.termsAgreeButton = termsAgreeButton;
    }

    /**
     * Abstract so the implementing class can store the value into mVm and schedule the rebind
     * itself.
     */
    public abstract void setVm(@Nullable co.meldalix.android.ui.auth.TermsAgreementDialogViewModel vm);

    @Nullable
    public co.meldalix.android.ui.auth.TermsAgreementDialogViewModel getVm() {
        // Returns the stored view model, which is null until one is set.
        return mVm;
    }

    @NonNull
    public static DialogFragmentTermsAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentTermsAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogFragmentTermsAgreementBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_terms_agreement, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentTermsAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentTermsAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return ViewDataBinding.<DialogFragmentTermsAgreementBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_terms_agreement, null, false, component);
    }
    @NonNull
    public static DialogFragmentTermsAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentTermsAgreementBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Attaches to a view already inflated from this layout and casts the result to this type.
        return (DialogFragmentTermsAgreementBinding)bind(component, view, co.meldalix.android.R.layout.dialog_fragment_terms_agreement);
    }
}
