/*
 * Declares the typed holder for the explore home layout. It exposes the app bar, the list, the
 * search and settings buttons and the swipe refresh container, plus an ExploreHomeViewModel that a
 * subclass sets through setVm. The inflate and bind overloads funnel into ViewDataBinding calls
 * with R.layout.fragment_explore_home. The shorter forms supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.meldalix.android.R;
import co.meldalix.android.ui.explore.ExploreHomeViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The views are final and set only by the constructor; the list and refresh container are
 * configured elsewhere.
 */
public abstract class FragmentExploreHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final MaterialButton settingButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected ExploreHomeViewModel mVm;

  protected FragmentExploreHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView list, MaterialButton searchButton,
      MaterialButton settingButton, SwipeRefreshLayout swipeRefreshLayout) {
    // The base class reserves _localFieldCount observer slots before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.list = list;
    this.searchButton = searchButton;
    this.settingButton = settingButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVm(@Nullable ExploreHomeViewModel vm);

  @Nullable
  public ExploreHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentExploreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, with no parent and no attach.
    return ViewDataBinding.<FragmentExploreHomeBinding>inflateInternal(inflater, R.layout.fragment_explore_home, null, false, component);
  }

  @NonNull
  public static FragmentExploreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreHomeBinding>inflateInternal(inflater, R.layout.fragment_explore_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreHomeBinding bind(@NonNull View view) {
    // This binds an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExploreHomeBinding)bind(component, view, R.layout.fragment_explore_home);
  }
}
