/*
 * Declares the binding type for the load-next row of the comment list. It holds two bindable
 * properties, the ClubPostDetailViewModel and a ClubPostDetailCommentListItem.LoadNext item, with
 * getters here and setters left abstract. It also holds public references to the divider and
 * progressBar views, which the subclass constructor passes in. Instances come from the static
 * inflate and bind factories, which end in ViewDataBinding.inflateInternal or bind with the
 * item_post_detail_comment_list_load_next layout id.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem;

public abstract class ItemPostDetailCommentListLoadNextBinding extends ViewDataBinding {
  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailCommentListItem.LoadNext mItem;

  /**
   * divider and progressBar are assigned once by the constructor from views the subclass has
   * already located, so callers can use them directly without looking them up.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  protected ItemPostDetailCommentListLoadNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.progressBar = progressBar;
  }

  /**
   * The setters are abstract, so the concrete binding decides whether a new value schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  /**
   * item is the LoadNext entry of ClubPostDetailCommentListItem, and null is accepted.
   */
  public abstract void setItem(@Nullable ClubPostDetailCommentListItem.LoadNext item);

  @Nullable
  public ClubPostDetailCommentListItem.LoadNext getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostDetailCommentListLoadNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailCommentListLoadNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit binding component; the three-argument form above passes
    // DataBindingUtil's default component.
    return ViewDataBinding.<ItemPostDetailCommentListLoadNextBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_list_load_next, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailCommentListLoadNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailCommentListLoadNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches the result.
    return ViewDataBinding.<ItemPostDetailCommentListLoadNextBinding>inflateInternal(inflater, R.layout.item_post_detail_comment_list_load_next, null, false, component);
  }

  @NonNull
  public static ItemPostDetailCommentListLoadNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailCommentListLoadNextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ItemPostDetailCommentListLoadNextBinding)bind(component, view, R.layout.item_post_detail_comment_list_load_next);
  }
}
