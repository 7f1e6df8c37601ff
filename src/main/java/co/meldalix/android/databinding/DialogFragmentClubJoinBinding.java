/*
 * Gives typed access to the dialog_fragment_club_join layout and holds a ClubJoinDialogViewModel
 * as its bindable variable. The static inflate and bind overloads create or wrap the view tree.
 * Each returns a subclass instance whose final fields point at the layout's views: the nickname
 * input and its error text, the profile image and its config button, the verified-user group, the
 * title and the button row. The vm variable is set through the abstract setVm and read back with
 * getVm. The short factory overloads add DataBindingUtil.getDefaultComponent(), and only the
 * deprecated component-taking ones call ViewDataBinding.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.join.ClubJoinDialogViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;

import com.google.android.material.button.MaterialButton;

public abstract class DialogFragmentClubJoinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final DlButton cancelButton;

  @NonNull
  public final DlButton confirmButton;

  /**
   * DlTextArea is the input view itself. Its error message is shown in the separate
   * nicknameInputError text view.
   */
  @NonNull
  public final DlTextArea nicknameInput;

  @NonNull
  public final AppCompatTextView nicknameInputError;

  /**
   * nonVerifiedLayout and verifiedLayout are separate groups in the same layout. Each is exposed
   * so dialog code can act on a group as a whole.
   */
  @NonNull
  public final ConstraintLayout nonVerifiedLayout;

  /**
   * This is a MaterialButton, not a DlButton like the cancel and confirm buttons.
   */
  @NonNull
  public final MaterialButton profileImageConfigButton;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatTextView titleLayout;

  @NonNull
  public final ConstraintLayout verifiedLayout;

  @NonNull
  public final AppCompatImageView verifiedUserIcon;

  @NonNull
  public final AppCompatTextView verifiedUserNickname;

  @NonNull
  public final AppCompatImageView verifiedUserProfileImageView;

  @Bindable
  protected ClubJoinDialogViewModel mVm;

  /**
   * Thirteen views arrive in this fixed parameter order. Several share a type, such as the three
   * AppCompatImageView parameters, so passing them in the wrong order would compile but fill the
   * wrong fields.
   */
  protected DialogFragmentClubJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, DlButton cancelButton, DlButton confirmButton,
      DlTextArea nicknameInput, AppCompatTextView nicknameInputError,
      ConstraintLayout nonVerifiedLayout, MaterialButton profileImageConfigButton,
      AppCompatImageView profileImageView, AppCompatTextView titleLayout,
      ConstraintLayout verifiedLayout, AppCompatImageView verifiedUserIcon,
      AppCompatTextView verifiedUserNickname, AppCompatImageView verifiedUserProfileImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.nicknameInput = nicknameInput;
    this.nicknameInputError = nicknameInputError;
    this.nonVerifiedLayout = nonVerifiedLayout;
    this.profileImageConfigButton = profileImageConfigButton;
    this.profileImageView = profileImageView;
    this.titleLayout = titleLayout;
    this.verifiedLayout = verifiedLayout;
    this.verifiedUserIcon = verifiedUserIcon;
    this.verifiedUserNickname = verifiedUserNickname;
    this.verifiedUserProfileImageView = verifiedUserProfileImageView;
  }

  /**
   * Abstract, so a concrete subclass decides how the new view model is stored in mVm and how a
   * rebind follows.
   */
  public abstract void setVm(@Nullable ClubJoinDialogViewModel vm);

  @Nullable
  public ClubJoinDialogViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component. root only supplies layout parameters unless attachToRoot
   * is true.
   */
  @NonNull
  public static DialogFragmentClubJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentClubJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML to inflate. The result is typed to this class so the view
    // fields and vm accessors need no cast.
    return ViewDataBinding.<DialogFragmentClubJoinBinding>inflateInternal(inflater, R.layout.dialog_fragment_club_join, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated tree starts detached.
   */
  @NonNull
  public static DialogFragmentClubJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentClubJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentClubJoinBinding>inflateInternal(inflater, R.layout.dialog_fragment_club_join, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static DialogFragmentClubJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentClubJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for the layout id to this type.
    return (DialogFragmentClubJoinBinding)bind(component, view, R.layout.dialog_fragment_club_join);
  }
}
