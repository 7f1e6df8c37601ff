/*
 * Declares the typed holder for the email sign-up layout. It keeps public references to its
 * buttons, text areas and agreement rows, plus the bound EmailSignUpViewModel. A subclass supplies
 * setVm and the binding logic. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_email_sign_up. The forms without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.auth.EmailSignUpViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;

import com.google.android.material.button.MaterialButton;

/**
 * The fields are final and set once in the constructor, so callers can read them right after
 * inflation without null checks.
 */
public abstract class FragmentEmailSignUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat allAgreeButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton clearCodeInputButton;

  @NonNull
  public final DlTextArea codeInput;

  @NonNull
  public final DlTextArea emailInput;

  @NonNull
  public final LinearLayoutCompat marketingAgreeButton;

  @NonNull
  public final MaterialButton openFullMarketingButton;

  @NonNull
  public final MaterialButton openFullPpButton;

  @NonNull
  public final MaterialButton openFullTermsButton;

  @NonNull
  public final DlTextArea passwordInput;

  @NonNull
  public final LinearLayoutCompat privacyAgreeButton;

  @NonNull
  public final MaterialButton requestCodeAgainButton;

  @NonNull
  public final DlButton requestCodeButton;

  @NonNull
  public final DlButton submitButton;

  @NonNull
  public final LinearLayoutCompat termsAgreeButton;

  @NonNull
  public final MaterialButton toggleAgreementLayoutExpandedButton;

  @NonNull
  public final MaterialButton togglePasswordVisibilityButton;

  @NonNull
  public final DlButton verifyButton;

  @Bindable
  protected EmailSignUpViewModel mVm;

  /**
   * The view arguments are assigned by name in the order shown, so a subclass must pass them in
   * this exact order or views get swapped.
   */
  protected FragmentEmailSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat allAgreeButton, MaterialButton backButton,
      MaterialButton clearCodeInputButton, DlTextArea codeInput, DlTextArea emailInput,
      LinearLayoutCompat marketingAgreeButton, MaterialButton openFullMarketingButton,
      MaterialButton openFullPpButton, MaterialButton openFullTermsButton,
      DlTextArea passwordInput, LinearLayoutCompat privacyAgreeButton,
      MaterialButton requestCodeAgainButton, DlButton requestCodeButton, DlButton submitButton,
      LinearLayoutCompat termsAgreeButton, MaterialButton toggleAgreementLayoutExpandedButton,
      MaterialButton togglePasswordVisibilityButton, DlButton verifyButton) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.allAgreeButton = allAgreeButton;
    this.backButton = backButton;
    this.clearCodeInputButton = clearCodeInputButton;
    this.codeInput = codeInput;
    this.emailInput = emailInput;
    this.marketingAgreeButton = marketingAgreeButton;
    this.openFullMarketingButton = openFullMarketingButton;
    this.openFullPpButton = openFullPpButton;
    this.openFullTermsButton = openFullTermsButton;
    this.passwordInput = passwordInput;
    this.privacyAgreeButton = privacyAgreeButton;
    this.requestCodeAgainButton = requestCodeAgainButton;
    this.requestCodeButton = requestCodeButton;
    this.submitButton = submitButton;
    this.termsAgreeButton = termsAgreeButton;
    this.toggleAgreementLayoutExpandedButton = toggleAgreementLayoutExpandedButton;
    this.togglePasswordVisibilityButton = togglePasswordVisibilityButton;
    this.verifyButton = verifyButton;
  }

  public abstract void setVm(@Nullable EmailSignUpViewModel vm);

  @Nullable
  public EmailSignUpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the caller adds the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is created detached.
    return ViewDataBinding.<FragmentEmailSignUpBinding>inflateInternal(inflater, R.layout.fragment_email_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument is passed along, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailSignUpBinding>inflateInternal(inflater, R.layout.fragment_email_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailSignUpBinding bind(@NonNull View view) {
    // This binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from fragment_email_sign_up.
    return (FragmentEmailSignUpBinding)bind(component, view, R.layout.fragment_email_sign_up);
  }
}
