/*
 * Declares the typed binding for the sticker pack header row, exposing the two access label text
 * views and the PackHeader item the layout reads. setItem is left to the subclass, which stores
 * the item and schedules a rebind. getItem returns whatever was last stored, or null before any
 * set. All inflate and bind factories resolve item_sticker_pack_list_header through
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default one.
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
import co.meldalix.android.ui.model.sticker.StickerPackListItem.PackHeader;

/**
 * Data binding base for item_sticker_pack_list_header: the header row of a sticker pack, with its name and access labels.
 */
public abstract class ItemStickerPackListHeaderBinding extends ViewDataBinding {
  /**
   * Shown or hidden according to the item's isClubMemberOnlyLabelVisible flag each time bindings
   * run for a changed item.
   */
  @NonNull
  public final AppCompatTextView clubMemberOnlyLabel;

  /**
   * Its visibility comes from isSubscriberOnlyLabelVisible on the item, and it is GONE while no
   * item is set.
   */
  @NonNull
  public final AppCompatTextView subscriptionOnlyLabel;

  @Bindable
  protected PackHeader mItem;

  protected ItemStickerPackListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView clubMemberOnlyLabel, AppCompatTextView subscriptionOnlyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubMemberOnlyLabel = clubMemberOnlyLabel;
    this.subscriptionOnlyLabel = subscriptionOnlyLabel;
  }

  public abstract void setItem(@Nullable PackHeader item);

  @Nullable
  public PackHeader getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStickerPackListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerPackListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the row is added to that parent during inflation.
    return ViewDataBinding.<ItemStickerPackListHeaderBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerPackListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerPackListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row comes back detached.
    return ViewDataBinding.<ItemStickerPackListHeaderBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_header, null, false, component);
  }

  public static ItemStickerPackListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerPackListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStickerPackListHeaderBinding)bind(component, view, R.layout.item_sticker_pack_list_header);
  }
}
