/*
 * Gives typed access to the dialog_fragment_camera_gesture_guide layout, exposing its ViewPager2
 * and a DotsIndicator from the viewpagerdotsindicator library as public final fields. The static
 * inflate overloads create the view tree, and bind wraps one that exists. Both yield a subclass
 * instance built for this layout id. The short overloads supply the default component and forward
 * to the deprecated overloads, which call ViewDataBinding.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.meldalix.android.R;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class DialogFragmentCameraGestureGuideBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive already found by the subclass, dotsIndicator first and then viewPager. They are
   * stored once in final fields.
   */
  protected DialogFragmentCameraGestureGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotsIndicator dotsIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static DialogFragmentCameraGestureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCameraGestureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCameraGestureGuideBinding>inflateInternal(inflater, R.layout.dialog_fragment_camera_gesture_guide, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the new tree is detached.
   */
  @NonNull
  public static DialogFragmentCameraGestureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCameraGestureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCameraGestureGuideBinding>inflateInternal(inflater, R.layout.dialog_fragment_camera_gesture_guide, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout instead of creating a new one.
   */
  public static DialogFragmentCameraGestureGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentCameraGestureGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned for the layout id to this type.
    return (DialogFragmentCameraGestureGuideBinding)bind(component, view, R.layout.dialog_fragment_camera_gesture_guide);
  }
}
