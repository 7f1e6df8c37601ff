/*
 * Declares the typed view handles and the two bindable inputs, a view model and a header item, for
 * the post header layout, along with static factories that inflate or attach that layout.
 * Subclasses must implement setVm and setItem; getVm and getItem only return the stored fields.
 * Each inflate or bind overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which delegates to ViewDataBinding
 * with the item_post_detail_post_header layout id.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.component.VlumClubMemberProfileView;
import co.meldalix.android.ui.model.club.post.ClubPostDetailHeaderItem;

import com.google.android.material.button.MaterialButton;

public abstract class ItemPostDetailPostHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authorDotSeparator;

  @NonNull
  public final VlumClubMemberProfileView authorProfile;

  @NonNull
  public final Barrier chipBarrier;

  @NonNull
  public final LinearLayoutCompat hiddenPostLayout;

  @NonNull
  public final AppCompatTextView noticeChip;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final AppCompatTextView postCreatedAt;

  @NonNull
  public final AppCompatTextView postTitle;

  @NonNull
  public final AppCompatTextView subscriptionChip;

  /**
   * Protected so that the implementing subclass can write it in setVm and read it when binding
   * views or handling clicks.
   */
  @Bindable
  protected ClubPostDetailViewModel mVm;

  /**
   * Written by the subclass's setItem; holds the header data the views display.
   */
  @Bindable
  protected ClubPostDetailHeaderItem mItem;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observable sources the subclass may register.
   */
  protected ItemPostDetailPostHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authorDotSeparator,
      VlumClubMemberProfileView authorProfile, Barrier chipBarrier,
      LinearLayoutCompat hiddenPostLayout, AppCompatTextView noticeChip, MaterialButton optionsButton,
      AppCompatTextView postCreatedAt, AppCompatTextView postTitle, AppCompatTextView subscriptionChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorDotSeparator = authorDotSeparator;
    this.authorProfile = authorProfile;
    this.chipBarrier = chipBarrier;
    this.hiddenPostLayout = hiddenPostLayout;
    this.noticeChip = noticeChip;
    this.optionsButton = optionsButton;
    this.postCreatedAt = postCreatedAt;
    this.postTitle = postTitle;
    this.subscriptionChip = subscriptionChip;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailHeaderItem item);

  @Nullable
  public ClubPostDetailHeaderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPostDetailPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id selects which layout is inflated
    // into root, with attachToRoot deciding whether the result is added to it.
    return ViewDataBinding.<ItemPostDetailPostHeaderBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_post_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPostDetailPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached; the caller must add
    // it somewhere.
    return ViewDataBinding.<ItemPostDetailPostHeaderBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_post_header, null, false, component);
  }

  @NonNull
  public static ItemPostDetailPostHeaderBinding bind(@NonNull View view) {
    // Used for a view that already exists, for example one inflated elsewhere, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPostDetailPostHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_post_detail_post_header; a view from
    // another layout yields a different binding type.
    return (ItemPostDetailPostHeaderBinding)bind(component, view, co.meldalix.android.R.layout.item_post_detail_post_header);
  }
}
