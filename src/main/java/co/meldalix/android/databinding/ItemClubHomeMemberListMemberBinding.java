/*
 * Declares the typed holder for a member row of the club home member list. It exposes no views as
 * fields, only a bindable view model and member item. Its static inflate and bind entry points are
 * tied to the layout item_club_home_member_list_member. Callers set the view model and item
 * through setVm and setItem, which a concrete subclass implements.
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
import co.meldalix.android.ui.club.memberList.ClubMemberListViewModel;
import co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem;

/**
 * Exposes no view fields, so callers reach the row's views only through the root view.
 */
public abstract class ItemClubHomeMemberListMemberBinding extends ViewDataBinding {
  @Bindable
  protected ClubMemberListViewModel mVm;

  @Bindable
  protected ClubHomeMemberListItem.Member mItem;

  /**
   * Passes on only the component, root and field count, since this holder keeps no view
   * references.
   */
  protected ItemClubHomeMemberListMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ClubMemberListViewModel vm);

  /**
   * Returns whatever the subclass's setVm last stored, which may be null.
   */
  @Nullable
  public ClubMemberListViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubHomeMemberListItem.Member item);

  @Nullable
  public ClubHomeMemberListItem.Member getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller, such as a list
   * adapter, attaches the view itself.
   */
  @NonNull
  public static ItemClubHomeMemberListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHomeMemberListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClubHomeMemberListMemberBinding>inflateInternal(inflater, R.layout.item_club_home_member_list_member, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from the layout's root element are not
   * applied.
   */
  @NonNull
  public static ItemClubHomeMemberListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHomeMemberListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClubHomeMemberListMemberBinding>inflateInternal(inflater, R.layout.item_club_home_member_list_member, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_club_home_member_list_member rather than inflating a
   * new one.
   */
  public static ItemClubHomeMemberListMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClubHomeMemberListMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemClubHomeMemberListMemberBinding)bind(component, view, R.layout.item_club_home_member_list_member);
  }
}
