/*
 * Declares the typed binding for the item_search_home_result_list_info row, exposing the
 * description text view and holding the Info item the layout reads. The subclass supplies setItem,
 * which stores the item and schedules a rebind, while getItem only returns the stored field. The
 * static inflate and bind factories all resolve the same layout id through ViewDataBinding, and
 * the overloads without a component fill in DataBindingUtil's default one.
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
import co.meldalix.android.ui.model.search.SearchHomeResultListItem.Info;

/**
 * Data binding base for item_search_home_result_list_info: the result count row of the search home results.
 */
public abstract class ItemSearchHomeResultListInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  /**
   * Null until setItem runs, and in that state the subclass binds null text to description;
   * getItem hands the same reference back.
   */
  @Bindable
  protected Info mItem;

  protected ItemSearchHomeResultListInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  public abstract void setItem(@Nullable Info item);

  @Nullable
  public Info getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchHomeResultListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers get the same result as the deprecated
    // overload without naming a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHomeResultListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHomeResultListInfoBinding>inflateInternal(inflater, R.layout.item_search_home_result_list_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHomeResultListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHomeResultListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned row is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemSearchHomeResultListInfoBinding>inflateInternal(inflater, R.layout.item_search_home_result_list_info, null, false, component);
  }

  public static ItemSearchHomeResultListInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHomeResultListInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from this layout id,
    // then casts it to this type.
    return (ItemSearchHomeResultListInfoBinding)bind(component, view, R.layout.item_search_home_result_list_info);
  }
}
