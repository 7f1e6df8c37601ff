/*
 * Declares the binding for an editor title row. It holds the edit field from item_editor_title and
 * the bindable view-model and title-item fields, and provides static entry points that inflate the
 * layout or bind an existing view. setVm and setItem are left to a subclass, and getVm and getItem
 * simply return whatever those setters last stored.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;

public abstract class ItemEditorTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText input;

  @Bindable
  protected EditorHomeViewModel mVm;

  @Bindable
  protected EditorItem.Title mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; it passes
   * straight to ViewDataBinding, and input is assigned once here.
   */
  protected ItemEditorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  public abstract void setVm(@Nullable EditorHomeViewModel vm);

  @Nullable
  public EditorHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable EditorItem.Title item);

  @Nullable
  public EditorItem.Title getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and then
    // reach the deprecated overloads, which call inflateInternal with R.layout.item_editor_title.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditorTitleBinding>inflateInternal(inflater, R.layout.item_editor_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<ItemEditorTitleBinding>inflateInternal(inflater, R.layout.item_editor_title, null, false, component);
  }

  public static ItemEditorTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is asked for the binding of R.layout.item_editor_title on this view, and its result is
    // cast to this type.
    return (ItemEditorTitleBinding)bind(component, view, R.layout.item_editor_title);
  }
}
