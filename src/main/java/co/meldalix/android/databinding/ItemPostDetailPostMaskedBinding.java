/*
 * Declares the view handles and two bindable inputs, a view model and a masked-post item, for the
 * masked post layout, along with static factories that inflate or attach it. Subclasses must
 * implement setVm and setItem; getVm and getItem only return the stored fields. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which delegate to ViewDataBinding with the item_post_detail_post_masked layout id.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailMaskedItem;

public abstract class ItemPostDetailPostMaskedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat attachmentChip;

  /**
   * Typed as a plain View, so only View methods are available through this handle.
   */
  @NonNull
  public final View backgroundLayout;

  @NonNull
  public final LinearLayoutCompat embedChip;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final LinearLayoutCompat mediaFileChip;

  @NonNull
  public final AppCompatImageView paragraphChip;

  @NonNull
  public final DlButton subscribeButton;

  @NonNull
  public final AppCompatTextView subscriptionDescription;

  /**
   * Protected so the implementing subclass can assign it in setVm and read it while binding.
   */
  @Bindable
  protected ClubPostDetailViewModel mVm;

  /**
   * Written by the subclass's setItem; it holds the masked-post data shown by this layout.
   */
  @Bindable
  protected ClubPostDetailMaskedItem mItem;

  /**
   * The subclass locates the views and passes them in. _localFieldCount sizes the set of
   * observable sources the base class tracks.
   */
  protected ItemPostDetailPostMaskedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat attachmentChip, View backgroundLayout,
      LinearLayoutCompat embedChip, AppCompatImageView lockIcon, LinearLayoutCompat mediaFileChip,
      AppCompatImageView paragraphChip, DlButton subscribeButton,
      AppCompatTextView subscriptionDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentChip = attachmentChip;
    this.backgroundLayout = backgroundLayout;
    this.embedChip = embedChip;
    this.lockIcon = lockIcon;
    this.mediaFileChip = mediaFileChip;
    this.paragraphChip = paragraphChip;
    this.subscribeButton = subscribeButton;
    this.subscriptionDescription = subscriptionDescription;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailMaskedItem item);

  @Nullable
  public ClubPostDetailMaskedItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailPostMaskedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so callers need only the inflater and parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPostDetailPostMaskedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks item_post_detail_post_masked; attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<ItemPostDetailPostMaskedBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_post_masked, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailPostMaskedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPostDetailPostMaskedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the root view's layout parameters are not resolved against any container.
    return ViewDataBinding.<ItemPostDetailPostMaskedBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_post_masked, null, false, component);
  }

  @NonNull
  public static ItemPostDetailPostMaskedBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPostDetailPostMaskedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_post_detail_post_masked.
    return (ItemPostDetailPostMaskedBinding)bind(component, view, co.meldalix.android.R.layout.item_post_detail_post_masked);
  }
}
