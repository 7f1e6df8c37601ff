/*
 * Declares the binding contract for a "load previous comments" row of a club post's comment list.
 * It holds public references to the row's divider and progress bar, the bindable view model and
 * LoadPrev item that a concrete subclass sets, and static helpers that inflate or bind the
 * item_post_detail_comment_list_load_prev layout. The setters are abstract so the subclass can
 * record dirty state and schedule a rebind. The getters return the last stored value, which may be
 * null.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPostDetailCommentListLoadPrevBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @Bindable
    protected co.meldalix.android.ui.club.post.ClubPostDetailViewModel mVm;
    @Bindable
    protected co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadPrev mItem;

    protected ItemPostDetailCommentListLoadPrevBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.ProgressBar progressBar
    ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.progressBar = progressBar;
    }
    public abstract void setVm(@Nullable co.meldalix.android.ui.club.post.ClubPostDetailViewModel Vm);
    @Nullable
    public co.meldalix.android.ui.club.post.ClubPostDetailViewModel getVm() {
        return mVm;
    }
    public abstract void setItem(@Nullable co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadPrev Item);
    @Nullable
    public co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem.LoadPrev getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPostDetailCommentListLoadPrevBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, root only supplies
        // layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static ItemPostDetailCommentListLoadPrevBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPostDetailCommentListLoadPrevBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_comment_list_load_prev, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPostDetailCommentListLoadPrevBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static ItemPostDetailCommentListLoadPrevBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ attributes on the root element have no container to resolve
        // against, so they are not applied.
        return androidx.databinding.ViewDataBinding.<ItemPostDetailCommentListLoadPrevBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_comment_list_load_prev, null, false, component);
    }
    @NonNull
    public static ItemPostDetailCommentListLoadPrevBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static ItemPostDetailCommentListLoadPrevBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (ItemPostDetailCommentListLoadPrevBinding)bind(component, view, co.meldalix.android.R.layout.item_post_detail_comment_list_load_prev);
    }
}
