/*
 * Declares the public view fields and the two bindable variables of the club setting home layout:
 * a StateFlow of ui state and a ui intent listener. It also provides static factories that inflate
 * that layout, or bind an existing view of it, into an instance of this type. The subclass
 * implements setUiState and setUiIntentListener, and these fill the protected fields that the
 * getters here return. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the variant that takes one.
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

public abstract class FragmentClubSettingHomeBinding extends ViewDataBinding {

    /**
     * The view fields are final and are assigned once, in the constructor, from views the subclass
     * has already located.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton backButton;
    @NonNull
    public final co.meldalix.android.ui.component.DlMenuView clubInfoConfigMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView clubSettingHomeTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clubSettingHomeToolbar;
    @NonNull
    public final co.meldalix.android.ui.component.DlMenuView hiddenPostsMenu;
    @NonNull
    public final co.meldalix.android.ui.component.DlMenuView leaveClubMenu;
    @NonNull
    public final co.meldalix.android.ui.component.DlMenuView notificationConfigMenu;
    @NonNull
    public final co.meldalix.android.ui.component.DlMenuView profileConfigMenu;
    /**
     * Holds the flow itself, not a snapshot. The subclass observes it so each new value can update
     * the views.
     */
    @Bindable
    protected kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState> mUiState;
    /**
     * Receives the menu and back button clicks. It may be null, in which case clicks are dropped.
     */
    @Bindable
    protected co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener mUiIntentListener;

    protected FragmentClubSettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton backButton,
        co.meldalix.android.ui.component.DlMenuView clubInfoConfigMenu,
        androidx.appcompat.widget.AppCompatTextView clubSettingHomeTitle,
        androidx.constraintlayout.widget.ConstraintLayout clubSettingHomeToolbar,
        co.meldalix.android.ui.component.DlMenuView hiddenPostsMenu,
        co.meldalix.android.ui.component.DlMenuView leaveClubMenu,
        co.meldalix.android.ui.component.DlMenuView notificationConfigMenu,
        co.meldalix.android.ui.component.DlMenuView profileConfigMenu) {
        // _localFieldCount sets how many observables this binding can register at once, one per
        // local field id.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clubInfoConfigMenu = clubInfoConfigMenu;
        this.clubSettingHomeTitle = clubSettingHomeTitle;
        this.clubSettingHomeToolbar = clubSettingHomeToolbar;
        this.hiddenPostsMenu = hiddenPostsMenu;
        this.leaveClubMenu = leaveClubMenu;
        this.notificationConfigMenu = notificationConfigMenu;
        this.profileConfigMenu = profileConfigMenu;
    }

    /**
     * The implementation registers the given flow for observation before storing it, so replacing
     * it or passing null stops updates from the previous flow.
     */
    public abstract void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState> UiState);

    @Nullable
    public kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState> getUiState() {
        return mUiState;
    }

    public abstract void setUiIntentListener(@Nullable co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener UiIntentListener);

    @Nullable
    public co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener getUiIntentListener() {
        return mUiIntentListener;
    }

    @NonNull
    public static FragmentClubSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClubSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout's root layout parameters are not
        // resolved against any parent, and the view is returned unattached.
        return (FragmentClubSettingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_club_setting_home, null, false, component);
    }

    @NonNull
    public static FragmentClubSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClubSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Either way, the binding
        // for the layout's root is returned.
        return (FragmentClubSettingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_club_setting_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClubSettingHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClubSettingHomeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view, and the
        // result is cast to this type.
        return (FragmentClubSettingHomeBinding)bind(component, view, R.layout.fragment_club_setting_home);
    }
}
