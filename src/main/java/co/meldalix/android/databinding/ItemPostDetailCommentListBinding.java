/*
 * Declares the binding for a single comment in the post-detail comment list. It exposes twelve
 * views, including the author profile, the text content, the media and sticker images, and the
 * reply and options buttons, as public final fields. It holds a bindable view model and comment
 * item. A subclass implements the setters, and every static inflate and bind factory resolves to
 * the item_post_detail_comment_list layout.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.component.VlumClubMemberProfileView;
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem;
import co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemPostDetailCommentListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final VlumClubMemberProfileView authorProfileView;

  @NonNull
  public final AppCompatImageView clubOwnerProfile;

  @NonNull
  public final DlUrlFilterTextView commentContent;

  @NonNull
  public final AppCompatTextView createdAt;

  /**
   * Typed as a plain View, so no widget-specific behaviour is available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView itemPostCommentDotSeparator;

  @NonNull
  public final LinearLayoutCompat likeLayout;

  @NonNull
  public final AppCompatImageView mediaImageView;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final AppCompatImageView stickerImageView;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailCommentListItem.Comment mItem;

  /**
   * The view parameters are assigned in the order they are declared, so any caller must pass the
   * views in exactly this sequence or the fields will hold the wrong widgets.
   */
  protected ItemPostDetailCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionLayout,
      VlumClubMemberProfileView authorProfileView, AppCompatImageView clubOwnerProfile,
      DlUrlFilterTextView commentContent, AppCompatTextView createdAt, View divider,
      AppCompatTextView itemPostCommentDotSeparator, LinearLayoutCompat likeLayout,
      AppCompatImageView mediaImageView, MaterialButton optionsButton,
      MaterialButton replyButton, AppCompatImageView stickerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.authorProfileView = authorProfileView;
    this.clubOwnerProfile = clubOwnerProfile;
    this.commentContent = commentContent;
    this.createdAt = createdAt;
    this.divider = divider;
    this.itemPostCommentDotSeparator = itemPostCommentDotSeparator;
    this.likeLayout = likeLayout;
    this.mediaImageView = mediaImageView;
    this.optionsButton = optionsButton;
    this.replyButton = replyButton;
    this.stickerImageView = stickerImageView;
  }

  /**
   * The setters are abstract so the subclass can mark its dirty bits and request a rebind.
   */
  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailCommentListItem.Comment item);

  /**
   * Returns the stored comment, which is null until setItem is called.
   */
  @Nullable
  public ClubPostDetailCommentListItem.Comment getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated comment view is added to root.
    return ViewDataBinding.<ItemPostDetailCommentListBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller is expected to add the returned root itself,
    // for example a list adapter creating a row.
    return ViewDataBinding.<ItemPostDetailCommentListBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_list, null, false, component);
  }

  @NonNull
  public static ItemPostDetailCommentListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from the comment list layout whose id is passed here.
    return (ItemPostDetailCommentListBinding)bind(component, view, R.layout.item_post_detail_comment_list);
  }
}
