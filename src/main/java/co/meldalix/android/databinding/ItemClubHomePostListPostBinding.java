/*
 * Declares the typed handle for one post row of the club home list: twelve view fields taken from
 * the item_club_home_post_list_post layout, plus the vm and item variables that drive it. The
 * static inflate and bind methods pass that layout id to the data binding library, which builds
 * the concrete subclass. That subclass implements the abstract setters by marking dirty bits and
 * later pushing item values into these views. The getters only return the last value handed to a
 * setter.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.ui.club.home.ClubHomeViewModel;
import co.meldalix.android.ui.component.VlumClubMemberProfileView;
import co.meldalix.android.ui.model.club.ClubHomePostListItem;

public abstract class ItemClubHomePostListPostBinding extends ViewDataBinding {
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
  public final FrameLayout previewImageLayout;

  @NonNull
  public final AppCompatImageView previewImageView;

  /**
   * Assigned by the subclass setter; getVm returns it as is, so it is null until setVm is called.
   */
  @Bindable
  protected ClubHomeViewModel mVm;

  @Bindable
  protected ClubHomePostListItem.Post mItem;

  /**
   * The subclass passes the views in exactly this parameter order, each one cast from its slot in
   * the mapped binding array.
   */
  protected ItemClubHomePostListPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView authorDotSeparator,
      ConstraintLayout authorLayout, VlumClubMemberProfileView authorProfile,
      AppCompatImageView clubOwnerProfile, LinearLayoutCompat commentCountLayout,
      LinearLayoutCompat likeLayout, AppCompatTextView postContent,
      ConstraintLayout postContentLayout, AppCompatTextView postCreatedAt,
      AppCompatTextView postTitle, FrameLayout previewImageLayout,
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

  /**
   * Abstract so the implementing class can pair storing the value with dirty-bit marking and a
   * rebind request.
   */
  public abstract void setVm(@Nullable ClubHomeViewModel vm);

  @Nullable
  public ClubHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubHomePostListItem.Post item);

  @Nullable
  public ClubHomePostListItem.Post getItem() {
    return mItem;
  }

  @NonNull
  public static ItemClubHomePostListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHomePostListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the row is added to root; when false, root,
    // if given, only supplies layout parameters.
    return ViewDataBinding.<ItemClubHomePostListPostBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_club_home_post_list_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClubHomePostListPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClubHomePostListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClubHomePostListPostBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_club_home_post_list_post, null, false, component);
  }

  /**
   * view must be the root of an inflated item_club_home_post_list_post layout.
   */
  public static ItemClubHomePostListPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClubHomePostListPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemClubHomePostListPostBinding)bind(component, view, co.meldalix.android.R.layout.item_club_home_post_list_post);
  }
}
