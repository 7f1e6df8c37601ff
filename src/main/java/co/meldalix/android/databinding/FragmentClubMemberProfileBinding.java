/*
 * Declares the typed handle for the club member profile layout. Public final fields hold each
 * named view, mVm holds the bound view model, and static inflate and bind methods produce an
 * instance from a LayoutInflater or an existing root view. A subclass passes the views in through
 * the constructor and implements setVm, which stores mVm and refreshes the views.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.memberProfile.ClubMemberProfileViewModel;
import co.meldalix.android.ui.component.DlButton;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentClubMemberProfileBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final DlButton clubMemberProfileConfigButton;

    @NonNull
    public final AppCompatTextView joinedDateLabel;

    @NonNull
    public final AppCompatTextView joinedDateText;

    @NonNull
    public final AppCompatTextView nicknameLabel;

    @NonNull
    public final AppCompatTextView nicknameText;

    @NonNull
    public final AppCompatTextView postCountLabel;

    @NonNull
    public final ConstraintLayout profileContentLayout;

    @NonNull
    public final AppCompatImageView profileImageView;

    @NonNull
    public final ConstraintLayout profileInfoLayout;

    @NonNull
    public final AppCompatTextView statusLabel;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView subscriptionLabel;

    @NonNull
    public final AppCompatTextView subscriptionText;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final DlButton verifiedUserConfigButton;

    @NonNull
    public final Barrier verticalBarrier;

    /**
     * Null until setVm runs, and getVm returns it as stored.
     */
    @Bindable
    protected ClubMemberProfileViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve, and the views
     * must be passed in exactly the parameter order because each is assigned positionally to its
     * field.
     */
    protected FragmentClubMemberProfileBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton backButton, DlButton clubMemberProfileConfigButton,
        AppCompatTextView joinedDateLabel, AppCompatTextView joinedDateText,
        AppCompatTextView nicknameLabel, AppCompatTextView nicknameText,
        AppCompatTextView postCountLabel, ConstraintLayout profileContentLayout,
        AppCompatImageView profileImageView, ConstraintLayout profileInfoLayout,
        AppCompatTextView statusLabel, AppCompatTextView statusText,
        AppCompatTextView subscriptionLabel, AppCompatTextView subscriptionText,
        ConstraintLayout toolbarLayout, DlButton verifiedUserConfigButton,
        Barrier verticalBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clubMemberProfileConfigButton = clubMemberProfileConfigButton;
        this.joinedDateLabel = joinedDateLabel;
        this.joinedDateText = joinedDateText;
        this.nicknameLabel = nicknameLabel;
        this.nicknameText = nicknameText;
        this.postCountLabel = postCountLabel;
        this.profileContentLayout = profileContentLayout;
        this.profileImageView = profileImageView;
        this.profileInfoLayout = profileInfoLayout;
        this.statusLabel = statusLabel;
        this.statusText = statusText;
        this.subscriptionLabel = subscriptionLabel;
        this.subscriptionText = subscriptionText;
        this.toolbarLayout = toolbarLayout;
        this.verifiedUserConfigButton = verifiedUserConfigButton;
        this.verticalBarrier = verticalBarrier;
    }

    /**
     * FragmentClubMemberProfileBindingImpl stores the model, marks it dirty and schedules a
     * rebind, and passing null leaves the bound views with empty texts and hidden toggled views.
     */
    public abstract void setVm(@Nullable ClubMemberProfileViewModel vm);

    @Nullable
    public ClubMemberProfileViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentClubMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only supplies layout params and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClubMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_club_member_profile and returns the binding
        // created for that layout.
        return ViewDataBinding.<FragmentClubMemberProfileBinding>inflateInternal(inflater, R.layout.fragment_club_member_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClubMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClubMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing no parent means the layout root's params are not resolved against a container
        // and the view stays detached.
        return ViewDataBinding.<FragmentClubMemberProfileBinding>inflateInternal(inflater, R.layout.fragment_club_member_profile, null, false, component);
    }

    @NonNull
    public static FragmentClubMemberProfileBinding bind(@NonNull View view) {
        // view must be the root of a fragment_club_member_profile layout, since the result is cast
        // to this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClubMemberProfileBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentClubMemberProfileBinding)bind(component, view, R.layout.fragment_club_member_profile);
    }
}
