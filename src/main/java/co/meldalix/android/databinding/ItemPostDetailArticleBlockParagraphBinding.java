/*
 * Declares the binding surface for the paragraph article-block layout: one DlUrlFilterTextView
 * reference, the item and view-model variables, and static helpers that inflate
 * item_post_detail_article_block_paragraph or bind to an existing root view. Setters are left to
 * the subclass, and getters return the protected fields. Overloads without a component forward to
 * DataBindingUtil's default component.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem;
import co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView;

public abstract class ItemPostDetailArticleBlockParagraphBinding extends ViewDataBinding {
  @NonNull
  public final DlUrlFilterTextView textView;

  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailArticleBlockItem.Paragraph mItem;

  /**
   * The text view arrives already located in the layout. _localFieldCount gives how many
   * observable slots the subclass may register.
   */
  protected ItemPostDetailArticleBlockParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DlUrlFilterTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailArticleBlockItem.Paragraph item);

  @Nullable
  public ClubPostDetailArticleBlockItem.Paragraph getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailArticleBlockParagraphBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockParagraphBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_post_detail_article_block_paragraph, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailArticleBlockParagraphBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailArticleBlockParagraphBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached here, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemPostDetailArticleBlockParagraphBinding>inflateInternal(inflater, R.layout.item_post_detail_article_block_paragraph, null, false, component);
  }

  public static ItemPostDetailArticleBlockParagraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailArticleBlockParagraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated paragraph layout, and the base lookup result is
    // cast to this type.
    return (ItemPostDetailArticleBlockParagraphBinding)bind(component, view, R.layout.item_post_detail_article_block_paragraph);
  }
}
