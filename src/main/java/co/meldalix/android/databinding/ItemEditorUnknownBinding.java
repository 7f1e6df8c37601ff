/*
 * Declares the binding for an editor row showing an EditorItem.Unknown entry. It exposes a delete
 * MaterialButton and an AppCompatImageView from item_editor_unknown, together with bindable
 * view-model and item fields. Static helpers inflate the layout or bind an existing view. setVm
 * and setItem are left abstract, and the getters return only what a subclass stored through them.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;

import com.google.android.material.button.MaterialButton;

public abstract class ItemEditorUnknownBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected EditorHomeViewModel mVm;

  @Bindable
  protected EditorItem.Unknown mItem;

  /**
   * Both view references are fixed here for the life of the binding; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ItemEditorUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton deleteButton, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.imageView = imageView;
  }

  public abstract void setVm(@Nullable EditorHomeViewModel vm);

  @Nullable
  public EditorHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable EditorItem.Unknown item);

  @Nullable
  public EditorItem.Unknown getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditorUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), then defers to the overload that passes
    // R.layout.item_editor_unknown to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditorUnknownBinding>inflateInternal(inflater, R.layout.item_editor_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component fallback for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is inflated detached, and the caller must place it in
    // a hierarchy.
    return ViewDataBinding.<ItemEditorUnknownBinding>inflateInternal(inflater, R.layout.item_editor_unknown, null, false, component);
  }

  public static ItemEditorUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is asked for the binding of R.layout.item_editor_unknown on this view, and the result
    // is cast to this type.
    return (ItemEditorUnknownBinding)bind(component, view, R.layout.item_editor_unknown);
  }
}
