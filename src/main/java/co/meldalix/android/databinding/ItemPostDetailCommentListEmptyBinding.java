/*
 * Declares the binding type for the empty comment list layout, which exposes no views and only a
 * bindable ClubPostDetailViewModel held in mVm. Subclasses supply setVm. Callers create instances
 * through the static inflate and bind factories, which end in ViewDataBinding.inflateInternal or
 * bind with the item_post_detail_comment_list_empty layout id.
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

public abstract class ItemPostDetailCommentListEmptyBinding extends ViewDataBinding {
  @Bindable
  protected ClubPostDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected ItemPostDetailCommentListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemPostDetailCommentListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; root and attachToRoot follow the
    // same rules as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailCommentListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailCommentListEmptyBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailCommentListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailCommentListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailCommentListEmptyBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_list_empty, null, false, component);
  }

  @NonNull
  public static ItemPostDetailCommentListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailCommentListEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (ItemPostDetailCommentListEmptyBinding)bind(component, view, R.layout.item_post_detail_comment_list_empty);
  }
}
