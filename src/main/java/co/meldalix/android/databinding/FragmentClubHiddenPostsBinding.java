/*
 * Declares the typed binding for the fragment_club_hidden_posts layout. Five view references
 * supplied by a subclass constructor are stored in public final fields. The bindable view model
 * lives in mVm, filled by the subclass setter and read by getVm. Static factories inflate the
 * layout or attach to an existing root view of it. Each non-deprecated factory forwards
 * DataBindingUtil's default component to its deprecated overload, and those overloads call
 * ViewDataBinding with the layout id.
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

public abstract class FragmentClubHiddenPostsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView postList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
    /**
     * Null until the subclass setVm runs; getVm returns it unchanged.
     */
    @Bindable
    protected co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel mVm;

    /**
     * _localFieldCount goes straight to the base class; the views are stored exactly as passed in.
     */
    protected FragmentClubHiddenPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton backButton,
        androidx.recyclerview.widget.RecyclerView postList,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        androidx.constraintlayout.widget.ConstraintLayout toolbarLayout,
        androidx.appcompat.widget.AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.postList = postList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setVm(@Nullable co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel vm);

    @Nullable
    public co.meldalix.android.ui.club.hiddenPosts.ClubHiddenPostsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentClubHiddenPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClubHiddenPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; root may be null, in
        // which case the layout is inflated standalone.
        return ViewDataBinding.<FragmentClubHiddenPostsBinding>inflateInternal(inflater, co.meldalix.android.R.layout.fragment_club_hidden_posts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClubHiddenPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClubHiddenPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflating with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentClubHiddenPostsBinding>inflateInternal(inflater, co.meldalix.android.R.layout.fragment_club_hidden_posts, null, false, component);
    }

    @NonNull
    public static FragmentClubHiddenPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClubHiddenPostsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding resolves for this view and layout id to this
        // class; the view is expected to be the root of that layout.
        return (FragmentClubHiddenPostsBinding)bind(component, view, co.meldalix.android.R.layout.fragment_club_hidden_posts);
    }
}
