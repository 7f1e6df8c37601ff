/*
 * Holds the views of the explore big banner item layout: a ConstraintLayout root with a banner
 * image and a title. inflate loads the layout and hands its root to bind. bind looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemExploreBigbannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exploreBigBannerImage;

  @NonNull
  public final AppCompatTextView exploreBigBannerTitle;

  private ItemExploreBigbannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exploreBigBannerImage,
      @NonNull AppCompatTextView exploreBigBannerTitle) {
    this.rootView = rootView;
    this.exploreBigBannerImage = exploreBigBannerImage;
    this.exploreBigBannerTitle = exploreBigBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBigbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked, so the returned
   * root is the layout's own view. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemExploreBigbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explore_bigbanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block exits at the first missing view, leaving that view's id in id for the
   * message. The root must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemExploreBigbannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exploreBigBannerImage;
      AppCompatImageView exploreBigBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerImage == null) {
        break missingId;
      }

      id = R.id.exploreBigBannerTitle;
      AppCompatTextView exploreBigBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerTitle == null) {
        break missingId;
      }

      return new ItemExploreBigbannerBinding((ConstraintLayout) rootView, exploreBigBannerImage,
          exploreBigBannerTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
