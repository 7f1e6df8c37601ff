/*
 * Declares the binding surface for the oEmbed video article-block layout: three view references,
 * the item and view-model variables, and static entry points that inflate
 * item_post_detail_article_block_oembed_video or bind an existing view. Subclasses supply the
 * setters, and the getters return the fields those setters fill. Every inflate and bind overload
 * without a component argument forwards to its counterpart with DataBindingUtil's default
 * component.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem;

public abstract class ItemPostDetailArticleBlockOembedVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  @NonNull
  public final FrameLayout webViewContainer;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailArticleBlockItem.OEmbedVideo mItem;

  /**
   * The three views arrive already located in the layout. _localFieldCount is how many observable
   * slots the subclass may register.
   */
  protected ItemPostDetailArticleBlockOembedVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView thumbnailImageView,
      FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnailImageView = thumbnailImageView;
    this.webViewContainer = webViewContainer;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailArticleBlockItem.OEmbedVideo item);

  @Nullable
  public ClubPostDetailArticleBlockItem.OEmbedVideo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailArticleBlockOembedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockOembedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_post_detail_article_block_oembed_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockOembedVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockOembedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemPostDetailArticleBlockOembedVideoBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_oembed_video, null, false, component);
  }

  public static ItemPostDetailArticleBlockOembedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailArticleBlockOembedVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_post_detail_article_block_oembed_video layout,
    // and the base lookup result is cast to this type.
    return (ItemPostDetailArticleBlockOembedVideoBinding)bind(component, view, R.layout.item_post_detail_article_block_oembed_video);
  }
}
