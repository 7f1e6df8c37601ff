/*
 * Abstract data-binding base for the camera layout: it exposes one final, non-null reference per
 * id'd view and a bindable CameraViewModel slot, while a concrete subclass implements setVm and
 * the binding work. Only a subclass can construct it, and that subclass passes the views in the
 * exact order of the constructor's parameters. Every static inflate and bind overload ends in
 * ViewDataBinding with the activity_camera layout id, so DataBindingUtil's mapper picks the
 * concrete class. The overloads without a component fill in DataBindingUtil's default component.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import co.meldalix.android.R;
import co.meldalix.android.ui.camera.CameraViewModel;
import co.meldalix.android.ui.component.DlButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding base for activity_camera: the AR camera screen, its controls and the model list.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, in the same order as the constructor parameters; each is
   * final and assigned exactly once in the constructor.
   */
  @NonNull
  public final View bottomMask;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final ConstraintLayout captureResultControlLayout;

  @NonNull
  public final AppCompatImageView captureResultImageView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton closeCaptureResultButton;

  @NonNull
  public final ConstraintLayout closeCaptureResultButtonLayout;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final View endMask;

  @NonNull
  public final MaterialButton frameRatioChangeButton;

  @NonNull
  public final MaterialButton gestureGuideButton;

  @NonNull
  public final ConstraintLayout isSupportedLayout;

  @NonNull
  public final MaterialButton modelButton;

  @NonNull
  public final TabLayout modelGroupTabLayout;

  @NonNull
  public final MaterialButton modelListCloseButton;

  @NonNull
  public final FrameLayout modelListCloseButtonLayout;

  @NonNull
  public final ConstraintLayout modelListLayout;

  @NonNull
  public final ViewPager2 modelListViewPager;

  @NonNull
  public final View modelSelectDialogDivider;

  @NonNull
  public final ConstraintLayout notAvailableLayout;

  @NonNull
  public final ConstraintLayout permissionRequiredLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DlButton saveButton;

  @NonNull
  public final ConstraintLayout saveButtonLayout;

  @NonNull
  public final FrameLayout sceneViewFrame;

  @NonNull
  public final MaterialButton shutterButton;

  @NonNull
  public final View shutterView;

  @NonNull
  public final View startMask;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayoutCompat tooltip;

  @NonNull
  public final View topMask;

  @Bindable
  protected CameraViewModel mVm;

  /**
   * The binding component, root view and number of observed local fields go straight to
   * ViewDataBinding; the remaining thirty-one views are stored by position, so swapping two
   * arguments of the same type, such as two MaterialButton slots, would compile and quietly bind
   * the wrong views.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomMask, ConstraintLayout cameraLayout, ConstraintLayout captureResultControlLayout, AppCompatImageView captureResultImageView, MaterialButton closeButton, MaterialButton closeCaptureResultButton, ConstraintLayout closeCaptureResultButtonLayout, ConstraintLayout controlLayout, View endMask, MaterialButton frameRatioChangeButton, MaterialButton gestureGuideButton, ConstraintLayout isSupportedLayout, MaterialButton modelButton, TabLayout modelGroupTabLayout, MaterialButton modelListCloseButton, FrameLayout modelListCloseButtonLayout, ConstraintLayout modelListLayout, ViewPager2 modelListViewPager, View modelSelectDialogDivider, ConstraintLayout notAvailableLayout, ConstraintLayout permissionRequiredLayout, ProgressBar progressBar, DlButton saveButton, ConstraintLayout saveButtonLayout, FrameLayout sceneViewFrame, MaterialButton shutterButton, View shutterView, View startMask, ConstraintLayout toolbar, LinearLayoutCompat tooltip, View topMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMask = bottomMask;
    this.cameraLayout = cameraLayout;
    this.captureResultControlLayout = captureResultControlLayout;
    this.captureResultImageView = captureResultImageView;
    this.closeButton = closeButton;
    this.closeCaptureResultButton = closeCaptureResultButton;
    this.closeCaptureResultButtonLayout = closeCaptureResultButtonLayout;
    this.controlLayout = controlLayout;
    this.endMask = endMask;
    this.frameRatioChangeButton = frameRatioChangeButton;
    this.gestureGuideButton = gestureGuideButton;
    this.isSupportedLayout = isSupportedLayout;
    this.modelButton = modelButton;
    this.modelGroupTabLayout = modelGroupTabLayout;
    this.modelListCloseButton = modelListCloseButton;
    this.modelListCloseButtonLayout = modelListCloseButtonLayout;
    this.modelListLayout = modelListLayout;
    this.modelListViewPager = modelListViewPager;
    this.modelSelectDialogDivider = modelSelectDialogDivider;
    this.notAvailableLayout = notAvailableLayout;
    this.permissionRequiredLayout = permissionRequiredLayout;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.saveButtonLayout = saveButtonLayout;
    this.sceneViewFrame = sceneViewFrame;
    this.shutterButton = shutterButton;
    this.shutterView = shutterView;
    this.startMask = startMask;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
    this.topMask = topMask;
  }

  /**
   * Declared without a body here; because getVm only reads mVm, an implementation has to assign
   * mVm for getVm to return the model it was given.
   */
  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; with attachToRoot true and a non-null root,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_camera and has DataBindingUtil build the binding through
    // its mapper, the one DataBinderMapperImpl assembles; the typed result holds as long as that
    // mapper maps this layout to a subclass of this class.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // Binds a view already inflated from the camera layout, again through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns an untyped ViewDataBinding, which is cast here to this layout's
    // base type.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
