/*
 * Inflates or wraps the camera gesture guide item layout and exposes its four child views:
 * description, gesture description, image and title. Each inflate overload calls bind, which looks
 * the children up by ID in a fixed order and throws NullPointerException naming the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.meldalix.android.R;

public final class ItemCameraGestureGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView gestureDescription;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView title;

  private ItemCameraGestureGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView gestureDescription,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.gestureDescription = gestureDescription;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraGestureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraGestureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when asked, so the binding always wraps the item's
    // own root rather than parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_camera_gesture_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraGestureGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID of the view that
    // was not found; lookups run description, gestureDescription, imageView, then title.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gestureDescription;
      AppCompatTextView gestureDescription = ViewBindings.findChildViewById(rootView, id);
      if (gestureDescription == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new ItemCameraGestureGuideBinding((LinearLayoutCompat) rootView, description,
          gestureDescription, imageView, title);
    }
    // getResourceName turns the missing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
