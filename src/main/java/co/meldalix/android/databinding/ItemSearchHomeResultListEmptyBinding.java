/*
 * Declares the single description view and the bindable empty-result item for the search home
 * empty row. Static factories inflate item_search_home_result_list_empty or wrap an existing view
 * from that layout. The item is written through the abstract setItem, which the implementing class
 * uses to schedule a rebind, and read back through getItem.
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
import co.meldalix.android.ui.model.search.SearchHomeResultListItem;

public abstract class ItemSearchHomeResultListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  /**
   * Holds the last item passed to setItem; it is null until setItem is first called.
   */
  @Bindable
  protected SearchHomeResultListItem.Empty mItem;

  /**
   * The description view arrives already located in the inflated layout; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ItemSearchHomeResultListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  public abstract void setItem(@Nullable SearchHomeResultListItem.Empty item);

  @Nullable
  public SearchHomeResultListItem.Empty getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchHomeResultListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; with attachToRoot false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; the overloads without one pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ItemSearchHomeResultListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchHomeResultListEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_result_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHomeResultListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHomeResultListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSearchHomeResultListEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_result_list_empty, null, false, component);
  }

  public static ItemSearchHomeResultListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_search_home_result_list_empty and casts the result to
   * this type.
   */
  @Deprecated
  public static ItemSearchHomeResultListEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchHomeResultListEmptyBinding)bind(component, view, R.layout.item_search_home_result_list_empty);
  }
}
