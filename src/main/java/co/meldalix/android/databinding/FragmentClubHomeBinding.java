/*
 * Gives typed, final access to the views of the club home screen and carries the club home view
 * model used by its binding expressions. Callers get an instance through the static inflate or
 * bind factories. All of these use the fragment_club_home layout id and hand the work to
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component instead. The protected constructor receives every view reference already resolved and
 * stores it, while the model is set through the abstract setVm and read back through getVm.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.home.ClubHomeViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because setVm has no body here, so a concrete subclass must implement it and call the
 * protected constructor with every view reference.
 */
public abstract class FragmentClubHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addPostButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton clubHomeBackButton;

  @NonNull
  public final LinearLayoutCompat clubHomeInfoLayout;

  @NonNull
  public final ConstraintLayout clubHomeProfile;

  @NonNull
  public final AppCompatImageView clubHomeProfileImage;

  @NonNull
  public final ConstraintLayout clubHomeProfileLayout;

  @NonNull
  public final AppCompatTextView clubHomeProfileName;

  @NonNull
  public final MaterialButton clubHomeSettingsButton;

  @NonNull
  public final MaterialButton clubHomeShareButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutCompat filterLayout;

  @NonNull
  public final RecyclerView initialSettingList;

  @NonNull
  public final AppCompatTextView initialSettingListTitle;

  @NonNull
  public final DlButton joinClubButton;

  @NonNull
  public final AppCompatTextView memberCount;

  @NonNull
  public final AppCompatTextView memberCountLabel;

  /**
   * A ConstraintLayout Barrier draws nothing itself; other views are positioned against the
   * outermost edge of the views it references.
   */
  @NonNull
  public final Barrier noticeBarrier;

  @NonNull
  public final RecyclerView noticeList;

  @NonNull
  public final AppCompatTextView noticeListTitle;

  @NonNull
  public final MaterialButton noticeShowMoreButton;

  @NonNull
  public final AppCompatTextView postCount;

  @NonNull
  public final AppCompatTextView postCountLabel;

  @NonNull
  public final ViewPager2 postListViewPager;

  @NonNull
  public final TabLayout postTabLayout;

  @NonNull
  public final DlUrlFilterTextView profileDescription;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final AppCompatTextView profileDotSeparator;

  @NonNull
  public final MaterialButton profileMoreButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final AppCompatImageView wallPaperImageView;

  @Bindable
  protected ClubHomeViewModel mVm;

  /**
   * The component, root view and _localFieldCount go unchanged to ViewDataBinding. The view
   * arguments are stored without checks, each in the field of the same name. A caller that passes
   * two views of the same type in swapped positions still compiles but binds the wrong views.
   */
  protected FragmentClubHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addPostButton, AppBarLayout appBarLayout, MaterialButton clubHomeBackButton,
      LinearLayoutCompat clubHomeInfoLayout, ConstraintLayout clubHomeProfile,
      AppCompatImageView clubHomeProfileImage, ConstraintLayout clubHomeProfileLayout,
      AppCompatTextView clubHomeProfileName, MaterialButton clubHomeSettingsButton,
      MaterialButton clubHomeShareButton, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, LinearLayoutCompat filterLayout,
      RecyclerView initialSettingList, AppCompatTextView initialSettingListTitle,
      DlButton joinClubButton, AppCompatTextView memberCount, AppCompatTextView memberCountLabel,
      Barrier noticeBarrier, RecyclerView noticeList, AppCompatTextView noticeListTitle,
      MaterialButton noticeShowMoreButton, AppCompatTextView postCount,
      AppCompatTextView postCountLabel, ViewPager2 postListViewPager, TabLayout postTabLayout,
      DlUrlFilterTextView profileDescription, View profileDivider,
      AppCompatTextView profileDotSeparator, MaterialButton profileMoreButton,
      SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout toolbar, View toolbarBackground,
      AppCompatImageView wallPaperImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPostButton = addPostButton;
    this.appBarLayout = appBarLayout;
    this.clubHomeBackButton = clubHomeBackButton;
    this.clubHomeInfoLayout = clubHomeInfoLayout;
    this.clubHomeProfile = clubHomeProfile;
    this.clubHomeProfileImage = clubHomeProfileImage;
    this.clubHomeProfileLayout = clubHomeProfileLayout;
    this.clubHomeProfileName = clubHomeProfileName;
    this.clubHomeSettingsButton = clubHomeSettingsButton;
    this.clubHomeShareButton = clubHomeShareButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.filterLayout = filterLayout;
    this.initialSettingList = initialSettingList;
    this.initialSettingListTitle = initialSettingListTitle;
    this.joinClubButton = joinClubButton;
    this.memberCount = memberCount;
    this.memberCountLabel = memberCountLabel;
    this.noticeBarrier = noticeBarrier;
    this.noticeList = noticeList;
    this.noticeListTitle = noticeListTitle;
    this.noticeShowMoreButton = noticeShowMoreButton;
    this.postCount = postCount;
    this.postCountLabel = postCountLabel;
    this.postListViewPager = postListViewPager;
    this.postTabLayout = postTabLayout;
    this.profileDescription = profileDescription;
    this.profileDivider = profileDivider;
    this.profileDotSeparator = profileDotSeparator;
    this.profileMoreButton = profileMoreButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.wallPaperImageView = wallPaperImageView;
  }

  public abstract void setVm(@Nullable ClubHomeViewModel vm);

  @Nullable
  public ClubHomeViewModel getVm() {
    return mVm;
  }

  /**
   * Supplies DataBindingUtil's default component. For example, inflate(inflater, container, false)
   * inflates fragment_club_home using container's layout parameters but does not add the view to
   * container, which is the usual call inside a fragment's onCreateView.
   */
  @NonNull
  public static FragmentClubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component overload that the three-argument inflate delegates to. The layout id is
   * fixed to fragment_club_home, so this class can only wrap that layout.
   */
  @Deprecated
  @NonNull
  public static FragmentClubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubHomeBinding>inflateInternal(inflater, R.layout.fragment_club_home, root, attachToRoot, component);
  }

  /**
   * Forwards the default component to the two-argument overload below.
   */
  @NonNull
  public static FragmentClubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no layout
    // parameters from a container until it is added to one.
    return ViewDataBinding.<FragmentClubHomeBinding>inflateInternal(inflater, R.layout.fragment_club_home, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one. The view is
   * expected to be the root of a fragment_club_home layout.
   */
  @NonNull
  public static FragmentClubHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the cast narrows the result to this
    // class using the layout id given here.
    return (FragmentClubHomeBinding)bind(component, view, R.layout.fragment_club_home);
  }
}
