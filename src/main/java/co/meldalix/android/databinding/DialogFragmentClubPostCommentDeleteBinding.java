/*
 * Declares the typed binding for the dialog_fragment_club_post_comment_delete layout: public
 * references to its title, body and two buttons, plus a bindable
 * ClubPostCommentDeleteDialogViewModel whose setter a subclass supplies. The static inflate and
 * bind methods create the binding or attach it to an existing view. Those without a component
 * argument use DataBindingUtil's default component.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.post.delete.ClubPostCommentDeleteDialogViewModel;
import co.meldalix.android.ui.component.DlButton;

public abstract class DialogFragmentClubPostCommentDeleteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final DlButton cancelButton;

  @NonNull
  public final DlButton deleteButton;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected ClubPostCommentDeleteDialogViewModel mVm;

  /**
   * Keeps the four view references. _localFieldCount is passed to the base class, which sizes its
   * table of observed sources from it.
   */
  protected DialogFragmentClubPostCommentDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView body, DlButton cancelButton, DlButton deleteButton,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.title = title;
  }

  public abstract void setVm(@Nullable ClubPostCommentDeleteDialogViewModel vm);

  @Nullable
  public ClubPostCommentDeleteDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogFragmentClubPostCommentDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentClubPostCommentDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentClubPostCommentDeleteBinding>inflateInternal(inflater, R.layout.dialog_fragment_club_post_comment_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentClubPostCommentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentClubPostCommentDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<DialogFragmentClubPostCommentDeleteBinding>inflateInternal(inflater, R.layout.dialog_fragment_club_post_comment_delete, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static DialogFragmentClubPostCommentDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentClubPostCommentDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentClubPostCommentDeleteBinding)bind(component, view, R.layout.dialog_fragment_club_post_comment_delete);
  }
}
