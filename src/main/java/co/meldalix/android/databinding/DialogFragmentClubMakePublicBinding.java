/*
 * Declares the typed binding for the dialog_fragment_club_make_public layout: public references to
 * its four views and a bindable MakeClubPublicDialogViewModel, with setVm left to a subclass that
 * applies it. The static inflate and bind methods inflate the layout or attach to an existing
 * view. The variants without a component argument pass DataBindingUtil's default component.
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
import co.meldalix.android.ui.club.makePublic.MakeClubPublicDialogViewModel;
import co.meldalix.android.ui.component.DlButton;

public abstract class DialogFragmentClubMakePublicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final DlButton cancelButton;

  @NonNull
  public final DlButton makePublicButton;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected MakeClubPublicDialogViewModel mVm;

  /**
   * Stores the views found in the inflated layout. _localFieldCount tells the base class how many
   * observed sources the subclass registers.
   */
  protected DialogFragmentClubMakePublicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView body, DlButton cancelButton, DlButton makePublicButton,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cancelButton = cancelButton;
    this.makePublicButton = makePublicButton;
    this.title = title;
  }

  public abstract void setVm(@Nullable MakeClubPublicDialogViewModel vm);

  @Nullable
  public MakeClubPublicDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogFragmentClubMakePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentClubMakePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentClubMakePublicBinding>inflateInternal(inflater, R.layout.dialog_fragment_club_make_public, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentClubMakePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentClubMakePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<DialogFragmentClubMakePublicBinding>inflateInternal(inflater, R.layout.dialog_fragment_club_make_public, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_fragment_club_make_public; the default component
   * is used.
   */
  public static DialogFragmentClubMakePublicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentClubMakePublicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentClubMakePublicBinding)bind(component, view, R.layout.dialog_fragment_club_make_public);
  }
}
