/*
 * Declares the single view field of fragment_model_group, the modelList RecyclerView, and the
 * static factories that produce it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout, and the bind overloads wrap a view that is already inflated. The shorter
 * overloads fill in the default binding component. There is no bindable variable, so callers use
 * the list field directly.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.meldalix.android.R;

/**
 * Data binding base for fragment_model_group: one page of AR models.
 */
public abstract class FragmentModelGroupBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it keeps pointing at the same RecyclerView for the
   * binding's life.
   */
  @NonNull
  public final RecyclerView modelList;

  protected FragmentModelGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView modelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modelList = modelList;
  }

  @NonNull
  public static FragmentModelGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and leaves the attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModelGroupBinding>inflateInternal(inflater, R.layout.fragment_model_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<FragmentModelGroupBinding>inflateInternal(inflater, R.layout.fragment_model_group, null, false, component);
  }

  public static FragmentModelGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_model_group.
    return (FragmentModelGroupBinding)bind(component, view, R.layout.fragment_model_group);
  }
}
