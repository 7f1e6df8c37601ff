/*
 * Declares the typed view fields and the bindable view model and item for the post action row
 * layout, and leaves setVm and setItem to a subclass. Static factories either inflate that layout
 * or bind an existing view to it, all returning this type.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem;

import com.google.android.material.button.MaterialButton;

/**
 * The four view fields are final and set once in the constructor from views the subclass locates,
 * so they never change for the life of the binding.
 */
public abstract class ItemPostDetailPostActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clubOwnerProfile;

  @NonNull
  public final MaterialButton clubPostDetailShareButton;

  @NonNull
  public final LinearLayoutCompat commentCountLayout;

  @NonNull
  public final LinearLayoutCompat likeLayout;

  /**
   * Read back by getVm; only the subclass's setVm writes it, so it stays null until a view model
   * is set.
   */
  @Bindable
  protected ClubPostDetailViewModel mVm;

  @Bindable
  protected ClubPostDetailActionItem mItem;

  /**
   * Passes the local field count straight through to ViewDataBinding, then keeps the four views
   * that the caller has already found.
   */
  protected ItemPostDetailPostActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView clubOwnerProfile,
      MaterialButton clubPostDetailShareButton, LinearLayoutCompat commentCountLayout,
      LinearLayoutCompat likeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubOwnerProfile = clubOwnerProfile;
    this.clubPostDetailShareButton = clubPostDetailShareButton;
    this.commentCountLayout = commentCountLayout;
    this.likeLayout = likeLayout;
  }

  public abstract void setVm(@Nullable ClubPostDetailViewModel vm);

  @Nullable
  public ClubPostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ClubPostDetailActionItem item);

  @Nullable
  public ClubPostDetailActionItem getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated layout is added
   * to root.
   */
  @NonNull
  public static ItemPostDetailPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailPostActionBinding>inflateInternal(inflater, R.layout.item_post_detail_post_action, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemPostDetailPostActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailPostActionBinding>inflateInternal(inflater, R.layout.item_post_detail_post_action, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_post_detail_post_action, using the default
   * component.
   */
  public static ItemPostDetailPostActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned for this layout id to this type.
   */
  @Deprecated
  public static ItemPostDetailPostActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPostDetailPostActionBinding)bind(component, view, R.layout.item_post_detail_post_action);
  }
}
