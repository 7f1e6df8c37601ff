/*
 * Declares the binding contract for a reply row in a club post's comment list. Its views are
 * public final fields, so row code can reach the author profile, comment text, timestamp, media
 * and sticker images, like area and the reply and options buttons without lookups. It keeps a
 * bindable view model and Reply item that a concrete subclass assigns through the abstract
 * setters. Its static inflate and bind helpers all target the item_post_detail_comment_list_reply
 * layout, with overloads that take either the default binding component or an explicit one.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.ui.club.post.ClubPostDetailViewModel;
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem;

public abstract class ItemPostDetailCommentListReplyBinding extends ViewDataBinding {
    /**
     * Each view field is set once from the matching constructor argument and never replaced, so a
     * held reference stays valid for the whole life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @NonNull
    public final co.meldalix.android.ui.component.VlumClubMemberProfileView authorProfile;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clubOwnerProfile;
    @NonNull
    public final co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView commentContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView createdAt;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemPostCommentDotSeparator;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat likeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mediaImageView;
    @NonNull
    public final com.google.android.material.button.MaterialButton optionsButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton replyButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView stickerImageView;
    /**
     * Written by the subclass's setVm and returned by getVm; it is null until set.
     */
    @Bindable
    protected ClubPostDetailViewModel mVm;
    /**
     * Holds the Reply shown in this row; getItem returns whatever was last set, including null.
     */
    @Bindable
    protected ClubPostDetailCommentListItem.Reply mItem;

    protected ItemPostDetailCommentListReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , co.meldalix.android.ui.component.VlumClubMemberProfileView authorProfile
        , androidx.appcompat.widget.AppCompatImageView clubOwnerProfile
        , co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView commentContent
        , androidx.appcompat.widget.AppCompatTextView createdAt
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView itemPostCommentDotSeparator
        , androidx.appcompat.widget.LinearLayoutCompat likeLayout
        , androidx.appcompat.widget.AppCompatImageView mediaImageView
        , com.google.android.material.button.MaterialButton optionsButton
        , com.google.android.material.button.MaterialButton replyButton
        , androidx.appcompat.widget.AppCompatImageView stickerImageView
    ) {
        // Passes the local field count to ViewDataBinding, which uses it for its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.authorProfile = authorProfile;
        this.clubOwnerProfile = clubOwnerProfile;
        this.commentContent = commentContent;
        this.createdAt = createdAt;
        this.divider = divider;
        this.itemPostCommentDotSeparator = itemPostCommentDotSeparator;
        this.likeLayout = likeLayout;
        this.mediaImageView = mediaImageView;
        this.optionsButton = optionsButton;
        this.replyButton = replyButton;
        this.stickerImageView = stickerImageView;
    }
    /**
     * Abstract so that the concrete class can record dirty state and request a rebind when the
     * view model changes.
     */
    public abstract void setVm(@Nullable ClubPostDetailViewModel Vm);
    @Nullable
    public ClubPostDetailViewModel getVm() {
        return mVm;
    }
    /**
     * Like setVm, the concrete class decides which views refresh when a new Reply arrives.
     */
    public abstract void setItem(@Nullable ClubPostDetailCommentListItem.Reply Item);
    @Nullable
    public ClubPostDetailCommentListItem.Reply getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPostDetailCommentListReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Relies on the default binding component. When attachToRoot is false, the parent only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static ItemPostDetailCommentListReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPostDetailCommentListReplyBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_comment_list_reply, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPostDetailCommentListReplyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static ItemPostDetailCommentListReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root element's layout_ attributes are
        // not applied until the view is added to a container.
        return androidx.databinding.ViewDataBinding.<ItemPostDetailCommentListReplyBinding>inflateInternal(inflater, co.meldalix.android.R.layout.item_post_detail_comment_list_reply, null, false, component);
    }
    @NonNull
    public static ItemPostDetailCommentListReplyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static ItemPostDetailCommentListReplyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from the reply layout and casts the result to this type.
        return (ItemPostDetailCommentListReplyBinding)bind(component, view, co.meldalix.android.R.layout.item_post_detail_comment_list_reply);
    }
}
