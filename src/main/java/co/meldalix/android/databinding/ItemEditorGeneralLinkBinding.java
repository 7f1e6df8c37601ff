/*
 * Exposes the item_editor_general_link layout as a typed binding. Three views are kept as public
 * final fields. Two bindable variables, an EditorHomeViewModel and an EditorItem.GeneralLink, are
 * stored in protected fields, and their setters are left abstract for the concrete binding. Each
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_editor_general_link, so callers get the binding that data binding creates for
 * that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemEditorGeneralLinkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final View highlightLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Written by setVm in the concrete binding, which also marks the binding dirty and requests a
   * rebind; getVm only reads it back.
   */
  @Bindable
  protected EditorHomeViewModel mVm;

  @Bindable
  protected EditorItem.GeneralLink mItem;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observable slots to track for change callbacks.
   */
  protected ItemEditorGeneralLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton deleteButton, View highlightLayout, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.highlightLayout = highlightLayout;
    this.imageView = imageView;
  }

  public abstract void setVm(@Nullable EditorHomeViewModel vm);

  @Nullable
  public EditorHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable EditorItem.GeneralLink item);

  @Nullable
  public EditorItem.GeneralLink getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditorGeneralLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @param bindingComponent a reference to an instance of DataBindingComponent
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemEditorGeneralLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemEditorGeneralLinkBinding>inflateInternal(inflater, R.layout.item_editor_general_link, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEditorGeneralLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @param bindingComponent a reference to an instance of DataBindingComponent
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemEditorGeneralLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the layout's root view gets no parent-derived layout parameters
    // until it is attached somewhere.
    return ViewDataBinding.<ItemEditorGeneralLinkBinding>inflateInternal(inflater, R.layout.item_editor_general_link, null, false, bindingComponent);
  }

  @NonNull
  public static ItemEditorGeneralLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @param bindingComponent a reference to an instance of DataBindingComponent
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemEditorGeneralLinkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from item_editor_general_link; bind looks up
    // or creates the binding for that view and layout.
    return (ItemEditorGeneralLinkBinding)bind(bindingComponent, view, R.layout.item_editor_general_link);
  }
}
