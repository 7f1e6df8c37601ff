/*
 * Declares the binding type for the uploaded-image editor item layout. It holds the delete button,
 * image and root layout views plus the bindable vm and item, and leaves setVm and setItem to the
 * implementing class. The static inflate and bind methods load or attach layout
 * item_editor_uploaded_image and return a binding for it.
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

public abstract class ItemEditorUploadedImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected EditorHomeViewModel mVm;

  @Bindable
  protected EditorItem.UploadedImage mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views arrive already located.
   */
  protected ItemEditorUploadedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton deleteButton, AppCompatImageView imageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; getVm returns the
   * stored field as is.
   */
  public abstract void setVm(@Nullable EditorHomeViewModel vm);

  @Nullable
  public EditorHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable EditorItem.UploadedImage item);

  @Nullable
  public EditorItem.UploadedImage getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; the deprecated overloads take one explicitly.
   */
  @NonNull
  public static ItemEditorUploadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorUploadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditorUploadedImageBinding>inflateInternal(inflater, R.layout.item_editor_uploaded_image, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemEditorUploadedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorUploadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditorUploadedImageBinding>inflateInternal(inflater, R.layout.item_editor_uploaded_image, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemEditorUploadedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorUploadedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemEditorUploadedImageBinding)bind(component, view, R.layout.item_editor_uploaded_image);
  }
}
