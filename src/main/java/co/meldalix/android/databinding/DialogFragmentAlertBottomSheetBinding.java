/*
 * Gives typed access to the views of the dialog_fragment_alert_bottom_sheet layout, holding its
 * title, body and single button in public final fields. The static inflate overloads create the
 * view tree, and bind wraps an existing one. Both return a subclass instance chosen by data
 * binding for this layout id. The short overloads add the default component and delegate, so only
 * the deprecated overloads reach ViewDataBinding.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;

public abstract class DialogFragmentAlertBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final DlButton button;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A subclass supplies the three views already located in the tree. Since the fields are final,
   * they stay fixed for the life of the binding.
   */
  protected DialogFragmentAlertBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView body, DlButton button, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.button = button;
    this.title = title;
  }

  @NonNull
  public static DialogFragmentAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. The binding still refers to the
    // layout's own root view, not to root.
    return ViewDataBinding.<DialogFragmentAlertBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_fragment_alert_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view tree is created detached from any parent.
    return ViewDataBinding.<DialogFragmentAlertBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_fragment_alert_bottom_sheet, null, false, component);
  }

  public static DialogFragmentAlertBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAlertBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns ViewDataBinding's general return type into this layout's binding type.
    return (DialogFragmentAlertBottomSheetBinding)bind(component, view, R.layout.dialog_fragment_alert_bottom_sheet);
  }
}
