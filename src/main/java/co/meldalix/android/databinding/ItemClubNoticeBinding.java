/*
 * Wraps one inflated club notice row and looks up its title, body, date and viewed-indicator views
 * once, so callers reach them as fields instead of repeating lookups. Both inflate overloads
 * inflate the row unattached and pass the root to bind. bind searches the children by id and
 * builds the holder only when every view is found. getRoot returns the view that bind received, so
 * the row's root must be a ConstraintLayout or the cast in bind fails.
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

public final class ItemClubNoticeBinding implements ViewBinding {
  /**
   * Kept for getRoot; bind casts the view it receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemClubNoticeBody;

  @NonNull
  public final AppCompatTextView itemClubNoticeDate;

  @NonNull
  public final AppCompatImageView itemClubNoticeIsViewedIndicator;

  @NonNull
  public final AppCompatTextView itemClubNoticeTitle;

  private ItemClubNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemClubNoticeBody, @NonNull AppCompatTextView itemClubNoticeDate,
      @NonNull AppCompatImageView itemClubNoticeIsViewedIndicator,
      @NonNull AppCompatTextView itemClubNoticeTitle) {
    this.rootView = rootView;
    this.itemClubNoticeBody = itemClubNoticeBody;
    this.itemClubNoticeDate = itemClubNoticeDate;
    this.itemClubNoticeIsViewedIndicator = itemClubNoticeIsViewedIndicator;
    this.itemClubNoticeTitle = itemClubNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the row comes back unattached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the row; the parent only supplies layout params here, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_club_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubNoticeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets each failed lookup break straight to the error path and skip the
    // constructor. Views are searched in the order body, date, indicator, title, so if both date
    // and title are missing, the exception names the date.
    missingId: {
      id = R.id.itemClubNoticeBody;
      AppCompatTextView itemClubNoticeBody = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemClubNoticeBody == null) {
        break missingId;
      }

      id = R.id.itemClubNoticeDate;
      AppCompatTextView itemClubNoticeDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemClubNoticeDate == null) {
        break missingId;
      }

      id = R.id.itemClubNoticeIsViewedIndicator;
      AppCompatImageView itemClubNoticeIsViewedIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemClubNoticeIsViewedIndicator == null) {
        break missingId;
      }

      id = R.id.itemClubNoticeTitle;
      AppCompatTextView itemClubNoticeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemClubNoticeTitle == null) {
        break missingId;
      }

      return new ItemClubNoticeBinding((ConstraintLayout) rootView, itemClubNoticeBody,
          itemClubNoticeDate, itemClubNoticeIsViewedIndicator, itemClubNoticeTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
