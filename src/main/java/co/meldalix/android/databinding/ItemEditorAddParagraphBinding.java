/*
 * Declares the data-bound row for the editor's add-paragraph entry: it has no named views, only
 * two bindable variables, the editor view model and an AddParagraph item. Every inflate and bind
 * overload resolves through ViewDataBinding for layout item_editor_add_paragraph, and the concrete
 * subclass supplies the setters.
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
import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;

public abstract class ItemEditorAddParagraphBinding extends ViewDataBinding {
  /**
   * The subclass's click handler reads this when the row is tapped; no view reads it during a
   * rebind.
   */
  @Bindable
  protected EditorHomeViewModel mVm;

  /**
   * Only stored; the subclass setter neither sets a dirty bit nor requests a rebind for it.
   */
  @Bindable
  protected EditorItem.AddParagraph mItem;

  protected ItemEditorAddParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable EditorHomeViewModel vm);

  @Nullable
  public EditorHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable EditorItem.AddParagraph item);

  @Nullable
  public EditorItem.AddParagraph getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditorAddParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component to the four-argument form, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorAddParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditorAddParagraphBinding>inflateInternal(inflater, R.layout.item_editor_add_paragraph, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorAddParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorAddParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row is returned unattached.
    return ViewDataBinding.<ItemEditorAddParagraphBinding>inflateInternal(inflater, R.layout.item_editor_add_paragraph, null, false, component);
  }

  @NonNull
  public static ItemEditorAddParagraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorAddParagraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_editor_add_paragraph, so the binding
    // created for it is of this type.
    return (ItemEditorAddParagraphBinding)bind(component, view, R.layout.item_editor_add_paragraph);
  }
}
