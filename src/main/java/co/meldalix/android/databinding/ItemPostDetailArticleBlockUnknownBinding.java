/*
 * Declares the binding surface for the unknown article-block layout: one AppCompatImageView
 * reference, the item and view-model variables with abstract setters and plain getters, and static
 * helpers that inflate item_post_detail_article_block_unknown or bind to an existing view.
 * Overloads that lack a component pass DataBindingUtil's default component to the ones that take
 * it.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem;

public abstract class ItemPostDetailArticleBlockUnknownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailArticleBlockItem.Unknown mItem;

  /**
   * The image view arrives already located in the layout. _localFieldCount sets how many
   * observable slots a subclass may register.
   */
  protected ItemPostDetailArticleBlockUnknownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailArticleBlockItem.Unknown item);

  @Nullable
  public ClubPostDetailArticleBlockItem.Unknown getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailArticleBlockUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_post_detail_article_block_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockUnknownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockUnknownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates without a parent, so the caller must attach the returned view.
    return ViewDataBinding.<ItemPostDetailArticleBlockUnknownBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_unknown, null, false, component);
  }

  public static ItemPostDetailArticleBlockUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailArticleBlockUnknownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_post_detail_article_block_unknown layout, and
    // the lookup result is cast to this type.
    return (ItemPostDetailArticleBlockUnknownBinding)bind(component, view, R.layout.item_post_detail_article_block_unknown);
  }
}
