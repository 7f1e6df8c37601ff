/*
 * Declares the AR model list item binding: the views it exposes, three bindable variables (a
 * camera view model, the list item and its UI state) and static factories. Every inflate and bind
 * overload reaches ViewDataBinding.inflateInternal or bind with the item_ar_model_list layout.
 * Overloads that take no component pass DataBindingUtil's default component. Subclasses implement
 * the three setters and fill mVm, mItem and mUiState, which the getters return.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meldalix.android.R;
import co.meldalix.android.ui.camera.CameraViewModel;
import co.meldalix.android.ui.model.camera.ArModelListItem;
import co.meldalix.android.ui.model.camera.ArModelListItemUiState;

public abstract class ItemArModelListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView animatedIcon;

  @NonNull
  public final AppCompatTextView clubBadge;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout downloadIconLayout;

  @NonNull
  public final AppCompatImageView downloadableIcon;

  @NonNull
  public final AppCompatImageView downloadingIcon;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final View selectedLayout;

  @NonNull
  public final AppCompatTextView subscriptionBadge;

  @NonNull
  public final AppCompatTextView title;

  /**
   * These fields are written only by subclass setters; each getter returns the value last set, or
   * null before any set.
   */
  @Bindable
  protected CameraViewModel mVm;

  @Bindable
  protected ArModelListItem mItem;

  @Bindable
  protected ArModelListItemUiState mUiState;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register;
   * every view arrives already located, in this parameter order.
   */
  protected ItemArModelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView animatedIcon, AppCompatTextView clubBadge, View dimView,
      FrameLayout downloadIconLayout, AppCompatImageView downloadableIcon,
      AppCompatImageView downloadingIcon, CardView imageLayout, AppCompatImageView imageView,
      AppCompatImageView lockIcon, View selectedLayout, AppCompatTextView subscriptionBadge,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedIcon = animatedIcon;
    this.clubBadge = clubBadge;
    this.dimView = dimView;
    this.downloadIconLayout = downloadIconLayout;
    this.downloadableIcon = downloadableIcon;
    this.downloadingIcon = downloadingIcon;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.lockIcon = lockIcon;
    this.selectedLayout = selectedLayout;
    this.subscriptionBadge = subscriptionBadge;
    this.title = title;
  }

  /**
   * Each implementation decides whether storing a new value also schedules a rebind.
   */
  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ArModelListItem item);

  @Nullable
  public ArModelListItem getItem() {
    return mItem;
  }

  public abstract void setUiState(@Nullable ArModelListItemUiState uiState);

  @Nullable
  public ArModelListItemUiState getUiState() {
    return mUiState;
  }

  @NonNull
  public static ItemArModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component, passed through as an untyped
   * Object.
   */
  @Deprecated
  @NonNull
  public static ItemArModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArModelListBinding>inflateInternal(inflater, R.layout.item_ar_model_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is returned detached and built without parent layout params.
    return ViewDataBinding.<ItemArModelListBinding>inflateInternal(inflater, R.layout.item_ar_model_list, null, false, component);
  }

  @NonNull
  public static ItemArModelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArModelListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout ID selects which binding to create, and
    // the result is cast to this type.
    return (ItemArModelListBinding)bind(component, view, R.layout.item_ar_model_list);
  }
}
