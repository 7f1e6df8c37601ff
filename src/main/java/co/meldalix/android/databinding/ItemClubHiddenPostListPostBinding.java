/*
 * Declares the typed view holder for one hidden-post row. It exposes the row's views as final
 * fields and holds the view model and the post item as bindable state. Its static inflate and bind
 * entry points all resolve to the layout item_club_hidden_post_list_post. Callers inflate or bind
 * a row, then pass the item and view model through setItem and setVm. A concrete subclass
 * implements those setters and turns each change into view updates.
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
import co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel;
import co.meldalix.android.ui.component.VlumClubMemberProfileView;
import co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem;

public abstract class ItemClubHiddenPostListPostBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes afterwards. A holder
   * therefore keeps pointing at the same views for its whole life, even as new items are set on
   * it.
   */
  @NonNull
  public final AppCompatImageView authorDotSeparator;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final VlumClubMemberProfileView authorProfile;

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
   * Only the subclass's setVm writes this field. getVm returns whatever was last set there, which
   * may be null.
   */
  @Bindable
  protected ClubHiddenPostsViewModel mVm;

  @Bindable
  protected ClubHiddenPostListItem.Post mItem;

  /**
   * Receives views the subclass has already looked up from the inflated layout, in a fixed order
   * that matches the parameter list. Several parameters share a type, so swapping two of them
   * would still compile but would bind the wrong view.
   */
  protected ItemClubHiddenPostListPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView authorDotSeparator,
      ConstraintLayout authorLayout, VlumClubMemberProfileView authorProfile,
      AppCompatImageView clubOwnerProfile, LinearLayoutCompat commentCountLayout,
      LinearLayoutCompat likeLayout, AppCompatTextView postContent,
      ConstraintLayout postContentLayout, AppCompatTextView postCreatedAt,
      AppCompatTextView postTitle, ConstraintLayout previewImageLayout,
      AppCompatImageView previewImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorDotSeparator = authorDotSeparator;
    this.authorLayout = authorLayout;
    this.authorProfile = authorProfile;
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

  public abstract void setVm(@Nullable ClubHiddenPostsViewModel vm);

  @Nullable
  public ClubHiddenPostsViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubHiddenPostListItem.Post item);

  @Nullable
  public ClubHiddenPostListItem.Post getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller attaches the view itself.
   */
  @NonNull
  public static ItemClubHiddenPostListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHiddenPostListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns its binding. The result is typed as this class because
    // the layout resource is the one this binding belongs to.
    return ViewDataBinding.<ItemClubHiddenPostListPostBinding>inflateInternal(inflater, R.layout.item_club_hidden_post_list_post, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from the layout's root element are not applied
   * until the view is added to one.
   */
  @NonNull
  public static ItemClubHiddenPostListPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHiddenPostListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClubHiddenPostListPostBinding>inflateInternal(inflater, R.layout.item_club_hidden_post_list_post, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_club_hidden_post_list_post instead of inflating a new
   * one.
   */
  public static ItemClubHiddenPostListPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClubHiddenPostListPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemClubHiddenPostListPostBinding)bind(component, view, R.layout.item_club_hidden_post_list_post);
  }
}
