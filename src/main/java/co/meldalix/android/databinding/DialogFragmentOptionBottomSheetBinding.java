/*
 * Exposes the options RecyclerView of the dialog_fragment_option_bottom_sheet layout and provides
 * static factories for a binding over it. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to their deprecated counterparts. Those counterparts do
 * the work through ViewDataBinding.inflateInternal or the inherited bind.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFragmentOptionBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView options;

    protected DialogFragmentOptionBottomSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView options) {
        super(_bindingComponent, _root, _localFieldCount);
        this.options = options;
    }

    @NonNull
    public static DialogFragmentOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<DialogFragmentOptionBottomSheetBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_option_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing no parent and false leaves the inflated view detached, and it gets no layout
        // parameters from a parent.
        return ViewDataBinding.<DialogFragmentOptionBottomSheetBinding>inflateInternal(inflater, co.meldalix.android.R.layout.dialog_fragment_option_bottom_sheet, null, false, component);
    }
    @NonNull
    public static DialogFragmentOptionBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentOptionBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is passed along with the view and the result is cast to this type, so the
        // view should be the root of that layout.
        return (DialogFragmentOptionBottomSheetBinding)bind(component, view, co.meldalix.android.R.layout.dialog_fragment_option_bottom_sheet);
    }
}
