/*
 * Ties the oEmbed rich article block layout to a ClubPostDetailViewModel and an OEmbedRich item.
 * The layout's two FrameLayout containers are public final fields, and the vm and item are
 * @Bindable fields read through getters. Their setters are abstract, so a concrete subclass
 * decides how a new value reaches the views. Callers get an instance from the inflate or bind
 * factories, and each overload without a component forwards DataBindingUtil.getDefaultComponent()
 * to the overload that takes one.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem;

public abstract class ItemPostDetailArticleBlockOembedRichBinding extends ViewDataBinding {
  /**
   * Final and non-null, so code holding the binding can reach this container directly without a
   * view lookup.
   */
  @NonNull
  public final FrameLayout webViewContainerFixedRatio;

  /**
   * The second container, held the same way as the first.
   */
  @NonNull
  public final FrameLayout webViewContainerWrapContent;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  /**
   * Returned by getItem; stored by the subclass's setItem.
   */
  @Bindable
  protected ClubPostDetailArticleBlockItem.OEmbedRich mItem;

  /**
   * Receives the two containers found in the inflated layout; _localFieldCount sets how many
   * observable fields ViewDataBinding tracks.
   */
  protected ItemPostDetailArticleBlockOembedRichBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout webViewContainerFixedRatio,
      FrameLayout webViewContainerWrapContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewContainerFixedRatio = webViewContainerFixedRatio;
    this.webViewContainerWrapContent = webViewContainerWrapContent;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailArticleBlockItem.OEmbedRich item);

  @Nullable
  public ClubPostDetailArticleBlockItem.OEmbedRich getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailArticleBlockOembedRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockOembedRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout; with attachToRoot true the view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ItemPostDetailArticleBlockOembedRichBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_oembed_rich, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockOembedRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockOembedRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the inflated view is detached and its own root layout parameters have no parent
    // to apply to.
    return ViewDataBinding.<ItemPostDetailArticleBlockOembedRichBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_oembed_rich, null, false, component);
  }

  public static ItemPostDetailArticleBlockOembedRichBinding bind(@NonNull View view) {
    // Forwards the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailArticleBlockOembedRichBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be this layout's root; the base bind returns the binding for this layout id,
    // cast to this type.
    return (ItemPostDetailArticleBlockOembedRichBinding)bind(component, view, R.layout.item_post_detail_article_block_oembed_rich);
  }
}
