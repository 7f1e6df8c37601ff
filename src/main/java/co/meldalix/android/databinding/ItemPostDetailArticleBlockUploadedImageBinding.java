/*
 * Declares the binding for the uploaded-image article block, exposing its image view and root
 * ConstraintLayout. It holds a bindable view model and item, and a subclass implements the
 * setters. Every static inflate and bind factory resolves to the
 * item_post_detail_article_block_uploaded_image layout.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem;

public abstract class ItemPostDetailArticleBlockUploadedImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailArticleBlockItem.UploadedImage mItem;

  /**
   * Receives views that were already located, so the subclass decides which mapped index becomes
   * which field.
   */
  protected ItemPostDetailArticleBlockUploadedImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  /**
   * The setters are abstract so the subclass can set its dirty bit and rebind; the getters just
   * return the field, which may be null.
   */
  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailArticleBlockItem.UploadedImage item);

  @Nullable
  public ClubPostDetailArticleBlockItem.UploadedImage getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static ItemPostDetailArticleBlockUploadedImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; root is still used when
   * attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static ItemPostDetailArticleBlockUploadedImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailArticleBlockUploadedImageBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_uploaded_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockUploadedImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailArticleBlockUploadedImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and the view is not attached, so any layout params come from the layout
    // alone.
    return ViewDataBinding.<ItemPostDetailArticleBlockUploadedImageBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_uploaded_image, null, false, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockUploadedImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailArticleBlockUploadedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout, since the base bind is given this
    // layout's id.
    return (ItemPostDetailArticleBlockUploadedImageBinding)bind(component, view, R.layout.item_post_detail_article_block_uploaded_image);
  }
}
