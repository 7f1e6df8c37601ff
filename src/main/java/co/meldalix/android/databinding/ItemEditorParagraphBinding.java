/*
 * Declares the paragraph editor row's single DlEditText together with its item and view model
 * variables, and offers static factories that inflate item_editor_paragraph or bind a view already
 * built from it. setItem and setVm are abstract, so what a new value triggers is left to a
 * subclass. The getters only return the stored fields, which stay null until set.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.component.DlEditText;
import co.meldalix.android.ui.model.club.editor.EditorItem;

public abstract class ItemEditorParagraphBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final DlEditText input;
    // variables
    @Bindable
    protected EditorItem.Paragraph mItem;
    @Bindable
    protected EditorHomeViewModel mVm;

    protected ItemEditorParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DlEditText input
        ) {
        // _localFieldCount sets how many observable slots the base class keeps for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }
    public abstract void setItem(@Nullable EditorItem.Paragraph Item);
    @Nullable
    public EditorItem.Paragraph getItem() {
        return mItem;
    }
    public abstract void setVm(@Nullable EditorHomeViewModel Vm);
    @Nullable
    public EditorHomeViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemEditorParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemEditorParagraphBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_editor_paragraph, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEditorParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the row is created detached and the caller
        // must add it to a container.
        return (ItemEditorParagraphBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_editor_paragraph, null, false, bindingComponent);
    }
    @NonNull
    public static ItemEditorParagraphBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorParagraphBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for an already inflated view rather than creating one; the layout id
        // selects which binding class is produced.
        return (ItemEditorParagraphBinding)bind(bindingComponent, view, R.layout.item_editor_paragraph);
    }
}
