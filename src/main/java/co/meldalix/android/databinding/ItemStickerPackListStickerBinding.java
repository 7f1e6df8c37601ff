/*
 * Abstract data binding for the item_sticker_pack_list_sticker layout. It holds the two named
 * child views and the currently bound pack item. Its static factories inflate or bind that layout
 * through ViewDataBinding, which builds the concrete binding registered for the layout. Each
 * convenience overload supplies DataBindingUtil's default component and funnels into an
 * Object-component variant. The item can only be written through the abstract setItem, so the
 * subclass can mark its state dirty and schedule a rebind.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.model.sticker.StickerPackListItem;

public abstract class ItemStickerPackListStickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView stickerImageView;

  @NonNull
  public final CardView stickerLayout;

  /**
   * Backs getItem and is assigned by the subclass's setItem before a rebind is scheduled, so it
   * returns the last item set, which may not be on screen yet.
   */
  @Bindable
  protected StickerPackListItem.PackItem mItem;

  /**
   * Hands the root and component to ViewDataBinding; the two view references arrive already
   * resolved from the inflated layout by the subclass.
   */
  protected ItemStickerPackListStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView stickerImageView, CardView stickerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImageView = stickerImageView;
    this.stickerLayout = stickerLayout;
  }

  /**
   * The subclass stores the item, flags the bindings dirty and requests a rebind; views change
   * later, when pending bindings execute, not during this call.
   */
  public abstract void setItem(@Nullable StickerPackListItem.PackItem item);

  @Nullable
  public StickerPackListItem.PackItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStickerPackListStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component and defers to the Object-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStickerPackListStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties every factory here to item_sticker_pack_list_sticker; inflateInternal
    // inflates it and creates the binding registered for that layout.
    return ViewDataBinding.<ItemStickerPackListStickerBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerPackListStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStickerPackListStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params are generated from a
    // parent and the caller must add the root view itself.
    return ViewDataBinding.<ItemStickerPackListStickerBinding>inflateInternal(inflater, R.layout.item_sticker_pack_list_sticker, null, false, component);
  }

  public static ItemStickerPackListStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static ItemStickerPackListStickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind returns the binding for it,
    // creating one when needed.
    return (ItemStickerPackListStickerBinding)bind(component, view, R.layout.item_sticker_pack_list_sticker);
  }
}
