/*
 * View binding for the view_vlum_tooltip layout, whose root is a LinearLayoutCompat. inflate
 * builds the tree, and bind requires three views under that root before the constructor keeps
 * them. A missing view raises a NullPointerException naming its resource id.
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

public final class ViewVlumTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bubble;

  @NonNull
  public final AppCompatTextView bubbleTextView;

  @NonNull
  public final AppCompatImageView point;

  private ViewVlumTooltipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bubble, @NonNull AppCompatTextView bubbleTextView,
      @NonNull AppCompatImageView point) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleTextView = bubbleTextView;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVlumTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVlumTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the view is added to it afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vlum_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVlumTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bubble, bubble text, point; breaking out at the first failure leaves id naming
    // that view in the exception.
    missingId: {
      id = R.id.bubble;
      // A view with this id but a type other than LinearLayoutCompat fails with ClassCastException
      // on assignment, not with the missing-id error.
      LinearLayoutCompat bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubbleTextView;
      AppCompatTextView bubbleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayoutCompat, otherwise
      // ClassCastException is thrown.
      return new ViewVlumTooltipBinding((LinearLayoutCompat) rootView, bubble, bubbleTextView,
          point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
