/*
 * Declares the typed holder for the empty-state row of the club home member list. It holds one
 * description text view, plus a bindable view model and empty item. Its static inflate and bind
 * entry points are tied to the layout item_club_home_member_list_empty. A concrete subclass
 * implements setVm and setItem and fills the description from the item.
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
import co.meldalix.android.ui.club.memberList.ClubMemberListViewModel;
import co.meldalix.android.ui.model.club.memberList.ClubHomeMemberListItem;

public abstract class ItemClubHomeMemberListEmptyBinding extends ViewDataBinding {
  /**
   * This view's text comes from the item through the subclass's bind pass, not from the view
   * model.
   */
  @NonNull
  public final AppCompatTextView description;

  /**
   * Only the subclass's setVm writes this field. getVm returns whatever was last set there, which
   * may be null.
   */
  @Bindable
  protected ClubMemberListViewModel mVm;

  @Bindable
  protected ClubHomeMemberListItem.Empty mItem;

  /**
   * Takes the single view the subclass located in the inflated layout. Root, component and field
   * count go to the superclass.
   */
  protected ItemClubHomeMemberListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  public abstract void setVm(@Nullable ClubMemberListViewModel vm);

  @Nullable
  public ClubMemberListViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubHomeMemberListItem.Empty item);

  @Nullable
  public ClubHomeMemberListItem.Empty getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller attaches the view itself.
   */
  @NonNull
  public static ItemClubHomeMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHomeMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class because the layout resource is the one this binding
    // belongs to.
    return ViewDataBinding.<ItemClubHomeMemberListEmptyBinding>inflateInternal(inflater, R.layout.item_club_home_member_list_empty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root element's layout parameters are not applied until
   * the view is added to one.
   */
  @NonNull
  public static ItemClubHomeMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHomeMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClubHomeMemberListEmptyBinding>inflateInternal(inflater, R.layout.item_club_home_member_list_empty, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_club_home_member_list_empty instead of inflating a new
   * one.
   */
  public static ItemClubHomeMemberListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClubHomeMemberListEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemClubHomeMemberListEmptyBinding)bind(component, view, R.layout.item_club_home_member_list_empty);
  }
}
