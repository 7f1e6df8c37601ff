/*
 * Declares the data-bound club item for the joined list. It holds the profile image view and two
 * bindable variables, a view model and a club item, and leaves their setters to a subclass. Every
 * static inflate and bind helper resolves to the item_explore_joined layout. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.explore.ExploreHomeViewModel;
import co.meldalix.android.ui.model.explore.ExploreHomeClubItem;

public abstract class ItemExploreJoinedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView profileImageView;

  /**
   * The getters below just return these fields, while the subclass setters write them, mark them
   * dirty and schedule a rebind.
   */
  @Bindable
  protected ExploreHomeViewModel mVm;

  @Bindable
  protected ExploreHomeClubItem mItem;

  protected ItemExploreJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView profileImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
  }

  public abstract void setVm(@Nullable ExploreHomeViewModel vm);

  @Nullable
  public ExploreHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ExploreHomeClubItem item);

  @Nullable
  public ExploreHomeClubItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemExploreJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding for it cast to this type.
    return ViewDataBinding.<ItemExploreJoinedBinding>inflateInternal(inflater, R.layout.item_explore_joined, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExploreJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so a caller that wants it in a container must
    // add it there.
    return ViewDataBinding.<ItemExploreJoinedBinding>inflateInternal(inflater, R.layout.item_explore_joined, null, false, component);
  }

  @NonNull
  public static ItemExploreJoinedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreJoinedBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns the binding for the view; the cast
    // assumes the view was inflated from item_explore_joined.
    return (ItemExploreJoinedBinding)bind(component, view, R.layout.item_explore_joined);
  }
}
