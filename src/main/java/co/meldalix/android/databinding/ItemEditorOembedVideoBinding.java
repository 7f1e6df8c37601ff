/*
 * Declares the views and bindable variables of the video embed editor row, and the static ways to
 * inflate it or attach it to an existing view. It holds final references to the delete button,
 * highlight view, thumbnail image and web view container, plus the item and view model fields.
 * setItem and setVm stay abstract, so a subclass decides how a new value marks the row for redraw.
 * Every factory resolves to the same layout resource and differs only in parent, attach flag and
 * binding component.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.editor.EditorHomeViewModel;
import co.meldalix.android.ui.model.club.editor.EditorItem;

public abstract class ItemEditorOembedVideoBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton deleteButton;
    @NonNull
    public final android.view.View highlightLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnailImageView;
    @NonNull
    public final android.widget.FrameLayout webViewContainer;
    // variables
    @Bindable
    protected EditorItem.OEmbedVideo mItem;
    @Bindable
    protected EditorHomeViewModel mVm;

    protected ItemEditorOembedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton deleteButton
        , android.view.View highlightLayout
        , androidx.appcompat.widget.AppCompatImageView thumbnailImageView
        , android.widget.FrameLayout webViewContainer
        ) {
        // _localFieldCount tells the base class how many observable slots to reserve for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.highlightLayout = highlightLayout;
        this.thumbnailImageView = thumbnailImageView;
        this.webViewContainer = webViewContainer;
    }
    public abstract void setItem(@Nullable EditorItem.OEmbedVideo Item);
    @Nullable
    public EditorHomeViewModel getVm() {
        return mVm;
    }
    public abstract void setVm(@Nullable EditorHomeViewModel Vm);
    @Nullable
    public EditorItem.OEmbedVideo getItem() {
        return mItem;
    }
    @NonNull
    public static ItemEditorOembedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; when attachToRoot is true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorOembedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemEditorOembedVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_editor_oembed_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEditorOembedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorOembedVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // container itself.
        return (ItemEditorOembedVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_editor_oembed_video, null, false, bindingComponent);
    }
    @NonNull
    public static ItemEditorOembedVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditorOembedVideoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that already exists instead of inflating a new one; the layout id tells the
        // lookup which binding class to build.
        return (ItemEditorOembedVideoBinding)bind(bindingComponent, view, R.layout.item_editor_oembed_video);
    }
}
