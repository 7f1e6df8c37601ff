/*
 * Declares the back button, result list and search input fields of fragment_search_home together
 * with a bindable SearchHomeViewModel. Only the abstract setVm is left for a subclass to
 * implement. The static inflate and bind overloads resolve the layout through ViewDataBinding,
 * using either the default binding component or one from the caller.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.meldalix.android.R;
import co.meldalix.android.ui.search.SearchHomeViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding base for fragment_search_home: search input and result list.
 */
public abstract class FragmentSearchHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Null until setVm runs, so getVm callers must allow for null.
   */
  @Bindable
  protected SearchHomeViewModel mVm;

  /**
   * Views come in alphabetical order of field name and are stored as final fields, so they are
   * fixed once the binding exists.
   */
  protected FragmentSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton backButton, RecyclerView resultList, AppCompatEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.resultList = resultList;
    this.searchInput = searchInput;
  }

  /**
   * The implementation stores the model and queues a rebind, and the back button uses whatever
   * model is stored at the moment it is tapped.
   */
  public abstract void setVm(@Nullable SearchHomeViewModel vm);

  @Nullable
  public SearchHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortest attached form: it supplies the default component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither a parent nor attachment is used here, so the returned root is not yet in any
    // hierarchy.
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, null, false, component);
  }

  public static FragmentSearchHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_search_home, because the result is cast to this type.
    return (FragmentSearchHomeBinding)bind(component, view, R.layout.fragment_search_home);
  }
}
