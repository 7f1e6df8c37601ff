/*
 * Wraps one inflated club list item. inflate builds the view tree from the item_explore_club
 * layout and passes it to bind. bind looks up the description text, the name text and the profile
 * image by id and keeps them with the root in one immutable holder. The lookups run in a fixed
 * order, and the first missing view stops binding with an exception that names its resource id.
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

public final class ItemExploreClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exploreClubDesc;

  @NonNull
  public final AppCompatTextView exploreClubName;

  @NonNull
  public final AppCompatImageView exploreClubProfileImage;

  private ItemExploreClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exploreClubDesc, @NonNull AppCompatTextView exploreClubName,
      @NonNull AppCompatImageView exploreClubProfileImage) {
    this.rootView = rootView;
    this.exploreClubDesc = exploreClubDesc;
    this.exploreClubName = exploreClubName;
    this.exploreClubProfileImage = exploreClubProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added here when attachToParent is true;
    // that case needs a non-null parent, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.item_explore_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreClubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this labelled block, and the code after the block reports
    // the view that was missing; for example, if the name view is absent, the description lookup
    // has already passed and id is left at R.id.exploreClubName.
    missingId: {
      id = R.id.exploreClubDesc;
      AppCompatTextView exploreClubDesc = ViewBindings.findChildViewById(rootView, id);
      if (exploreClubDesc == null) {
        break missingId;
      }

      id = R.id.exploreClubName;
      AppCompatTextView exploreClubName = ViewBindings.findChildViewById(rootView, id);
      if (exploreClubName == null) {
        break missingId;
      }

      id = R.id.exploreClubProfileImage;
      AppCompatImageView exploreClubProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (exploreClubProfileImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs a view of that type or the cast
      // throws.
      return new ItemExploreClubBinding((ConstraintLayout) rootView, exploreClubDesc,
          exploreClubName, exploreClubProfileImage);
    }
    // getResourceName turns the numeric id into its full resource name, which the exception
    // message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
