/*
 * View binding for the view_club_member_profile layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. The parent therefore becomes the
 * binding's root. bind checks, in a fixed order, that five required views sit under that root and
 * throws a NullPointerException naming the first one it cannot find.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.meldalix.android.R;

public final class ViewClubMemberProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView badgeImageView;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  @NonNull
  public final AppCompatImageView ownerIcon;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  private ViewClubMemberProfileBinding(@NonNull View rootView,
      @NonNull AppCompatImageView badgeImageView, @NonNull AppCompatTextView nicknameTextView,
      @NonNull AppCompatImageView ownerIcon, @NonNull AppCompatImageView profileImageView,
      @NonNull AppCompatImageView verifiedIcon) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.nicknameTextView = nicknameTextView;
    this.ownerIcon = ownerIcon;
    this.profileImageView = profileImageView;
    this.verifiedIcon = verifiedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached directly to parent, so one is required; null is rejected up front
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, so the binding
    // is built from parent itself rather than from a new root.
    inflater.inflate(R.layout.view_club_member_profile, parent);
    // Calling this again with the same parent adds a second set of views to it.
    return bind(parent);
  }

  @NonNull
  public static ViewClubMemberProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge, nickname, owner icon, profile image, verified icon; the first missing one
    // leaves its id set for the message.
    missingId: {
      id = R.id.badgeImageView;
      AppCompatImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      AppCompatTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.ownerIcon;
      AppCompatImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      // No cast is applied because the root may be any View, here the parent passed to inflate.
      return new ViewClubMemberProfileBinding(rootView, badgeImageView, nicknameTextView,
          ownerIcon, profileImageView, verifiedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
