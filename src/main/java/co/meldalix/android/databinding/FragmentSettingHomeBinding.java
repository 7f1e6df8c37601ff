/*
 * Declares the view fields and bindable SettingHomeViewModel for fragment_setting_home, leaving
 * setVm to a subclass. The twelve fields cover the toolbar, the profile row, the menu items and a
 * ComposeView for the managed menu list, and each is fixed at construction. The static inflate and
 * bind overloads all resolve R.layout.fragment_setting_home through ViewDataBinding, with the
 * default binding component or one supplied by the caller.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlMenuView;
import co.meldalix.android.ui.setting.home.SettingHomeViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding base for fragment_setting_home: profile row, menus and the managed menu list.
 */
public abstract class FragmentSettingHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  /**
   * DlMenuView is a custom component from this app; the same type is used for the notification and
   * purchased-items menus.
   */
  @NonNull
  public final DlMenuView devToolsMenu;

  /**
   * Unlike the other menus this one is a plain LinearLayoutCompat, so it has no DlMenuView
   * behaviour.
   */
  @NonNull
  public final LinearLayoutCompat logoutMenu;

  /**
   * A ComposeView, so its content is set through Compose rather than through child views in the
   * layout.
   */
  @NonNull
  public final ComposeView managedMenuList;

  @NonNull
  public final DlMenuView notificationConfigMenu;

  @NonNull
  public final AppCompatImageView profileConfigImageView;

  @NonNull
  public final AppCompatImageView profileConfigMenuArrowIcon;

  @NonNull
  public final AppCompatTextView profileConfigMenuDesc;

  @NonNull
  public final AppCompatTextView profileNicknameTextView;

  @NonNull
  public final DlMenuView purchasedItemsMenu;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Shown beside the nickname; nothing in this class sets its visibility, which is left to the
   * subclass or its callers.
   */
  @NonNull
  public final AppCompatImageView verifiedProfileIcon;

  /**
   * Null until setVm is called, so getVm can return null.
   */
  @Bindable
  protected SettingHomeViewModel mVm;

  /**
   * Takes the twelve views in alphabetical order of field name, which must match the order used by
   * the subclass constructor.
   */
  protected FragmentSettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton backButton, DlMenuView devToolsMenu, LinearLayoutCompat logoutMenu, ComposeView managedMenuList, DlMenuView notificationConfigMenu, AppCompatImageView profileConfigImageView, AppCompatImageView profileConfigMenuArrowIcon, AppCompatTextView profileConfigMenuDesc, AppCompatTextView profileNicknameTextView, DlMenuView purchasedItemsMenu, AppCompatTextView toolbarTitle, AppCompatImageView verifiedProfileIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.devToolsMenu = devToolsMenu;
    this.logoutMenu = logoutMenu;
    this.managedMenuList = managedMenuList;
    this.notificationConfigMenu = notificationConfigMenu;
    this.profileConfigImageView = profileConfigImageView;
    this.profileConfigMenuArrowIcon = profileConfigMenuArrowIcon;
    this.profileConfigMenuDesc = profileConfigMenuDesc;
    this.profileNicknameTextView = profileNicknameTextView;
    this.purchasedItemsMenu = purchasedItemsMenu;
    this.toolbarTitle = toolbarTitle;
    this.verifiedProfileIcon = verifiedProfileIcon;
  }

  /**
   * The subclass stores the model in mVm and queues a rebind.
   */
  public abstract void setVm(@Nullable SettingHomeViewModel vm);

  @Nullable
  public SettingHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentSettingHomeBinding>inflateInternal(inflater, R.layout.fragment_setting_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<FragmentSettingHomeBinding>inflateInternal(inflater, R.layout.fragment_setting_home, null, false, component);
  }

  public static FragmentSettingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_setting_home.
    return (FragmentSettingHomeBinding)bind(component, view, R.layout.fragment_setting_home);
  }
}
