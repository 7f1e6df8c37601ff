/*
 * Declares the data-bound row for a post in the club notice list, exposing its author, content,
 * count, like and preview-image views as fields along with two bindable variables: the list view
 * model and the Post item. Every inflate and bind overload resolves through ViewDataBinding for
 * layout item_club_notice_post_list, so the object returned is the concrete subclass that
 * implements the setters. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the forms that take one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.notice.ClubNoticeListViewModel;
import co.meldalix.android.ui.component.VlumClubMemberProfileView;
import co.meldalix.android.ui.model.club.notice.ClubNoticeListItem;

public abstract class ItemClubNoticePostListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView authorDotSeparator;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final VlumClubMemberProfileView authorProfileView;

  @NonNull
  public final AppCompatImageView clubOwnerProfile;

  @NonNull
  public final LinearLayoutCompat commentCountLayout;

  @NonNull
  public final LinearLayoutCompat likeLayout;

  @NonNull
  public final AppCompatTextView postContent;

  @NonNull
  public final ConstraintLayout postContentLayout;

  @NonNull
  public final AppCompatTextView postCreatedAt;

  @NonNull
  public final AppCompatTextView postTitle;

  @NonNull
  public final ConstraintLayout previewImageLayout;

  @NonNull
  public final AppCompatImageView previewImageView;

  /**
   * The subclass setter stores the view model here and flags a rebind; the click handling reads
   * this field at the moment of the click.
   */
  @Bindable
  protected ClubNoticeListViewModel mVm;

  /**
   * The Post shown by the row; during a rebind every text, visibility and like state in the row is
   * read from it.
   */
  @Bindable
  protected ClubNoticeListItem.Post mItem;

  /**
   * The subclass passes 0 for _localFieldCount and supplies each view from the array it mapped out
   * of the inflated tree.
   */
  protected ItemClubNoticePostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView authorDotSeparator, ConstraintLayout authorLayout,
      VlumClubMemberProfileView authorProfileView, AppCompatImageView clubOwnerProfile,
      LinearLayoutCompat commentCountLayout, LinearLayoutCompat likeLayout,
      AppCompatTextView postContent, ConstraintLayout postContentLayout,
      AppCompatTextView postCreatedAt, AppCompatTextView postTitle,
      ConstraintLayout previewImageLayout, AppCompatImageView previewImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorDotSeparator = authorDotSeparator;
    this.authorLayout = authorLayout;
    this.authorProfileView = authorProfileView;
    this.clubOwnerProfile = clubOwnerProfile;
    this.commentCountLayout = commentCountLayout;
    this.likeLayout = likeLayout;
    this.postContent = postContent;
    this.postContentLayout = postContentLayout;
    this.postCreatedAt = postCreatedAt;
    this.postTitle = postTitle;
    this.previewImageLayout = previewImageLayout;
    this.previewImageView = previewImageView;
  }

  /**
   * The subclass implements this by storing the value, setting a dirty bit and requesting a
   * rebind.
   */
  public abstract void setVm(@Nullable ClubNoticeListViewModel vm);

  @Nullable
  public ClubNoticeListViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubNoticeListItem.Post item);

  @Nullable
  public ClubNoticeListItem.Post getItem() {
    return mItem;
  }

  @NonNull
  public static ItemClubNoticePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil and may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubNoticePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding registered for it, which is why
    // the result can be typed as this class.
    return ViewDataBinding.<ItemClubNoticePostListBinding>inflateInternal(inflater, R.layout.item_club_notice_post_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClubNoticePostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubNoticePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClubNoticePostListBinding>inflateInternal(inflater, R.layout.item_club_notice_post_list, null, false, component);
  }

  @NonNull
  public static ItemClubNoticePostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubNoticePostListBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind creates the binding for this layout id over an existing view; the cast
    // holds only if the view was inflated from item_club_notice_post_list.
    return (ItemClubNoticePostListBinding)bind(component, view, R.layout.item_club_notice_post_list);
  }
}
