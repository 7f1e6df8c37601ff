/*
 * Holds typed references to the four views of the item_club_initial_setting layout: a button,
 * description text, icon and title under a ConstraintLayout root. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by id and
 * either returns a new instance or throws an exception naming the first missing view. There is no
 * data or listener handling; callers use the public fields directly.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.meldalix.android.R;

import com.google.android.material.button.MaterialButton;

public final class ItemClubInitialSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clubInitialSettingItemButton;

  @NonNull
  public final AppCompatTextView clubInitialSettingItemDesc;

  @NonNull
  public final AppCompatImageView clubInitialSettingItemIcon;

  @NonNull
  public final AppCompatTextView clubInitialSettingItemTitle;

  private ItemClubInitialSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clubInitialSettingItemButton,
      @NonNull AppCompatTextView clubInitialSettingItemDesc,
      @NonNull AppCompatImageView clubInitialSettingItemIcon,
      @NonNull AppCompatTextView clubInitialSettingItemTitle) {
    this.rootView = rootView;
    this.clubInitialSettingItemButton = clubInitialSettingItemButton;
    this.clubInitialSettingItemDesc = clubInitialSettingItemDesc;
    this.clubInitialSettingItemIcon = clubInitialSettingItemIcon;
    this.clubInitialSettingItemTitle = clubInitialSettingItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubInitialSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubInitialSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns the layout's own root, which bind needs,
    // while parent still supplies layout parameters. parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_club_initial_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException after all four lookups succeed.
   */
  @NonNull
  public static ItemClubInitialSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break leaves the labeled block with id still holding the lookup that failed; for example,
    // it holds clubInitialSettingItemIcon when the button and description were found but the icon
    // was not.
    missingId: {
      id = R.id.clubInitialSettingItemButton;
      MaterialButton clubInitialSettingItemButton = ViewBindings.findChildViewById(rootView, id);
      if (clubInitialSettingItemButton == null) {
        break missingId;
      }

      id = R.id.clubInitialSettingItemDesc;
      AppCompatTextView clubInitialSettingItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (clubInitialSettingItemDesc == null) {
        break missingId;
      }

      id = R.id.clubInitialSettingItemIcon;
      AppCompatImageView clubInitialSettingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubInitialSettingItemIcon == null) {
        break missingId;
      }

      id = R.id.clubInitialSettingItemTitle;
      AppCompatTextView clubInitialSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubInitialSettingItemTitle == null) {
        break missingId;
      }

      return new ItemClubInitialSettingBinding((ConstraintLayout) rootView,
          clubInitialSettingItemButton, clubInitialSettingItemDesc, clubInitialSettingItemIcon,
          clubInitialSettingItemTitle);
    }
    // getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
