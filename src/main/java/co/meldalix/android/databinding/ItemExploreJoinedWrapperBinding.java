/*
 * Declares the data-bound joined-club section. It exposes the show-all button text and icon, an
 * empty-state layout, the club RecyclerView and a title. It also carries a view model and a
 * joined-club wrapper item as bindable variables, whose setters a subclass supplies. Every static
 * inflate and bind helper targets item_explore_joined_wrapper, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import co.meldalix.android.R;
import co.meldalix.android.ui.explore.ExploreHomeViewModel;
import co.meldalix.android.ui.model.explore.ExploreHomeJoinedClubWrapperItem;

public abstract class ItemExploreJoinedWrapperBinding extends ViewDataBinding {
  /**
   * The five view fields are assigned once, in the constructor, from parameters in this order:
   * button text, empty layout, list, icon, title; a subclass must pass them in that order.
   */
  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView exploreJoinedWrapperList;

  @NonNull
  public final AppCompatImageView exploreJoinedWrapperShowAllButtonIcon;

  @NonNull
  public final AppCompatTextView exploreJoinedWrapperTitle;

  @Bindable
  protected ExploreHomeViewModel mVm;

  /**
   * getVm and getItem return these fields as last stored; the subclass setters write them and
   * schedule a rebind.
   */
  @Bindable
  protected ExploreHomeJoinedClubWrapperItem mItem;

  protected ItemExploreJoinedWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView buttonText, ConstraintLayout emptyLayout,
      RecyclerView exploreJoinedWrapperList, AppCompatImageView exploreJoinedWrapperShowAllButtonIcon,
      AppCompatTextView exploreJoinedWrapperTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.emptyLayout = emptyLayout;
    this.exploreJoinedWrapperList = exploreJoinedWrapperList;
    this.exploreJoinedWrapperShowAllButtonIcon = exploreJoinedWrapperShowAllButtonIcon;
    this.exploreJoinedWrapperTitle = exploreJoinedWrapperTitle;
  }

  public abstract void setVm(@Nullable ExploreHomeViewModel vm);

  @Nullable
  public ExploreHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ExploreHomeJoinedClubWrapperItem item);

  @Nullable
  public ExploreHomeJoinedClubWrapperItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemExploreJoinedWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreJoinedWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ItemExploreJoinedWrapperBinding>inflateInternal(inflater, R.layout.item_explore_joined_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExploreJoinedWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreJoinedWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached and is not added to any container.
    return ViewDataBinding.<ItemExploreJoinedWrapperBinding>inflateInternal(inflater, R.layout.item_explore_joined_wrapper, null, false, component);
  }

  @NonNull
  public static ItemExploreJoinedWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreJoinedWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_explore_joined_wrapper.
    return (ItemExploreJoinedWrapperBinding)bind(component, view, R.layout.item_explore_joined_wrapper);
  }
}
