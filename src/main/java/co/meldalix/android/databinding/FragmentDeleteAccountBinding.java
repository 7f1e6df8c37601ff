/*
 * Declares the typed view fields and the bindable view model for fragment_delete_account, leaving
 * setVm to a subclass. The static inflate and bind factories all resolve
 * R.layout.fragment_delete_account through ViewDataBinding. Some overloads use the default binding
 * component and the rest accept one from the caller. The resulting object then exposes the six
 * views directly and holds the DeleteAccountViewModel that setVm stores.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;
import co.meldalix.android.ui.setting.DeleteAccountViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding base for fragment_delete_account: the feedback input and the delete button.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final DlTextArea feedbackInput;

  @NonNull
  public final DlButton submitButton;

  @NonNull
  public final FrameLayout submitButtonLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stays null until setVm is called, so getVm can return null and any reader must check for it.
   */
  @Bindable
  protected DeleteAccountViewModel mVm;

  /**
   * The view arguments arrive in alphabetical order of their field names, and each is stored as a
   * final field, so the references never change after construction.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton backButton, DlTextArea feedbackInput, DlButton submitButton, FrameLayout submitButtonLayout, ConstraintLayout toolbarLayout, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.feedbackInput = feedbackInput;
    this.submitButton = submitButton;
    this.submitButtonLayout = submitButtonLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the model in mVm and request a rebind, so views reflect the new model on
   * the next pass.
   */
  public abstract void setVm(@Nullable DeleteAccountViewModel vm);

  @Nullable
  public DeleteAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot decides whether
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the binding for it, so the return value
    // already holds every view field.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // fragment_delete_account.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
