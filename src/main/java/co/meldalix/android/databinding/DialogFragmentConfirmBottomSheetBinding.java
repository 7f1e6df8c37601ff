/*
 * Exposes the body, image, title and two buttons of the bottom-sheet confirm layout as typed
 * fields on a data-binding object. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's ID, and both bind overloads end in ViewDataBinding's bind lookup for the same
 * layout. Which concrete binding is built is decided there and is only cast to this type here.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so each pair
 * behaves the same when no custom component is set.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;

public abstract class DialogFragmentConfirmBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final DlButton negativeButton;

  @NonNull
  public final DlButton positiveButton;

  @NonNull
  public final AppCompatTextView title;

  protected DialogFragmentConfirmBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView body, AppCompatImageView image,
      DlButton negativeButton, DlButton positiveButton, AppCompatTextView title) {
    // _localFieldCount goes to the base class, which sizes its table of observed fields from it.
    // The view fields are assigned only after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.image = image;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @NonNull
  public static DialogFragmentConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, it supplies layout parameters for the inflated root even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfirmBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachment is off and the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogFragmentConfirmBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_bottom_sheet, null, false, component);
  }

  public static DialogFragmentConfirmBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentConfirmBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base lookup which binding to build for this view, and the result is
    // then cast to this type.
    return (DialogFragmentConfirmBottomSheetBinding)bind(component, view, R.layout.dialog_fragment_confirm_bottom_sheet);
  }
}
