/*
 * Binds the fragment_verified_profile_config layout. It exposes nine views as public final fields:
 * the toolbar with its title and back button, the profile image with an edit button, a nickname
 * text area with a clear button, and a submit button inside a frame. It also holds a bindable
 * VerifiedProfileConfigViewModel. setVm is abstract, so a concrete subclass decides how a new view
 * model reaches the views, while getVm simply returns mVm. The static inflate and bind overloads
 * resolve the layout through ViewDataBinding and default to DataBindingUtil.getDefaultComponent().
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
import co.meldalix.android.ui.setting.VerifiedProfileConfigViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentVerifiedProfileConfigBinding extends ViewDataBinding {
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
  protected VerifiedProfileConfigViewModel mVm;

  /**
   * Views are assigned by position, so swapping two arguments of the same type, such as the three
   * MaterialButtons, would still compile but wire the wrong views.
   */
  protected FragmentVerifiedProfileConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, FrameLayout buttonLayout,
      MaterialButton clearNicknameInputButton, MaterialButton editProfileImageButton,
      DlTextArea nicknameInput, AppCompatImageView profileImageView, DlButton submitButton,
      ConstraintLayout toolbarLayout, AppCompatTextView toolbarTitle) {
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
   * The only public way to supply the view model, because mVm is protected.
   */
  public abstract void setVm(@Nullable VerifiedProfileConfigViewModel vm);

  @Nullable
  public VerifiedProfileConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVerifiedProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; with true, the inflated
   * view is also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentVerifiedProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifiedProfileConfigBinding>inflateInternal(inflater, R.layout.fragment_verified_profile_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifiedProfileConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifiedProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifiedProfileConfigBinding>inflateInternal(inflater, R.layout.fragment_verified_profile_config, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentVerifiedProfileConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifiedProfileConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVerifiedProfileConfigBinding)bind(component, view, R.layout.fragment_verified_profile_config);
  }
}
