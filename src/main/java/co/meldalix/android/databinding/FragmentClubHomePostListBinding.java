/*
 * Holds the views and model of the club home post list layout: the post RecyclerView is a final
 * field and the ClubHomeViewModel is the observable property. Callers get an instance in one of
 * two ways. inflate builds the views from R.layout.fragment_club_home_post_list. bind wraps views
 * already inflated from that layout. Each overload without a component argument passes
 * DataBindingUtil's default component. The concrete subclass implements setVm, which stores the
 * model and schedules a rebind.
 */
package co.meldalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.meldalix.android.R;
import co.meldalix.android.ui.club.home.ClubHomeViewModel;

public abstract class FragmentClubHomePostListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView postList;

  /**
   * Bindable makes the model an observable property. The subclass's setVm writes this field and
   * then raises a property change for it.
   */
  @Bindable
  protected ClubHomeViewModel mVm;

  protected FragmentClubHomePostListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView postList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postList = postList;
  }

  /**
   * Assigning mVm directly would not refresh the views; the implementation also marks the model
   * dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable ClubHomeViewModel Vm);

  @Nullable
  public ClubHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentClubHomePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubHomePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentClubHomePostListBinding>inflateInternal(inflater, R.layout.fragment_club_home_post_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubHomePostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubHomePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentClubHomePostListBinding>inflateInternal(inflater, R.layout.fragment_club_home_post_list, null, false, component);
  }

  public static FragmentClubHomePostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClubHomePostListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding type is built, so the cast holds only when view is the
    // root of this layout.
    return (FragmentClubHomePostListBinding)bind(component, view, R.layout.fragment_club_home_post_list);
  }
}
