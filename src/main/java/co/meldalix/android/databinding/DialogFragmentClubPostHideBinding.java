/*
 * Declares the view fields and view-model slot for the club post hide dialog layout, along with
 * static helpers that inflate that layout or bind an existing view. The concrete subclass supplies
 * setVm and the binding logic. Every helper passes the layout id dialog_fragment_club_post_hide to
 * ViewDataBinding, and the overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class DialogFragmentClubPostHideBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView body;
    @NonNull
    public final co.meldalix.android.ui.component.DlButton cancelButton;
    @NonNull
    public final co.meldalix.android.ui.component.DlButton configButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Returned by getVm; assigned only through the subclass's setVm and may be null.
     */
    @Bindable
    protected co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * four views arrive already found.
     */
    protected DialogFragmentClubPostHideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView body
        , co.meldalix.android.ui.component.DlButton cancelButton
        , co.meldalix.android.ui.component.DlButton configButton
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.cancelButton = cancelButton;
        this.configButton = configButton;
        this.title = title;
    }

    /**
     * The subclass stores the view model, marks it dirty and requests a rebind that re-reads
     * titles, texts and button state.
     */
    public abstract void setVm(@Nullable co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel vm);
    @Nullable
    public co.meldalix.android.ui.club.post.config.ClubPostHideDialogViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogFragmentClubPostHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentClubPostHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root, following
        // LayoutInflater.
        return ViewDataBinding.<DialogFragmentClubPostHideBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_club_post_hide, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentClubPostHideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentClubPostHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentClubPostHideBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_club_post_hide, null, false, component);
    }

    public static DialogFragmentClubPostHideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentClubPostHideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the hide dialog layout named here.
        return (DialogFragmentClubPostHideBinding)bind(component, view, co.meldalix.android.R.layout.dialog_fragment_club_post_hide);
    }
}
