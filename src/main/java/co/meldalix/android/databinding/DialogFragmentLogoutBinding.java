/*
 * Declares the data-binding type for the logout dialog layout, with typed fields for its body
 * text, its cancel and logout buttons, and a bindable LogoutDialogViewModel slot. Instances come
 * from the inflate or bind overloads, which all end in ViewDataBinding with this layout's ID.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). After
 * creation, setVm supplies the model that the layout's bindings read.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.setting.logout.LogoutDialogViewModel;

public abstract class DialogFragmentLogoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final DlButton cancelButton;

  @NonNull
  public final DlButton logoutButton;

  @Bindable
  protected LogoutDialogViewModel mVm;

  protected DialogFragmentLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView body, DlButton cancelButton, DlButton logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cancelButton = cancelButton;
    this.logoutButton = logoutButton;
  }

  /**
   * Abstract here, so how the model reaches the views depends on the subclass that inflateInternal
   * or bind returns.
   */
  public abstract void setVm(@Nullable LogoutDialogViewModel vm);

  @Nullable
  public LogoutDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout parameters for the inflated root even if
    // attachToRoot is false.
    return ViewDataBinding.<DialogFragmentLogoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without layout parameters from a
    // container.
    return ViewDataBinding.<DialogFragmentLogoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_logout, null, false, component);
  }

  public static DialogFragmentLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding that the base lookup builds for this view before it is
    // cast here.
    return (DialogFragmentLogoutBinding)bind(component, view, R.layout.dialog_fragment_logout);
  }
}
