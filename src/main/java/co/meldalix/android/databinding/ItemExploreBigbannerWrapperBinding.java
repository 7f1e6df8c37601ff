/*
 * Holds the views of the explore big banner wrapper layout, all under a ConstraintLayout root: a
 * banner list, a timer progress bar, and a count row with current count, divider and total count.
 * inflate loads the layout and passes its root to bind. bind resolves all six children by id
 * before building the binding, or throws a NullPointerException naming the first one missing.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.meldalix.android.R;

public final class ItemExploreBigbannerWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout exploreBigBannerWrapperCountLayout;

  @NonNull
  public final AppCompatTextView exploreBigBannerWrapperCurrentCount;

  @NonNull
  public final AppCompatTextView exploreBigBannerWrapperDivider;

  @NonNull
  public final RecyclerView exploreBigBannerWrapperList;

  @NonNull
  public final ProgressBar exploreBigBannerWrapperTimerProgress;

  @NonNull
  public final AppCompatTextView exploreBigBannerWrapperTotalCount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemExploreBigbannerWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exploreBigBannerWrapperCountLayout,
      @NonNull AppCompatTextView exploreBigBannerWrapperCurrentCount,
      @NonNull AppCompatTextView exploreBigBannerWrapperDivider,
      @NonNull RecyclerView exploreBigBannerWrapperList,
      @NonNull ProgressBar exploreBigBannerWrapperTimerProgress,
      @NonNull AppCompatTextView exploreBigBannerWrapperTotalCount) {
    this.rootView = rootView;
    this.exploreBigBannerWrapperCountLayout = exploreBigBannerWrapperCountLayout;
    this.exploreBigBannerWrapperCurrentCount = exploreBigBannerWrapperCurrentCount;
    this.exploreBigBannerWrapperDivider = exploreBigBannerWrapperDivider;
    this.exploreBigBannerWrapperList = exploreBigBannerWrapperList;
    this.exploreBigBannerWrapperTimerProgress = exploreBigBannerWrapperTimerProgress;
    this.exploreBigBannerWrapperTotalCount = exploreBigBannerWrapperTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemExploreBigbannerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand when asked, so the returned
   * root is the layout's own view. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemExploreBigbannerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explore_bigbanner_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order: count layout, current count, divider, list, progress,
   * total count. id always holds the one being tried, so on a miss the message names it and later
   * views are not searched. Example: if the list is absent, the first three lookups succeed and
   * the exception names exploreBigBannerWrapperList. The root must be a ConstraintLayout or the
   * cast fails.
   */
  @NonNull
  public static ItemExploreBigbannerWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exploreBigBannerWrapperCountLayout;
      ConstraintLayout exploreBigBannerWrapperCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerWrapperCountLayout == null) {
        break missingId;
      }

      id = R.id.exploreBigBannerWrapperCurrentCount;
      AppCompatTextView exploreBigBannerWrapperCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerWrapperCurrentCount == null) {
        break missingId;
      }

      id = R.id.exploreBigBannerWrapperDivider;
      AppCompatTextView exploreBigBannerWrapperDivider = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerWrapperDivider == null) {
        break missingId;
      }

      id = R.id.exploreBigBannerWrapperList;
      RecyclerView exploreBigBannerWrapperList = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerWrapperList == null) {
        break missingId;
      }

      id = R.id.exploreBigBannerWrapperTimerProgress;
      ProgressBar exploreBigBannerWrapperTimerProgress = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerWrapperTimerProgress == null) {
        break missingId;
      }

      id = R.id.exploreBigBannerWrapperTotalCount;
      AppCompatTextView exploreBigBannerWrapperTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (exploreBigBannerWrapperTotalCount == null) {
        break missingId;
      }

      return new ItemExploreBigbannerWrapperBinding((ConstraintLayout) rootView,
          exploreBigBannerWrapperCountLayout, exploreBigBannerWrapperCurrentCount,
          exploreBigBannerWrapperDivider, exploreBigBannerWrapperList,
          exploreBigBannerWrapperTimerProgress, exploreBigBannerWrapperTotalCount);
    }
    // getResourceName turns the numeric id into its resource name; an id the resources do not know
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
