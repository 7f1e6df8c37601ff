/*
 * Declares the views and the bindable variables for a club row in the search home results, plus
 * the static ways to create that row. The six view fields are fixed at construction. mVm and mItem
 * are read through getters and written only through the abstract setters, which the implementing
 * class uses to schedule a rebind. The inflate overloads inflate
 * item_search_home_result_list_club, and bind wraps a view already inflated from that layout.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.model.search.SearchHomeResultListItem;
import co.meldalix.android.ui.search.SearchHomeViewModel;

public abstract class ItemSearchHomeResultListClubBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView memberCount;

  @NonNull
  public final AppCompatTextView memberCountTitle;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  @Bindable
  protected SearchHomeViewModel mVm;

  @Bindable
  protected SearchHomeResultListItem.Club mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already located in the inflated layout.
   */
  protected ItemSearchHomeResultListClubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, AppCompatTextView memberCount,
      AppCompatTextView memberCountTitle, AppCompatTextView name,
      AppCompatImageView profileImageView, AppCompatImageView verifiedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.memberCount = memberCount;
    this.memberCountTitle = memberCountTitle;
    this.name = name;
    this.profileImageView = profileImageView;
    this.verifiedBadge = verifiedBadge;
  }

  public abstract void setVm(@Nullable SearchHomeViewModel vm);

  @Nullable
  public SearchHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable SearchHomeResultListItem.Club item);

  @Nullable
  public SearchHomeResultListItem.Club getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate, so
   * with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemSearchHomeResultListClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHomeResultListClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchHomeResultListClubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_result_list_club, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemSearchHomeResultListClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHomeResultListClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSearchHomeResultListClubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_result_list_club, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_search_home_result_list_club, using the default
   * component, and casts the result to this type.
   */
  public static ItemSearchHomeResultListClubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHomeResultListClubBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchHomeResultListClubBinding)bind(component, view, R.layout.item_search_home_result_list_club);
  }
}
