/*
 * Holds the views and model of the club member list layout. Seven views from
 * R.layout.fragment_club_member_list are final fields, including the member RecyclerView and the
 * search DlTextArea, and a ClubMemberListViewModel is the observable property. inflate builds the
 * views from that layout, and bind wraps an existing tree from it. The overloads without a
 * component argument pass DataBindingUtil's default component. The views are fixed at
 * construction, and the model changes only through the abstract setVm.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.memberList.ClubMemberListViewModel;
import co.meldalix.android.ui.component.DlTextArea;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentClubMemberListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DlTextArea searchInput;

  @NonNull
  public final ConstraintLayout searchInputLayout;

  @NonNull
  public final AppCompatTextView toolbarDescription;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Readable through getVm. Writes go through setVm so the binding can react.
   */
  @Bindable
  protected ClubMemberListViewModel mVm;

  protected FragmentClubMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, RecyclerView list, DlTextArea searchInput,
      ConstraintLayout searchInputLayout, AppCompatTextView toolbarDescription,
      ConstraintLayout toolbarLayout, AppCompatTextView toolbarTitle) {
    // _localFieldCount is the number of observable sources the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.list = list;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.toolbarDescription = toolbarDescription;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setVm(@Nullable ClubMemberListViewModel Vm);

  @Nullable
  public ClubMemberListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentClubMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentClubMemberListBinding>inflateInternal(inflater, R.layout.fragment_club_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is returned detached.
    return ViewDataBinding.<FragmentClubMemberListBinding>inflateInternal(inflater, R.layout.fragment_club_member_list, null, false, component);
  }

  public static FragmentClubMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClubMemberListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (FragmentClubMemberListBinding)bind(component, view, R.layout.fragment_club_member_list);
  }
}
