/*
 * Declares the typed binding for the loading row of the sticker pack list and holds the Loading
 * item that the layout declares as its variable. It exposes no view fields. The subclass
 * implements setItem to store the item and request a rebind, and getItem returns the stored value,
 * which is null before the first set. Each inflate and bind factory resolves
 * item_sticker_pack_list_loading through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default one.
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
import co.meldalix.android.ui.model.sticker.StickerPackListItem.Loading;

/**
 * Data binding base for item_sticker_pack_list_loading: the loading row of the sticker pack list.
 */
public abstract class ItemStickerPackListLoadingBinding extends ViewDataBinding {
  /**
   * Set only through the subclass setItem; keeping it in the base lets getItem work on any binding
   * of this type.
   */
  @Bindable
  protected Loading mItem;

  protected ItemStickerPackListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Loading item);

  @Nullable
  public Loading getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStickerPackListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerPackListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root as part of inflation.
    return ViewDataBinding.<ItemStickerPackListLoadingBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerPackListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerPackListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the row comes back detached.
    return ViewDataBinding.<ItemStickerPackListLoadingBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_loading, null, false, component);
  }

  public static ItemStickerPackListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerPackListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStickerPackListLoadingBinding)bind(component, view, R.layout.item_sticker_pack_list_loading);
  }
}
