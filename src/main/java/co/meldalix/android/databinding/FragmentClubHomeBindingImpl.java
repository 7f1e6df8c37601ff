/*
 * Connects the club home screen's view tree to a ClubHomeViewModel. It finds the layout's views
 * once, then copies texts, visibilities and one enabled state from the model's current
 * ClubHomeUiState into them, and routes clicks on fourteen views back to model methods. Three
 * dirty bits in mDirtyFlags drive the work: 0x1 when the observed uiState StateFlow emits, 0x2
 * when setVm replaces the model, and 0x4 when invalidateAll asks for a full pass. executeBindings
 * snapshots and clears those bits, re-subscribes to the StateFlow and rewrites every model-driven
 * view; click listeners are attached only on a 0x4 pass. Each click passes through an
 * OnClickListener into _internalCallbackOnClick, which picks the model method from the listener's
 * numeric id.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;
import co.meldalix.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each bound click listener holds only this object and
 * a numeric id. That id is all _internalCallbackOnClick receives to choose which model method to
 * run.
 */
public class FragmentClubHomeBindingImpl extends FragmentClubHomeBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to resolve into child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array for views found by id. These
     * slots run from 25 to 42 and must not collide with the lower slots the constructor casts by
     * index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 25);
        sViewsWithIds.put(R.id.appBarLayout, 26);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 27);
        sViewsWithIds.put(R.id.wallPaperImageView, 28);
        sViewsWithIds.put(R.id.clubHomeProfile, 29);
        sViewsWithIds.put(R.id.profileDotSeparator, 30);
        sViewsWithIds.put(R.id.postCountLabel, 31);
        sViewsWithIds.put(R.id.profileDivider, 32);
        sViewsWithIds.put(R.id.noticeListTitle, 33);
        sViewsWithIds.put(R.id.noticeBarrier, 34);
        sViewsWithIds.put(R.id.initialSettingListTitle, 35);
        sViewsWithIds.put(R.id.initialSettingList, 36);
        sViewsWithIds.put(R.id.clubHomeProfileLayout, 37);
        sViewsWithIds.put(R.id.clubHomeProfileImage, 38);
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.toolbarBackground, 40);
        sViewsWithIds.put(R.id.postTabLayout, 41);
        // The highest slot is 42, which is why the public constructor asks mapBindings for 43
        // entries.
        sViewsWithIds.put(R.id.postListViewPager, 42);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final co.meldalix.android.ui.component.DlButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView21;
    @NonNull
    private final android.widget.FrameLayout mboundView22;
    @NonNull
    private final co.meldalix.android.ui.component.DlButton mboundView3;
    @NonNull
    private final co.meldalix.android.ui.component.DlButton mboundView4;
    @NonNull
    private final co.meldalix.android.ui.component.DlButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    /**
     * Finds every view in one walk. mapBindings scans root and fills a 43-entry array (slots 0 to
     * 42), which the private constructor then reads by index.
     */
    public FragmentClubHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each index must hold the view type it is cast to, or the cast
     * fails at construction time.
     */
    private FragmentClubHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks. The only one is the
        // uiState StateFlow, which executeBindings registers under local id 0. The views that
        // follow must keep the order of the base class's constructor parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (co.meldalix.android.ui.component.DlButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.viewpager2.widget.ViewPager2) bindings[42]
            , (com.google.android.material.tabs.TabLayout) bindings[41]
            , (co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextView) bindings[10]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.view.View) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            );
        // Once a view has been placed in the array, the tag used to locate it is cleared. Views
        // kept only in this subclass's private fields are cleared the same way as they are
        // assigned below.
        this.addPostButton.setTag(null);
        this.clubHomeBackButton.setTag(null);
        this.clubHomeInfoLayout.setTag(null);
        this.clubHomeProfileName.setTag(null);
        this.clubHomeSettingsButton.setTag(null);
        this.clubHomeShareButton.setTag(null);
        this.filterLayout.setTag(null);
        this.joinClubButton.setTag(null);
        // Views that are bound but not exposed by the base class live in private fields named
        // after their slot, so mboundView12 is slot 12. Each receives only visibility, text or
        // click bindings in executeBindings.
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (co.meldalix.android.ui.component.DlButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.FrameLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (co.meldalix.android.ui.component.DlButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (co.meldalix.android.ui.component.DlButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (co.meldalix.android.ui.component.DlButton) bindings[5];
        this.mboundView5.setTag(null);
        this.memberCount.setTag(null);
        this.memberCountLabel.setTag(null);
        this.noticeList.setTag(null);
        this.noticeShowMoreButton.setTag(null);
        this.postCount.setTag(null);
        this.profileDescription.setTag(null);
        this.profileMoreButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view, so the library can hand back this existing binding
        // for that view instead of building a second one.
        setRootTag(root);
        // listeners
        mCallback116 = new OnClickListener(this, 4);
        // Each listener carries the id that _internalCallbackOnClick switches on, and the field
        // number is that id plus 112. For example, mCallback124 carries 12 and opens the post list
        // filter dialog, and mCallback116 carries 4.
        mCallback124 = new OnClickListener(this, 12);
        mCallback120 = new OnClickListener(this, 8);
        mCallback117 = new OnClickListener(this, 5);
        mCallback113 = new OnClickListener(this, 1);
        mCallback125 = new OnClickListener(this, 13);
        mCallback121 = new OnClickListener(this, 9);
        mCallback118 = new OnClickListener(this, 6);
        mCallback126 = new OnClickListener(this, 14);
        mCallback114 = new OnClickListener(this, 2);
        mCallback122 = new OnClickListener(this, 10);
        mCallback115 = new OnClickListener(this, 3);
        mCallback123 = new OnClickListener(this, 11);
        mCallback119 = new OnClickListener(this, 7);
        // Sets mDirtyFlags to 0x4 and schedules the first pass. That pass attaches every click
        // listener and sets every view from whatever model is present by then. If no model has
        // been set yet, it hides all visibility-bound views and sets texts from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the snapshot-and-clear in executeBindings, so a request made during
        // a pass is not erased by that pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.home.ClubHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.home.ClubHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Rebinding is scheduled rather than done here. Several setter calls in a row therefore
        // end in one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.home.ClubHomeUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification, BR._all, marks bit 0x1. Returning true lets the base
     * class schedule the rebind that re-reads uiState's value. Any other field id returns false
     * and marks nothing.
     */
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.home.ClubHomeUiState> VmUiState, int fieldId) {
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the dirty bits under the lock. A change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, false or 0. When the model, its flow or the current state is
        // null, texts are set from null, and each boolean false later becomes View.GONE.
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.home.ClubHomeUiState> vmUiState = null;
        java.lang.String vmUiStateBuildProfileSubscriptionButtonText = null;
        java.lang.String vmUiStateNoticeListShowMoreButtonText = null;
        java.lang.String vmUiStateSelectedFilterTextTo = null;
        java.lang.String vmUiStateClubDescriptionTo = null;
        java.lang.String vmUiStateClubFanCountTo1 = null;
        java.lang.String vmUiStateClubPostCountTo1 = null;
        java.lang.String vmUiStateClubNameTo = null;
        co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;
        co.meldalix.android.ui.model.club.home.ClubHomeUiState vmUiStateValue = null;
        boolean vmUiStatePostTabLayoutVisibleTo = false;
        boolean vmUiStateProfileSubscriptionButtonVisibleTo = false;
        boolean vmUiStateClubProfileVisibleTo = false;
        boolean vmUiStateIsProfileSubscribedButtonVisibleTo = false;
        boolean vmUiStateProfileClubJoinButtonVisibleTo = false;
        boolean vmUiStateProfileOpenSubscriptionButtonVisibleTo = false;
        boolean vmUiStateClubJoinFloatButtonVisibleTo = false;
        boolean vmUiStateNoticeLayoutVisibleTo = false;
        boolean vmUiStateProfileDescriptionExpandedTo1 = false;
        boolean vmUiStateFilterLayoutVisibleTo = false;
        boolean vmUiStateNoticeListShowMoreButtonEnabledTo = false;
        boolean vmUiStateProfileMoreButtonVisibleTo = false;
        boolean vmUiStatePostButtonVisibleTo = false;
        boolean vmUiStateIsNoticeListVisibleTo = false;
        boolean vmUiStateInitialSettingsVisibleTo = false;
        boolean vmUiStatePostListVisibleTo = false;
        int vmUiStatePostTabLayoutVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateProfileSubscriptionButtonVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateClubProfileVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateProfileSubscribedButtonVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateProfileClubJoinButtonVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateProfileOpenSubscriptionButtonVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateClubJoinFloatButtonVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateNoticeLayoutVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateFilterLayoutVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateProfileMoreButtonVisibleViewVISIBLEViewGONE = 0;
        int vmUiStatePostButtonVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateNoticeListVisibleViewVISIBLEViewGONE = 0;
        int vmUiStateInitialSettingsVisibleViewVISIBLEViewGONE = 0;
        int vmUiStatePostListVisibleViewVISIBLEViewGONE = 0;

        // Bits 0x1 (state emitted), 0x2 (new model) and 0x4 (full pass) all lead to re-reading
        // everything, because every bound value comes from the same state object.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Re-points observable slot 0 at the current model's StateFlow on every pass. This
                // replaces the old model's flow after setVm swaps models, and passing null when
                // there is no model removes the subscription. Emissions then arrive through
                // onFieldChange with local id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                // The value is read once, and every field below comes from that single snapshot. A
                // concurrent emission therefore cannot mix two states within one pass.
                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                // The three build...Text methods receive the root view's Context, so the strings
                // they return can come from that context's resources.
                if (vmUiStateValue != null) {
                    // read vm.uiState.getValue().isPostTabLayoutVisible()
                    vmUiStatePostTabLayoutVisibleTo = vmUiStateValue.isPostTabLayoutVisible();
                    // read vm.uiState.getValue().isProfileSubscriptionButtonVisible()
                    vmUiStateProfileSubscriptionButtonVisibleTo = vmUiStateValue.isProfileSubscriptionButtonVisible();
                    // read vm.uiState.getValue().isClubProfileVisible()
                    vmUiStateClubProfileVisibleTo = vmUiStateValue.isClubProfileVisible();
                    // read vm.uiState.getValue().isProfileSubscribedButtonVisible()
                    vmUiStateIsProfileSubscribedButtonVisibleTo = vmUiStateValue.isProfileSubscribedButtonVisible();
                    // read vm.uiState.getValue().buildProfileSubscriptionButtonText(context)
                    vmUiStateBuildProfileSubscriptionButtonText = vmUiStateValue.buildProfileSubscriptionButtonText(getRoot().getContext());
                    // read vm.uiState.getValue().getClubPostCount()
                    vmUiStateClubPostCountTo1 = vmUiStateValue.getClubPostCount();
                    // read vm.uiState.getValue().getClubFanCount()
                    vmUiStateClubFanCountTo1 = vmUiStateValue.getClubFanCount();
                    // read vm.uiState.getValue().buildNoticeListShowMoreButtonText(context)
                    vmUiStateNoticeListShowMoreButtonText = vmUiStateValue.buildNoticeListShowMoreButtonText(getRoot().getContext());
                    // read vm.uiState.getValue().isProfileClubJoinButtonVisible()
                    vmUiStateProfileClubJoinButtonVisibleTo = vmUiStateValue.isProfileClubJoinButtonVisible();
                    // read vm.uiState.getValue().isProfileOpenSubscriptionButtonVisible()
                    vmUiStateProfileOpenSubscriptionButtonVisibleTo = vmUiStateValue.isProfileOpenSubscriptionButtonVisible();
                    // read vm.uiState.getValue().isClubJoinFloatButtonVisible()
                    vmUiStateClubJoinFloatButtonVisibleTo = vmUiStateValue.isClubJoinFloatButtonVisible();
                    // read vm.uiState.getValue().isNoticeLayoutVisible()
                    vmUiStateNoticeLayoutVisibleTo = vmUiStateValue.isNoticeLayoutVisible();
                    // read vm.uiState.getValue().isProfileDescriptionExpanded()
                    vmUiStateProfileDescriptionExpandedTo1 = vmUiStateValue.isProfileDescriptionExpanded();
                    // read vm.uiState.getValue().isFilterLayoutVisible()
                    vmUiStateFilterLayoutVisibleTo = vmUiStateValue.isFilterLayoutVisible();
                    // read vm.uiState.getValue().getClubDescription()
                    vmUiStateClubDescriptionTo = vmUiStateValue.getClubDescription();
                    // read vm.uiState.getValue().isNoticeListShowMoreButtonEnabled()
                    vmUiStateNoticeListShowMoreButtonEnabledTo = vmUiStateValue.isNoticeListShowMoreButtonEnabled();
                    // read vm.uiState.getValue().getClubName()
                    vmUiStateClubNameTo = vmUiStateValue.getClubName();
                    // read vm.uiState.getValue().isProfileMoreButtonVisible()
                    vmUiStateProfileMoreButtonVisibleTo = vmUiStateValue.isProfileMoreButtonVisible();
                    // read vm.uiState.getValue().buildSelectedFilterText(context)
                    vmUiStateSelectedFilterTextTo = vmUiStateValue.buildSelectedFilterText(getRoot().getContext());
                    // read vm.uiState.getValue().isPostButtonVisible()
                    vmUiStatePostButtonVisibleTo = vmUiStateValue.isPostButtonVisible();
                    // read vm.uiState.getValue().isNoticeListVisible()
                    vmUiStateIsNoticeListVisibleTo = vmUiStateValue.isNoticeListVisible();
                    // read vm.uiState.getValue().isInitialSettingsVisible()
                    vmUiStateInitialSettingsVisibleTo = vmUiStateValue.isInitialSettingsVisible();
                    // read vm.uiState.getValue().isPostListVisible()
                    vmUiStatePostListVisibleTo = vmUiStateValue.isPostListVisible();
                }
            // Each visibility boolean records its branch as one bit of a pair in the local
            // dirtyFlags copy. For example, a visible post tab layout adds 0x40000000 and a hidden
            // one adds 0x20000000, while notice layout visibility uses 0x10 or 0x8.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStatePostTabLayoutVisibleTo) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateProfileSubscriptionButtonVisibleTo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateClubProfileVisibleTo) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateIsProfileSubscribedButtonVisibleTo) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateProfileClubJoinButtonVisibleTo) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateProfileOpenSubscriptionButtonVisibleTo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateClubJoinFloatButtonVisibleTo) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateNoticeLayoutVisibleTo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateFilterLayoutVisibleTo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateProfileMoreButtonVisibleTo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStatePostButtonVisibleTo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateIsNoticeListVisibleTo) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateInitialSettingsVisibleTo) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStatePostListVisibleTo) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // map each visibility flag to View.VISIBLE / View.GONE
            vmUiStatePostTabLayoutVisibleViewVISIBLEViewGONE = ((vmUiStatePostTabLayoutVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A false flag gives View.GONE rather than INVISIBLE, so a hidden view also gives up
            // its layout space. For example, isProfileSubscriptionButtonVisible false removes
            // mboundView2 from the profile row.
            vmUiStateProfileSubscriptionButtonVisibleViewVISIBLEViewGONE = ((vmUiStateProfileSubscriptionButtonVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateClubProfileVisibleViewVISIBLEViewGONE = ((vmUiStateClubProfileVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateProfileClubJoinButtonVisibleViewVISIBLEViewGONE = ((vmUiStateProfileClubJoinButtonVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateProfileOpenSubscriptionButtonVisibleViewVISIBLEViewGONE = ((vmUiStateProfileOpenSubscriptionButtonVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateClubJoinFloatButtonVisibleViewVISIBLEViewGONE = ((vmUiStateClubJoinFloatButtonVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateNoticeLayoutVisibleViewVISIBLEViewGONE = ((vmUiStateNoticeLayoutVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateFilterLayoutVisibleViewVISIBLEViewGONE = ((vmUiStateFilterLayoutVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateProfileMoreButtonVisibleViewVISIBLEViewGONE = ((vmUiStateProfileMoreButtonVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateNoticeListVisibleViewVISIBLEViewGONE = ((vmUiStateIsNoticeListVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateInitialSettingsVisibleViewVISIBLEViewGONE = ((vmUiStateInitialSettingsVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStatePostButtonVisibleViewVISIBLEViewGONE = ((vmUiStatePostButtonVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStateProfileSubscribedButtonVisibleViewVISIBLEViewGONE = ((vmUiStateIsProfileSubscribedButtonVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmUiStatePostListVisibleViewVISIBLEViewGONE = ((vmUiStatePostListVisibleTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only when 0x4 is set, which means the first pass and any pass
        // after invalidateAll. They never need to change with the model, because each click reads
        // mVm at the moment it happens.
        if ((dirtyFlags & 0x4L) != 0) {


            this.addPostButton.setOnClickListener(mCallback126);
            this.clubHomeBackButton.setOnClickListener(mCallback121);
            this.clubHomeSettingsButton.setOnClickListener(mCallback123);
            this.clubHomeShareButton.setOnClickListener(mCallback122);
            this.filterLayout.setOnClickListener(mCallback124);
            this.joinClubButton.setOnClickListener(mCallback125);
            // The DlButtons in slots 2 to 5 use ids 1 to 4: open subscription, the subscription
            // status dialog, open subscription again, and the club join dialog.
            this.mboundView2.setOnClickListener(mCallback113);
            this.mboundView3.setOnClickListener(mCallback114);
            this.mboundView4.setOnClickListener(mCallback115);
            this.mboundView5.setOnClickListener(mCallback116);
            // Both member count views lead to onClickMemberCountLayout, memberCount through id 6
            // and memberCountLabel through id 5.
            this.memberCount.setOnClickListener(mCallback118);
            this.memberCountLabel.setOnClickListener(mCallback117);
            this.noticeShowMoreButton.setOnClickListener(mCallback120);
            this.profileMoreButton.setOnClickListener(mCallback119);
        }
        // All these setters run together whenever any low bit is set, so each pass rewrites every
        // model-driven property even if only one state field changed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.addPostButton.setVisibility(vmUiStatePostButtonVisibleViewVISIBLEViewGONE);
            this.clubHomeInfoLayout.setVisibility(vmUiStateClubProfileVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubHomeProfileName, vmUiStateClubNameTo);
            this.filterLayout.setVisibility(vmUiStateFilterLayoutVisibleViewVISIBLEViewGONE);
            this.joinClubButton.setVisibility(vmUiStateClubJoinFloatButtonVisibleViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(vmUiStateNoticeLayoutVisibleViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(vmUiStateInitialSettingsVisibleViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(vmUiStatePostTabLayoutVisibleViewVISIBLEViewGONE);
            // mboundView2 takes both its label and its visibility from the state. The label is
            // built even when the button ends up hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUiStateBuildProfileSubscriptionButtonText);
            this.mboundView2.setVisibility(vmUiStateProfileSubscriptionButtonVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmUiStateSelectedFilterTextTo);
            // mboundView22 is slot 22, shown only while isPostListVisible is true. The post tab
            // row in slot 19 has its own, separate flag.
            this.mboundView22.setVisibility(vmUiStatePostListVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmUiStateProfileSubscribedButtonVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmUiStateProfileOpenSubscriptionButtonVisibleViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmUiStateProfileClubJoinButtonVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCount, vmUiStateClubFanCountTo1);
            this.noticeList.setVisibility(vmUiStateNoticeListVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeShowMoreButton, vmUiStateNoticeListShowMoreButtonText);
            // Only the label and enabled state of noticeShowMoreButton are bound. Its visibility
            // is not driven by the state. Because a disabled view receives no clicks, id 8 cannot
            // fire while this flag is false.
            this.noticeShowMoreButton.setEnabled(vmUiStateNoticeListShowMoreButtonEnabledTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, vmUiStateClubPostCountTo1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileDescription, vmUiStateClubDescriptionTo);
            // profileDescription, cast to DlUrlFilterTextView, takes both its text and an expanded
            // flag. The flag is applied through the setExpandBinding helper for that type.
            co.meldalix.android.utils.common.urlFilterTextView.DlUrlFilterTextViewKt.setExpandBinding(this.profileDescription, vmUiStateProfileDescriptionExpandedTo1);
            this.profileMoreButton.setVisibility(vmUiStateProfileMoreButtonVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mboundView2, the button whose label comes from
            // buildProfileSubscriptionButtonText.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.openSubscription()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;



                // mVm is read into a local once, so the null check and the call use the same model
                // even if setVm runs in between on another thread.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openSubscription();
                }
                break;
            }
            // Id 13 comes from joinClubButton. It shares showClubJoinDialog with id 4 from
            // mboundView5.
            case 13: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.showClubJoinDialog()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.showClubJoinDialog();
                }
                break;
            }
            // Id 5 comes from memberCountLabel.
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm.onClickMemberCountLayout()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;



                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {



                    vm.onClickMemberCountLayout();
                }
                break;
            }
            // Id 9 comes from clubHomeBackButton.
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.quit();
                }
                break;
            }
            // Id 6 comes from memberCount, whose text is the fan count. It runs the same action as
            // its label, id 5.
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onClickMemberCountLayout()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickMemberCountLayout();
                }
                break;
            }
            // Id 10 comes from clubHomeShareButton.
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.share();
                }
                break;
            }
            // Id 2 comes from mboundView3, which is shown only while
            // isProfileSubscribedButtonVisible is true.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.showSubscriptionStatusDialog()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showSubscriptionStatusDialog();
                }
                break;
            }
            // Id 11 comes from clubHomeSettingsButton.
            case 11: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm.onClickSettingsButton()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;



                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {



                    vm.onClickSettingsButton();
                }
                break;
            }
            // Id 7 comes from profileMoreButton. The expanded flag bound to profileDescription is
            // read from the state, not changed here.
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm.expandProfileDescription()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;



                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {



                    vm.expandProfileDescription();
                }
                break;
            }
            // Id 12 comes from filterLayout, whose inner text view mboundView21 shows
            // buildSelectedFilterText.
            case 12: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.showPostListFilterDialog()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showPostListFilterDialog();
                }
                break;
            }
            // Id 3 comes from mboundView4, which is shown only while
            // isProfileOpenSubscriptionButtonVisible is true. It runs the same call as id 1.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.openSubscription()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openSubscription();
                }
                break;
            }
            // Id 8 comes from noticeShowMoreButton and fires only while that button is enabled.
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.goToClubNoticeList()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.goToClubNoticeList();
                }
                break;
            }
            // Id 4 comes from mboundView5, which is shown only while
            // isProfileClubJoinButtonVisible is true.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.showClubJoinDialog()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showClubJoinDialog();
                }
                break;
            }
            // Id 14 comes from addPostButton, which is shown only while isPostButtonVisible is
            // true.
            case 14: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.openEditor()
                co.meldalix.android.ui.club.home.ClubHomeViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openEditor();
                }
                break;
            }
        }
    }
}
