/*
 * Declares the view references and the view-model slot for the email login layout. It also
 * provides static factories that inflate R.layout.fragment_email_login or bind an existing view to
 * it. The factories without a component pass the default binding component on to the deprecated
 * overloads, which call the library's inflate or bind routines. The concrete binding class
 * supplies setVm.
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
import co.meldalix.android.ui.auth.EmailLoginViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentEmailLoginBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor and never reassigned.
   */
  public final MaterialButton backButton;

  public final MaterialButton clearEmailInputButton;

  public final DlTextArea emailInput;

  public final MaterialButton findPasswordButton;

  public final DlButton loginButton;

  public final DlTextArea passwordInput;

  public final MaterialButton togglePasswordVisibilityButton;

  @Bindable
  protected EmailLoginViewModel mVm;

  protected FragmentEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton clearEmailInputButton, DlTextArea emailInput,
      MaterialButton findPasswordButton, DlButton loginButton, DlTextArea passwordInput,
      MaterialButton togglePasswordVisibilityButton) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearEmailInputButton = clearEmailInputButton;
    this.emailInput = emailInput;
    this.findPasswordButton = findPasswordButton;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.togglePasswordVisibilityButton = togglePasswordVisibilityButton;
  }

  public abstract void setVm(EmailLoginViewModel vm);

  public EmailLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates this fixed layout id. When attachToParent is true, the inflated root is added to
    // parent.
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is inflated detached from any container.
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, null, false, component);
  }

  public static FragmentEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view using the same layout id that inflate uses.
    return (FragmentEmailLoginBinding)bind(component, view, R.layout.fragment_email_login);
  }
}
