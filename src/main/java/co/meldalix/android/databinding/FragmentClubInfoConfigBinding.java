/*
 * Holds the views and model of the club info editing layout. Eleven views from
 * R.layout.fragment_club_info_config are final fields, and the ClubInfoConfigViewModel supplies
 * their state. inflate builds the views from the layout, and bind wraps an existing view tree from
 * it. The overloads without a component argument pass DataBindingUtil's default component. The
 * protected constructor receives each view already resolved and stores it once, so these fields
 * never change. The model is swapped through the abstract setVm.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.infoConfig.ClubInfoConfigViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentClubInfoConfigBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final DlTextArea clubDescriptionInput;

  @NonNull
  public final DlTextArea clubNameInput;

  @NonNull
  public final MaterialButton clubNameInputClearButton;

  @NonNull
  public final MaterialButton editProfileImageButton;

  @NonNull
  public final LinearLayoutCompat editWallPaperLabel;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final DlButton submitButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView wallPaperImageView;

  @NonNull
  public final DlButton wallPaperRollbackButton;

  /**
   * The concrete binding reads this field during each bind pass and in its click handler. Change
   * it through setVm so a rebind is scheduled.
   */
  @Bindable
  protected ClubInfoConfigViewModel mVm;

  protected FragmentClubInfoConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, DlTextArea clubDescriptionInput,
      DlTextArea clubNameInput, MaterialButton clubNameInputClearButton,
      MaterialButton editProfileImageButton, LinearLayoutCompat editWallPaperLabel,
      AppCompatImageView profileImageView, DlButton submitButton, AppCompatTextView toolbarTitle,
      AppCompatImageView wallPaperImageView, DlButton wallPaperRollbackButton) {
    // _localFieldCount tells the base class how many observable sources to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clubDescriptionInput = clubDescriptionInput;
    this.clubNameInput = clubNameInput;
    this.clubNameInputClearButton = clubNameInputClearButton;
    this.editProfileImageButton = editProfileImageButton;
    this.editWallPaperLabel = editWallPaperLabel;
    this.profileImageView = profileImageView;
    this.submitButton = submitButton;
    this.toolbarTitle = toolbarTitle;
    this.wallPaperImageView = wallPaperImageView;
    this.wallPaperRollbackButton = wallPaperRollbackButton;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. With a null model, every
   * bound value falls back to its default.
   */
  public abstract void setVm(@Nullable ClubInfoConfigViewModel Vm);

  @Nullable
  public ClubInfoConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentClubInfoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubInfoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding is created. attachToRoot true adds the inflated
    // root to root.
    return ViewDataBinding.<FragmentClubInfoConfigBinding>inflateInternal(inflater, R.layout.fragment_club_info_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubInfoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubInfoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentClubInfoConfigBinding>inflateInternal(inflater, R.layout.fragment_club_info_config, null, false, component);
  }

  public static FragmentClubInfoConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClubInfoConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (FragmentClubInfoConfigBinding)bind(component, view, R.layout.fragment_club_info_config);
  }
}
