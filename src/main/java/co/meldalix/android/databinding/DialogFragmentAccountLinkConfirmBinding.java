/*
 * Gives typed access to the views of the dialog_fragment_account_link_confirm layout. The static
 * inflate overloads build a new view tree, and the bind overloads wrap a tree that already exists.
 * Both return a binding whose public final fields hold the two label/content text pairs, the
 * cancel and confirm buttons and the two layout barriers. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Only those deprecated overloads call into ViewDataBinding.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;

public abstract class DialogFragmentAccountLinkConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authProviderContent;

  @NonNull
  public final AppCompatTextView authProviderLabel;

  @NonNull
  public final DlButton cancelButton;

  @NonNull
  public final DlButton confirmButton;

  @NonNull
  public final AppCompatTextView emailContent;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final Barrier horizontalBarrier;

  @NonNull
  public final Barrier verticalBarrier;

  /**
   * Takes views already found by a subclass and stores each in a final field. _localFieldCount
   * goes to ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected DialogFragmentAccountLinkConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authProviderContent,
      AppCompatTextView authProviderLabel, DlButton cancelButton, DlButton confirmButton,
      AppCompatTextView emailContent, AppCompatTextView emailLabel, Barrier horizontalBarrier,
      Barrier verticalBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authProviderContent = authProviderContent;
    this.authProviderLabel = authProviderLabel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.emailContent = emailContent;
    this.emailLabel = emailLabel;
    this.horizontalBarrier = horizontalBarrier;
    this.verticalBarrier = verticalBarrier;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root, and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static DialogFragmentAccountLinkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAccountLinkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The result is typed to this class so callers get
    // the fields without casting.
    return ViewDataBinding.<DialogFragmentAccountLinkConfirmBinding>inflateInternal(inflater, R.layout.dialog_fragment_account_link_confirm, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root starts detached and without layout parameters from a
   * parent.
   */
  @NonNull
  public static DialogFragmentAccountLinkConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAccountLinkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAccountLinkConfirmBinding>inflateInternal(inflater, R.layout.dialog_fragment_account_link_confirm, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one. The view should come from this
   * layout, because the result is cast to this type.
   */
  public static DialogFragmentAccountLinkConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAccountLinkConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentAccountLinkConfirmBinding)bind(component, view, R.layout.dialog_fragment_account_link_confirm);
  }
}
