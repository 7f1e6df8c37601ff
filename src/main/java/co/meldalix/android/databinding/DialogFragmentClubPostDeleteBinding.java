/*
 * Declares the view fields and view-model slot for the club post delete dialog layout, plus static
 * helpers that inflate that layout or bind an existing view and return the binding typed as this
 * class. The concrete subclass supplies setVm and the binding logic. Every helper passes the
 * layout id dialog_fragment_club_post_delete to ViewDataBinding, which builds the binding instance
 * for it. The overloads without a component argument use DataBindingUtil's default component.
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

public abstract class DialogFragmentClubPostDeleteBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView body;
    @NonNull
    public final co.meldalix.android.ui.component.DlButton cancelButton;
    @NonNull
    public final co.meldalix.android.ui.component.DlButton deleteButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Kept here so getVm can return it; only setVm in the subclass assigns it, and it may be null.
     */
    @Bindable
    protected co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the four views
     * arrive already found and are stored unchanged.
     */
    protected DialogFragmentClubPostDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView body
        , co.meldalix.android.ui.component.DlButton cancelButton
        , co.meldalix.android.ui.component.DlButton deleteButton
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.title = title;
    }

    /**
     * The subclass stores the view model, marks it dirty and requests a rebind.
     */
    public abstract void setVm(@Nullable co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel vm);
    @Nullable
    public co.meldalix.android.ui.club.post.delete.ClubPostDeleteDialogViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogFragmentClubPostDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers without a custom component use
        // this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentClubPostDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true the inflated layout is added to root.
        return ViewDataBinding.<DialogFragmentClubPostDeleteBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_club_post_delete, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentClubPostDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is not in any view
        // hierarchy yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentClubPostDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentClubPostDeleteBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_club_post_delete, null, false, component);
    }

    public static DialogFragmentClubPostDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentClubPostDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is the post delete dialog layout named here.
        return (DialogFragmentClubPostDeleteBinding)bind(component, view, co.meldalix.android.R.layout.dialog_fragment_club_post_delete);
    }
}
