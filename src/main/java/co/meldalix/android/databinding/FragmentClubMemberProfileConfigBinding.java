/*
 * Declares typed handles to the views and the view-model slot for the club member profile settings
 * layout. It also provides static factories that either inflate that layout or attach to a view
 * that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * fragment_club_member_profile_config, which returns the concrete subclass that fills these fields
 * and implements setVm. Callers inflate or bind first, then call setVm so the bound views follow
 * the view model.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.setting.ClubMemberProfileConfigViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class FragmentClubMemberProfileConfigBinding extends ViewDataBinding {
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

  /**
   * The subclass's setVm writes this field and getVm reads it back; it stays null until a view
   * model is set.
   */
  @Bindable
  protected ClubMemberProfileConfigViewModel mVm;

  /**
   * Subclasses pass views already located in the inflated hierarchy, and _localFieldCount tells
   * the base class how many observable sources it tracks.
   */
  protected FragmentClubMemberProfileConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, FrameLayout buttonLayout,
      MaterialButton clearNicknameInputButton, MaterialButton editProfileImageButton,
      DlTextArea nicknameInput, AppCompatImageView profileImageView, DlButton submitButton,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.clearNicknameInputButton = clearNicknameInputButton;
    this.editProfileImageButton = editProfileImageButton;
    this.nicknameInput = nicknameInput;
    this.profileImageView = profileImageView;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the view model and schedule a rebind rather than updating views on the
   * spot.
   */
  public abstract void setVm(@Nullable ClubMemberProfileConfigViewModel vm);

  @Nullable
  public ClubMemberProfileConfigViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentClubMemberProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubMemberProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubMemberProfileConfigBinding>inflateInternal(inflater, R.layout.fragment_club_member_profile_config, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters declared on the root
   * in XML are not resolved against any container.
   */
  @NonNull
  public static FragmentClubMemberProfileConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubMemberProfileConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClubMemberProfileConfigBinding>inflateInternal(inflater, R.layout.fragment_club_member_profile_config, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; the cast in the two-argument overload
   * assumes the view really came from fragment_club_member_profile_config.
   */
  @NonNull
  public static FragmentClubMemberProfileConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubMemberProfileConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClubMemberProfileConfigBinding)bind(component, view, R.layout.fragment_club_member_profile_config);
  }
}
