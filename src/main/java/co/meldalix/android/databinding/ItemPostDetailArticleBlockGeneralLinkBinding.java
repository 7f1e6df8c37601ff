/*
 * Ties the general-link article block layout to a ClubPostDetailViewModel and a GeneralLink item,
 * holding the layout's image view as a final field and the two bindable variables behind getters.
 * Instances come from the inflate or bind factories; the setters are abstract, so the concrete
 * subclass decides when a new value reaches the views. Each factory overload without a component
 * forwards DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

public abstract class ItemPostDetailArticleBlockGeneralLinkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailArticleBlockItem.GeneralLink mItem;

  /**
   * The subclass passes the image view it found in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the subclass passes 0.
   */
  protected ItemPostDetailArticleBlockGeneralLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailArticleBlockItem.GeneralLink item);

  @Nullable
  public ClubPostDetailArticleBlockItem.GeneralLink getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailArticleBlockGeneralLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockGeneralLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource; with attachToRoot true the new view is added
    // to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ItemPostDetailArticleBlockGeneralLinkBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_general_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockGeneralLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockGeneralLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no parent to take layout
    // parameters from.
    return ViewDataBinding.<ItemPostDetailArticleBlockGeneralLinkBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_general_link, null, false, component);
  }

  public static ItemPostDetailArticleBlockGeneralLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailArticleBlockGeneralLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the base bind looks up the binding for
    // this layout id and the result is cast to this type.
    return (ItemPostDetailArticleBlockGeneralLinkBinding)bind(component, view, R.layout.item_post_detail_article_block_general_link);
  }
}
