/*
 * Declares the abstract binding for the fragment_club_post_image_viewer layout. It exposes the
 * close button, the image view, the progress bar and the toolbar as fields, and holds a bindable
 * view model that subclasses apply through setVm. Static inflate and bind methods create or attach
 * an instance, using either the default binding component or one passed in.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.imageViewer.ClubPostImageViewerViewModel;
import co.meldalix.android.utils.common.media.bigImageView.DlBigImageView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentClubPostImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final DlBigImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * This field holds the view model last given to setVm. getVm returns it, or null before any is
   * set.
   */
  @Bindable
  protected ClubPostImageViewerViewModel mVm;

  protected FragmentClubPostImageViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton closeButton, DlBigImageView imageView,
      ProgressBar progressBar, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * A concrete subclass implements this by storing the model and scheduling the view update.
   */
  public abstract void setVm(@Nullable ClubPostImageViewerViewModel vm);

  @Nullable
  public ClubPostImageViewerViewModel getVm() {
    return mVm;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload, which inflates this
   * layout into the given parent.
   */
  @NonNull
  public static FragmentClubPostImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubPostImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubPostImageViewerBinding>inflateInternal(inflater, R.layout.fragment_club_post_image_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the root view
   * itself.
   */
  @NonNull
  public static FragmentClubPostImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubPostImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClubPostImageViewerBinding>inflateInternal(inflater, R.layout.fragment_club_post_image_viewer, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentClubPostImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClubPostImageViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_club_post_image_viewer, since that
    // layout id is passed along with it.
    return (FragmentClubPostImageViewerBinding)bind(component, view, R.layout.fragment_club_post_image_viewer);
  }
}
