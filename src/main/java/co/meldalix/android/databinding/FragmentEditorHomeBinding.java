/*
 * Declares the view references and bindable variables for the editor home layout, plus the static
 * factories that inflate or bind it. A subclass constructor hands in fourteen views, which are
 * stored as public final fields. The UI state StateFlow and the intent listener sit in protected
 * fields, and a subclass implements their setters. Every factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_editor_home. The overloads
 * without a component parameter pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentEditorHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton addMediaButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boardSelectLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView boardSelectLayoutIcon;

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton embedButton;

    @NonNull
    public final android.view.View imeBackgroundLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat isNoticeCheckboxLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    @NonNull
    public final co.meldalix.android.ui.component.DlButton submitButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tutorialImageView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tutorialLayout;

    /**
     * Flow of screen state that the layout reads; getUiState returns this field as last stored, or
     * null before any assignment.
     */
    @Bindable
    protected kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState> mUiState;

    /**
     * Receiver the layout hands UI intents to; getUiIntentListener returns it, or null before it
     * is set.
     */
    @Bindable
    protected co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener mUiIntentListener;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; each
     * view argument is stored unchanged in the field of the same name.
     */
    protected FragmentEditorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton addMediaButton,
        androidx.constraintlayout.widget.ConstraintLayout boardSelectLayout,
        androidx.appcompat.widget.AppCompatImageView boardSelectLayoutIcon,
        com.google.android.material.button.MaterialButton cancelButton,
        androidx.constraintlayout.widget.ConstraintLayout controlLayout,
        com.google.android.material.button.MaterialButton embedButton,
        android.view.View imeBackgroundLayout,
        androidx.appcompat.widget.LinearLayoutCompat isNoticeCheckboxLayout,
        androidx.recyclerview.widget.RecyclerView itemList,
        co.meldalix.android.ui.component.DlButton submitButton,
        androidx.constraintlayout.widget.ConstraintLayout toolbarLayout,
        androidx.appcompat.widget.AppCompatTextView toolbarTitle,
        androidx.appcompat.widget.AppCompatImageView tutorialImageView,
        androidx.constraintlayout.widget.ConstraintLayout tutorialLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMediaButton = addMediaButton;
        this.boardSelectLayout = boardSelectLayout;
        this.boardSelectLayoutIcon = boardSelectLayoutIcon;
        this.cancelButton = cancelButton;
        this.controlLayout = controlLayout;
        this.embedButton = embedButton;
        this.imeBackgroundLayout = imeBackgroundLayout;
        this.isNoticeCheckboxLayout = isNoticeCheckboxLayout;
        this.itemList = itemList;
        this.submitButton = submitButton;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.tutorialImageView = tutorialImageView;
        this.tutorialLayout = tutorialLayout;
    }

    /**
     * Abstract so the subclass can record the new flow and schedule a rebind; the getter below
     * only returns the stored field.
     */
    public abstract void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState> uiState);
    @Nullable
    public kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState> getUiState() {
        return mUiState;
    }

    public abstract void setUiIntentListener(@Nullable co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener uiIntentListener);
    @Nullable
    public co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener getUiIntentListener() {
        return mUiIntentListener;
    }

    @NonNull
    public static FragmentEditorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditorHomeBinding>inflateInternal(inflater, R.layout.fragment_editor_home, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static FragmentEditorHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditorHomeBinding>inflateInternal(inflater, R.layout.fragment_editor_home, null, false, component);
    }
    /**
     * Binds a view that was already inflated from fragment_editor_home, using the default binding
     * component.
     */
    public static FragmentEditorHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditorHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditorHomeBinding)bind(component, view, R.layout.fragment_editor_home);
    }
}
