/*
 * Gives typed access to the views of the confirm dialog layout, whose root must be a
 * LinearLayoutCompat. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the four child views by ID and wraps them, with the root, in one object whose fields are
 * final. A caller either inflates through this class or binds a view that is already inflated, and
 * no other state is kept.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlButton;

public final class DialogFragmentConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final DlButton negativeButton;

  @NonNull
  public final DlButton positiveButton;

  @NonNull
  public final AppCompatTextView title;

  private DialogFragmentConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView body, @NonNull DlButton negativeButton,
      @NonNull DlButton positiveButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and the root is attached by hand below, so a given parent still
    // supplies layout parameters even when it is not attached. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first view that is not found and leaves id set to that
    // view's ID. Lookups run in the order body, negativeButton, positiveButton, title, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      DlButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      DlButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new DialogFragmentConfirmBinding((LinearLayoutCompat) rootView, body, negativeButton,
          positiveButton, title);
    }
    // The resource name turns the numeric ID into a readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
