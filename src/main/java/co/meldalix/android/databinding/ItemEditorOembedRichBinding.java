/*
 * Provides a typed binding for the item_editor_oembed_rich layout. It holds a delete button, a
 * highlight view and two FrameLayout containers, one named for a fixed ratio and one for
 * wrap-content sizing. It also holds bindable EditorHomeViewModel and EditorItem.OEmbedRich
 * variables whose setters are abstract. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_editor_oembed_rich,
 * using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;

import com.google.android.material.button.MaterialButton;

public abstract class ItemEditorOembedRichBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final View highlightLayout;

  /**
   * Exposed as a public final field so calling code can reach this container directly, for example
   * to add child views.
   */
  @NonNull
  public final FrameLayout webViewContainerFixedRatio;

  @NonNull
  public final FrameLayout webViewContainerWrapContent;

  @Bindable
  protected EditorHomeViewModel mVm;

  /**
   * Held for getItem; the value is assigned by the concrete setItem.
   */
  @Bindable
  protected EditorItem.OEmbedRich mItem;

  /**
   * Receives views already found in the inflated tree, plus the count of observable fields the
   * base class tracks for change callbacks.
   */
  protected ItemEditorOembedRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton deleteButton, View highlightLayout, FrameLayout webViewContainerFixedRatio,
      FrameLayout webViewContainerWrapContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.highlightLayout = highlightLayout;
    this.webViewContainerFixedRatio = webViewContainerFixedRatio;
    this.webViewContainerWrapContent = webViewContainerWrapContent;
  }

  public abstract void setVm(@Nullable EditorHomeViewModel vm);

  @Nullable
  public EditorHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable EditorItem.OEmbedRich item);

  @Nullable
  public EditorItem.OEmbedRich getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditorOembedRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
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
  public static ItemEditorOembedRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ItemEditorOembedRichBinding>inflateInternal(inflater, R.layout.item_editor_oembed_rich, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEditorOembedRichBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemEditorOembedRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root view gets no parent-derived layout parameters until
    // attached.
    return ViewDataBinding.<ItemEditorOembedRichBinding>inflateInternal(inflater, R.layout.item_editor_oembed_rich, null, false, bindingComponent);
  }

  @NonNull
  public static ItemEditorOembedRichBinding bind(@NonNull View view) {
    // Uses the default component, the same as calling the two-argument bind with it.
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
  public static ItemEditorOembedRichBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from item_editor_oembed_rich; bind reuses or creates
    // the binding for that view.
    return (ItemEditorOembedRichBinding)bind(bindingComponent, view, R.layout.item_editor_oembed_rich);
  }
}
