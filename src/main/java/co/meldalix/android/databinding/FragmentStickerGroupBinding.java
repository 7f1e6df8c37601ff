/*
 * Binds the fragment_sticker_group layout, exposing its single RecyclerView as stickerList and
 * declaring no layout variables. Every static inflate and bind overload ends in the data binding
 * library's inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentStickerGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView stickerList;

  /**
   * The local field count comes from the caller; this class only keeps the list view it receives.
   */
  protected FragmentStickerGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView stickerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerList = stickerList;
  }

  @NonNull
  public static FragmentStickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerGroupBinding>inflateInternal(inflater, R.layout.fragment_sticker_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the parent's layout params are not applied
   * and the caller must attach the root view.
   */
  @NonNull
  public static FragmentStickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerGroupBinding>inflateInternal(inflater, R.layout.fragment_sticker_group, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentStickerGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickerGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStickerGroupBinding)bind(component, view, R.layout.fragment_sticker_group);
  }
}
