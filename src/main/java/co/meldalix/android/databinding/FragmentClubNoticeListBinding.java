/*
 * Declares typed handles for the club notice list layout's toolbar, back button, title,
 * swipe-refresh container and list, plus the view-model slot. It also provides static factories
 * that inflate the layout or attach to an existing view. The factories route into
 * ViewDataBinding.inflateInternal or bind with fragment_club_notice_list, which returns the
 * subclass that fills these fields and implements setVm.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.meldalix.android.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class FragmentClubNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout clubNoticeListToolbar;

  /**
   * Nothing in the binding sets this list's adapter or items, or the swipe-refresh listener; they
   * are only exposed here.
   */
  @NonNull
  public final RecyclerView noticeList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The subclass's setVm writes this field and getVm returns it; back-button clicks read it at the
   * moment of the click.
   */
  @Bindable
  protected co.meldalix.android.ui.club.notice.ClubNoticeListViewModel mVm;

  /**
   * Views arrive already located in the inflated hierarchy, and _localFieldCount is the number of
   * observable sources the base class tracks.
   */
  protected FragmentClubNoticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, ConstraintLayout clubNoticeListToolbar,
      RecyclerView noticeList, SwipeRefreshLayout swipeRefreshLayout,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clubNoticeListToolbar = clubNoticeListToolbar;
    this.noticeList = noticeList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setVm(
      @Nullable co.meldalix.android.ui.club.notice.ClubNoticeListViewModel vm);

  @Nullable
  public co.meldalix.android.ui.club.notice.ClubNoticeListViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, adding the root to the parent is left to the caller, and root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentClubNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubNoticeListBinding>inflateInternal(inflater, R.layout.fragment_club_notice_list, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout parameters declared on the root in XML are not applied.
   */
  @NonNull
  public static FragmentClubNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClubNoticeListBinding>inflateInternal(inflater, R.layout.fragment_club_notice_list, null, false, component);
  }

  /**
   * Meant for a view inflated from fragment_club_notice_list; the cast assumes that layout.
   */
  @NonNull
  public static FragmentClubNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubNoticeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClubNoticeListBinding)bind(component, view, R.layout.fragment_club_notice_list);
  }
}
