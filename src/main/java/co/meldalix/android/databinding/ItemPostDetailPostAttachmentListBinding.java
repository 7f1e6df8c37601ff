/*
 * Declares the typed views (download button, icon and progress bar) and the bindable view model
 * and ClubPostDetailAttachmentItem for an attachment row of a post, and leaves setVm and setItem
 * abstract. Static factories inflate item_post_detail_post_attachment_list, or bind an existing
 * view of that layout, and return this type.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailAttachmentItem;

import com.google.android.material.button.MaterialButton;

/**
 * A subclass must assign mVm and mItem in its setters for getVm and getItem to return them; until
 * then both return null.
 */
public abstract class ItemPostDetailPostAttachmentListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailAttachmentItem mItem;

  /**
   * Stores the three views handed in by the subclass; they are final and are never reassigned.
   */
  protected ItemPostDetailPostAttachmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton downloadButton, AppCompatImageView icon,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailAttachmentItem item);

  @Nullable
  public ClubPostDetailAttachmentItem getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new row is added to
   * root.
   */
  @NonNull
  public static ItemPostDetailPostAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailPostAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailPostAttachmentListBinding>inflateInternal(inflater, R.layout.item_post_detail_post_attachment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied and the
   * caller adds the view.
   */
  @NonNull
  public static ItemPostDetailPostAttachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailPostAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailPostAttachmentListBinding>inflateInternal(inflater, R.layout.item_post_detail_post_attachment_list, null, false, component);
  }

  /**
   * Binds a view already inflated from item_post_detail_post_attachment_list, using the default
   * component.
   */
  public static ItemPostDetailPostAttachmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned for this layout id to this type.
   */
  @Deprecated
  public static ItemPostDetailPostAttachmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPostDetailPostAttachmentListBinding)bind(component, view, R.layout.item_post_detail_post_attachment_list);
  }
}
