/*
 * Binds the club post detail layout. It keeps one final reference for each view the layout names,
 * along with four bindable variables that the layout's expressions read: a LiveData for the
 * comment text, a StateFlow of UI state, and two intent listeners. The static inflate and bind
 * factories create an instance for R.layout.fragment_club_post_detail, either by inflating that
 * layout or by wrapping a view already inflated from it. The variable setters are abstract, so a
 * subclass decides how a new value is stored and applied, while the getters read back the
 * protected fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlTextArea;
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener;
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener;
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Callers use this as the binding type for the screen. Which subclass is returned depends on the
 * data binding runtime that runs inflateInternal or bind.
 */
public abstract class FragmentClubPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addMediaButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton closeEditorButton;

  @NonNull
  public final View clubPostDetailCommentCover;

  @NonNull
  public final RecyclerView clubPostDetailList;

  @NonNull
  public final ConstraintLayout clubPostDetailToolbar;

  @NonNull
  public final LinearLayoutCompat commentAttachmentLayout;

  @NonNull
  public final ConstraintLayout commentEditorLayout;

  @NonNull
  public final ConstraintLayout commentInputLayout;

  @NonNull
  public final Barrier commentInputTopBarrier;

  @NonNull
  public final AppCompatImageView commentMediaPreview;

  @NonNull
  public final AppCompatImageView commentStickerPreview;

  @NonNull
  public final DlTextArea commentTextArea;

  @NonNull
  public final ConstraintLayout editorStatusLayout;

  @NonNull
  public final View imeBackgroundLayout;

  @NonNull
  public final AppCompatImageView invalidLayoutIcon;

  @NonNull
  public final AppCompatTextView invalidLayoutText;

  @NonNull
  public final MaterialButton stickerEnableButton;

  @NonNull
  public final TabLayout stickerGroupTabLayout;

  @NonNull
  public final ConstraintLayout stickerListLayout;

  @NonNull
  public final View stickerListTabDivider;

  @NonNull
  public final View stickerListTopDivider;

  @NonNull
  public final ViewPager2 stickerListViewPager;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View textAreaDivider;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Holds the comment text LiveData given to setCommentInputBinding. It is null until a value is
   * set, and getCommentInputBinding returns it unchanged.
   */
  @Bindable
  protected MutableLiveData<String> mCommentInputBinding;

  /**
   * Holds the UI state flow the layout reads. As with LiveData, data binding only follows a
   * StateFlow's updates once a lifecycle owner is set on the binding.
   */
  @Bindable
  protected StateFlow<ClubPostDetailUiState> mUiState;

  /**
   * Holds the listener that the layout's expressions call for screen actions. It may be null, so
   * layout expressions must tolerate its absence.
   */
  @Bindable
  protected ClubPostDetailUiIntentListener mUiIntentListener;

  /**
   * Holds a separate listener for sticker list actions. It is kept apart from the main screen
   * listener so each can be set on its own.
   */
  @Bindable
  protected ClubPostDetailStickerListUiIntentListener mStickerListUiIntentListener;

  /**
   * Receives views the subclass has already found in the inflated layout. The first three
   * arguments are passed straight through to ViewDataBinding, and each view is stored once in its
   * same-named final field, so these references never change for the life of the binding.
   */
  protected FragmentClubPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addMediaButton, MaterialButton backButton, MaterialButton closeEditorButton,
      View clubPostDetailCommentCover, RecyclerView clubPostDetailList,
      ConstraintLayout clubPostDetailToolbar, LinearLayoutCompat commentAttachmentLayout,
      ConstraintLayout commentEditorLayout, ConstraintLayout commentInputLayout,
      Barrier commentInputTopBarrier, AppCompatImageView commentMediaPreview,
      AppCompatImageView commentStickerPreview, DlTextArea commentTextArea,
      ConstraintLayout editorStatusLayout, View imeBackgroundLayout,
      AppCompatImageView invalidLayoutIcon, AppCompatTextView invalidLayoutText,
      MaterialButton stickerEnableButton, TabLayout stickerGroupTabLayout,
      ConstraintLayout stickerListLayout, View stickerListTabDivider, View stickerListTopDivider,
      ViewPager2 stickerListViewPager, MaterialButton submitButton,
      SwipeRefreshLayout swipeRefreshLayout, View textAreaDivider, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMediaButton = addMediaButton;
    this.backButton = backButton;
    this.closeEditorButton = closeEditorButton;
    this.clubPostDetailCommentCover = clubPostDetailCommentCover;
    this.clubPostDetailList = clubPostDetailList;
    this.clubPostDetailToolbar = clubPostDetailToolbar;
    this.commentAttachmentLayout = commentAttachmentLayout;
    this.commentEditorLayout = commentEditorLayout;
    this.commentInputLayout = commentInputLayout;
    this.commentInputTopBarrier = commentInputTopBarrier;
    this.commentMediaPreview = commentMediaPreview;
    this.commentStickerPreview = commentStickerPreview;
    this.commentTextArea = commentTextArea;
    this.editorStatusLayout = editorStatusLayout;
    this.imeBackgroundLayout = imeBackgroundLayout;
    this.invalidLayoutIcon = invalidLayoutIcon;
    this.invalidLayoutText = invalidLayoutText;
    this.stickerEnableButton = stickerEnableButton;
    this.stickerGroupTabLayout = stickerGroupTabLayout;
    this.stickerListLayout = stickerListLayout;
    this.stickerListTabDivider = stickerListTabDivider;
    this.stickerListTopDivider = stickerListTopDivider;
    this.stickerListViewPager = stickerListViewPager;
    this.submitButton = submitButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textAreaDivider = textAreaDivider;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract so that the subclass can react to a new value as well as store it. A plain field
   * assignment here would leave the layout's expressions stale.
   */
  public abstract void setCommentInputBinding(@Nullable MutableLiveData<String> commentInputBinding);

  @Nullable
  public MutableLiveData<String> getCommentInputBinding() {
    return mCommentInputBinding;
  }

  public abstract void setUiState(@Nullable StateFlow<ClubPostDetailUiState> uiState);

  @Nullable
  public StateFlow<ClubPostDetailUiState> getUiState() {
    return mUiState;
  }

  public abstract void setUiIntentListener(
      @Nullable ClubPostDetailUiIntentListener uiIntentListener);

  @Nullable
  public ClubPostDetailUiIntentListener getUiIntentListener() {
    return mUiIntentListener;
  }

  public abstract void setStickerListUiIntentListener(
      @Nullable ClubPostDetailStickerListUiIntentListener stickerListUiIntentListener);

  @Nullable
  public ClubPostDetailStickerListUiIntentListener getStickerListUiIntentListener() {
    return mStickerListUiIntentListener;
  }

  /**
   * Uses the default binding component, so callers that register none need nothing extra. If
   * attachToRoot is true, the inflated layout is also added to root.
   */
  @NonNull
  public static FragmentClubPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. The layout id passed to inflateInternal
   * fixes which layout is inflated.
   */
  @Deprecated
  @NonNull
  public static FragmentClubPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubPostDetailBinding>inflateInternal(inflater, R.layout.fragment_club_post_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters that depend on a parent are not resolved and the
   * view is left unattached.
   */
  @NonNull
  public static FragmentClubPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false matches the parentless overload above, while adding a
    // caller-chosen component.
    return ViewDataBinding.<FragmentClubPostDetailBinding>inflateInternal(inflater, R.layout.fragment_club_post_detail, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere without inflating it again. The view must be the root
   * of a fragment_club_post_detail layout.
   */
  @NonNull
  public static FragmentClubPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type. The layout id
    // tells the runtime which binding class to build for the view.
    return (FragmentClubPostDetailBinding)bind(component, view, R.layout.fragment_club_post_detail);
  }
}
