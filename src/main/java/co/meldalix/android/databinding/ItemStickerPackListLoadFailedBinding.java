/*
 * Declares the typed binding for the sticker pack load failure row and holds the LoadFailed item
 * the layout reads; no view field is exposed, so the constructor takes only the common arguments.
 * The subclass implements setItem to store the item and schedule a rebind, while getItem returns
 * the stored value or null. The inflate and bind factories all resolve
 * item_sticker_pack_list_load_failed through ViewDataBinding, and the short overloads fill in
 * DataBindingUtil's default component.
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
import co.meldalix.android.ui.model.sticker.StickerPackListItem.LoadFailed;

/**
 * Data binding base for item_sticker_pack_list_load_failed: the row shown when a sticker pack failed to load.
 */
public abstract class ItemStickerPackListLoadFailedBinding extends ViewDataBinding {
  @Bindable
  protected LoadFailed mItem;

  /**
   * _localFieldCount is passed straight through; the subclass gives 0, since it observes no fields
   * and its onFieldChange always returns false.
   */
  protected ItemStickerPackListLoadFailedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LoadFailed item);

  @Nullable
  public LoadFailed getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStickerPackListLoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerPackListLoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root during inflation; with false it stays
    // detached.
    return ViewDataBinding.<ItemStickerPackListLoadFailedBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_load_failed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerPackListLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerPackListLoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must add the row itself.
    return ViewDataBinding.<ItemStickerPackListLoadFailedBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_load_failed, null, false, component);
  }

  public static ItemStickerPackListLoadFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerPackListLoadFailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStickerPackListLoadFailedBinding)bind(component, view, R.layout.item_sticker_pack_list_load_failed);
  }
}
