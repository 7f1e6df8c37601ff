package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Binding for the media-file article block, exposing the image and its ConstraintLayout root.
 */
public abstract class ItemPostDetailArticleBlockMediaFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailArticleBlockItem.MediaFile mItem;

  /**
   * rootLayout is the layout root at index 0 and imageView is at index 1, as the Impl's casts
   * expect.
   */
  protected ItemPostDetailArticleBlockMediaFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailArticleBlockItem.MediaFile item);

  @Nullable
  public ClubPostDetailArticleBlockItem.MediaFile getItem() {
    return mItem;
  }

  /**
   * Passing attachToRoot true adds the view to root; lists normally pass false.
   */
  @NonNull
  public static ItemPostDetailArticleBlockMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload uses the same media-file layout resource.
    return ViewDataBinding.<ItemPostDetailArticleBlockMediaFileBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_media_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailArticleBlockMediaFileBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_media_file, null, false, component);
  }

  /**
   * The view must come from this layout, or the cast fails.
   */
  public static ItemPostDetailArticleBlockMediaFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailArticleBlockMediaFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPostDetailArticleBlockMediaFileBinding)bind(component, view, R.layout.item_post_detail_article_block_media_file);
  }
}
