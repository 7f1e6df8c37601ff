/*
 * Gives typed access to the views of the dialog_fragment_app_update_recommended layout: title and
 * body text plus a cancel button and an update button. The static inflate overloads build the view
 * tree, and the bind overloads wrap one already inflated. The result is a subclass instance whose
 * final fields point at those four views. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Only the deprecated component-taking overloads call
 * ViewDataBinding with this layout's id.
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

public abstract class DialogFragmentAppUpdateRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final DlButton cancelButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final DlButton updateButton;

  /**
   * The subclass must pass the views in this parameter order: body, cancelButton, title,
   * updateButton. Passing the two buttons in the wrong order would swap their fields without any
   * error.
   */
  protected DialogFragmentAppUpdateRecommendedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView body, DlButton cancelButton, AppCompatTextView title,
      DlButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cancelButton = cancelButton;
    this.title = title;
    this.updateButton = updateButton;
  }

  /**
   * Delegates with the default component. The view is only added to root when attachToRoot is
   * true.
   */
  @NonNull
  public static DialogFragmentAppUpdateRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAppUpdateRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAppUpdateRecommendedBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_update_recommended, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent to take layout parameters from.
   */
  @NonNull
  public static DialogFragmentAppUpdateRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAppUpdateRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAppUpdateRecommendedBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_update_recommended, null, false, component);
  }

  /**
   * Uses an existing view from this layout rather than inflating a new one.
   */
  public static DialogFragmentAppUpdateRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAppUpdateRecommendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned for the layout id to this type.
    return (DialogFragmentAppUpdateRecommendedBinding)bind(component, view, R.layout.dialog_fragment_app_update_recommended);
  }
}
