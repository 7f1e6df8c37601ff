/*
 * Declares the data-binding type for the embed dialog layout. It has typed fields for the URL text
 * area, the clear button, and the confirm and cancel buttons, plus a bindable view-model slot.
 * Callers get an instance through the inflate or bind overloads, which hand off to ViewDataBinding
 * with this layout's ID. They then call setVm so that the layout's expressions and click handlers
 * have a model to read.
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
import co.meldalix.android.ui.club.editor.embedDialog.EditorEmbedDialogViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlTextArea;

import com.google.android.material.button.MaterialButton;

public abstract class DialogFragmentEditorEmbedBinding extends ViewDataBinding {
  @NonNull
  public final DlButton cancelButton;

  @NonNull
  public final MaterialButton clearUrlInputButton;

  @NonNull
  public final DlButton confirmButton;

  @NonNull
  public final DlTextArea urlInput;

  @Bindable
  protected EditorEmbedDialogViewModel mVm;

  protected DialogFragmentEditorEmbedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DlButton cancelButton, MaterialButton clearUrlInputButton,
      DlButton confirmButton, DlTextArea urlInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clearUrlInputButton = clearUrlInputButton;
    this.confirmButton = confirmButton;
    this.urlInput = urlInput;
  }

  /**
   * The implementation in DialogFragmentEditorEmbedBindingImpl stores the model, marks it dirty,
   * announces the change and requests a rebind.
   */
  public abstract void setVm(@Nullable EditorEmbedDialogViewModel vm);

  @Nullable
  public EditorEmbedDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogFragmentEditorEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentEditorEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout parameters for the inflated root even if
    // attachToRoot is false.
    return ViewDataBinding.<DialogFragmentEditorEmbedBinding>inflateInternal(inflater, R.layout.dialog_fragment_editor_embed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentEditorEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentEditorEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is forced to false.
    return ViewDataBinding.<DialogFragmentEditorEmbedBinding>inflateInternal(inflater, R.layout.dialog_fragment_editor_embed, null, false, component);
  }

  public static DialogFragmentEditorEmbedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentEditorEmbedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects the binding that the base lookup builds for this view before it is
    // cast here.
    return (DialogFragmentEditorEmbedBinding)bind(component, view, R.layout.dialog_fragment_editor_embed);
  }
}
