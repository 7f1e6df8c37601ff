/*
 * Presents the item_editor_media_file layout as a typed binding. It holds four views, among them a
 * ConstraintLayout, and bindable EditorHomeViewModel and EditorItem.MediaFile variables whose
 * setters the concrete binding supplies. The inflate and bind factories reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind against R.layout.item_editor_media_file.
 * They fill in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;

import com.google.android.material.button.MaterialButton;

public abstract class ItemEditorMediaFileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final View highlightLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected EditorHomeViewModel mVm;

  /**
   * Stored here and read by getItem; the concrete setItem also marks the item bit dirty and
   * requests a rebind.
   */
  @Bindable
  protected EditorItem.MediaFile mItem;

  /**
   * The subclass passes the views it found and the number of observable slots; its implementation
   * passes 1, for the item's uiState.
   */
  protected ItemEditorMediaFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton deleteButton, View highlightLayout, AppCompatImageView imageView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.highlightLayout = highlightLayout;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable EditorHomeViewModel vm);

  @Nullable
  public EditorHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable EditorItem.MediaFile item);

  @Nullable
  public EditorItem.MediaFile getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditorMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the four-argument form given the default component.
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
  public static ItemEditorMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new tree is added to root or root only lends its layout
    // parameters.
    return ViewDataBinding.<ItemEditorMediaFileBinding>inflateInternal(inflater, R.layout.item_editor_media_file, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEditorMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemEditorMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is inflated detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemEditorMediaFileBinding>inflateInternal(inflater, R.layout.item_editor_media_file, null, false, bindingComponent);
  }

  @NonNull
  public static ItemEditorMediaFileBinding bind(@NonNull View view) {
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
  public static ItemEditorMediaFileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only for a view inflated from item_editor_media_file; the result is cast to this type.
    return (ItemEditorMediaFileBinding)bind(bindingComponent, view, R.layout.item_editor_media_file);
  }
}
