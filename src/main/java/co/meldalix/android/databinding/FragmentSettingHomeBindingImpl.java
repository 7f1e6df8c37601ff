/*
 * Binds the settings-home screen layout to a SettingHomeViewModel: it pulls views out of an
 * 18-slot bindings array, observes the view model's uiState StateFlow, and copies its nickname,
 * profile description, version text and four visibility flags onto views. A long bitmask,
 * mDirtyFlags, guarded by this object's lock, records what changed. setVm, StateFlow emissions and
 * invalidateAll set bits in it, and executeBindings takes a snapshot, clears it, and uses the
 * snapshot to decide which views to refresh. Nine click listeners, each tagged with a source id,
 * funnel into _internalCallbackOnClick, which forwards to the matching view-model action when a
 * view model is set.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;
import co.meldalix.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that every OnClickListener made in the constructor calls
 * back into this object with its own integer source id.
 */
public class FragmentSettingHomeBindingImpl extends FragmentSettingHomeBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids that carry no binding expression to slots 14–17 of the bindings array, so
     * mapBindings can place them by id next to the expression-bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 14);
        sViewsWithIds.put(R.id.profileConfigImageView, 15);
        sViewsWithIds.put(R.id.profileConfigMenuArrowIcon, 16);
        sViewsWithIds.put(R.id.managedMenuList, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The number in each of these names is the view's slot in the bindings array; for example,
     * mboundView10 is bindings[10] and mboundView2 is bindings[2].
     */
    @NonNull
    private final co.meldalix.android.ui.component.DlMenuView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final co.meldalix.android.ui.component.DlMenuView mboundView6;
    @NonNull
    private final co.meldalix.android.ui.component.DlMenuView mboundView7;

    /**
     * There is one listener per clickable view, and the suffix does not match the source id:
     * mCallback129 carries id 1 and mCallback137 carries id 9, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback136;
    private final android.view.View.OnClickListener mCallback134;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback130;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback131;

    /**
     * mapBindings walks root and fills an array of 18 entries, indices 0–17, which the private
     * constructor then unpacks.
     */
    public FragmentSettingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSettingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which executeBindings uses
        // for vm.uiState. The ComposeView with id managedMenuList comes from slot 17.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Resets each view's tag to null once the view is held in a field.
        this.backButton.setTag(null);
        this.devToolsMenu.setTag(null);
        this.logoutMenu.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (co.meldalix.android.ui.component.DlMenuView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (co.meldalix.android.ui.component.DlMenuView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (co.meldalix.android.ui.component.DlMenuView) bindings[7];
        this.mboundView7.setTag(null);
        this.notificationConfigMenu.setTag(null);
        this.profileConfigMenuDesc.setTag(null);
        this.profileNicknameTextView.setTag(null);
        this.purchasedItemsMenu.setTag(null);
        this.verifiedProfileIcon.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback136 = new OnClickListener(this, 8);
        // Source ids 1–9 select the branch of _internalCallbackOnClick that runs; executeBindings
        // decides which view gets which listener.
        mCallback134 = new OnClickListener(this, 6);
        mCallback132 = new OnClickListener(this, 4);
        mCallback130 = new OnClickListener(this, 2);
        mCallback129 = new OnClickListener(this, 1);
        mCallback137 = new OnClickListener(this, 9);
        mCallback135 = new OnClickListener(this, 7);
        mCallback133 = new OnClickListener(this, 5);
        mCallback131 = new OnClickListener(this, 3);
        // Sets the mask to 0x4 and requests a rebind, so the first pass installs listeners and
        // reads whatever state exists.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means uiState emitted, 0x2 means the view model was replaced, and 0x4 means
     * everything. Assigning 0x4 instead of OR-ing is enough, because every block in
     * executeBindings tests a mask that includes 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a change and the pass that
     * clears the mask. The constructor replaces the initial all-ones value with 0x4, so this stays
     * true until the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Numeric-id setter: only variable id 6 is handled, and it is routed to setVm. Any other id
     * returns false, meaning the variable is not part of this layout. A value of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.setting.home.SettingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before taking the lock, then marks 0x2, notifies listeners of property
     * 6 and schedules a rebind. Passing null is allowed; the next pass then clears the texts and
     * hides all four optional views.
     */
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.setting.home.SettingHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called through the observer registered in executeBindings. Local field 0 is the uiState
     * flow; any other id returns false, so no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.SettingHomeUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets bit 0x1, and returning true asks the base class
     * to schedule a rebind.
     */
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.SettingHomeUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a change that arrives mid-pass sets fresh bits
     * and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileConfigDescRoot = null;
        java.lang.String specialNicknameSpecialNicknameRoot = null;
        int vmUiStateDevToolsMenuVisibleRoot = 0;
        co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;
        java.lang.String vmUiGetValueAppVersionNameAndCode = null;
        int vmUiStateOrderManagementMenuVisibleRoot = 0;
        int vmUiStateVerifiedIconVisibleRoot = 0;
        boolean vmUiStateOrderManagementMenuVisibleRoot_1 = false;
        int vmUiStateSubscriptionManagementMenuVisibleRoot = 0;
        co.meldalix.android.ui.model.setting.SettingHomeUiState vmUiGetValue = null;
        boolean vmUiStateVerifiedIconVisibleRoot_1 = false;
        boolean vmUiStateSubscriptionManagementMenuVisibleRoot_1 = false;
        boolean vmUiStateDevToolsMenuVisibleRoot_2 = false;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.setting.SettingHomeUiState> vmUiState = null;

        // Any of 0x1, 0x2 or 0x4 forces a full re-read, because every text and visibility value
        // comes from the same uiState value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Re-registers slot 0 on every pass with the current flow, so after setVm the
                // previous view model's flow no longer drives this binding. A null flow removes
                // the registration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.value
                    vmUiGetValue = vmUiState.getValue();
                }


                // If the view model, its flow or the flow's value is null, every variable keeps
                // its default: the texts stay null and all four booleans stay false, which gives
                // View.GONE below.
                if (vmUiGetValue != null) {
                    // read vm.uiState.value.appVersionNameAndCode
                    vmUiGetValueAppVersionNameAndCode = vmUiGetValue.getAppVersionNameAndCode();
                    // read vm.uiState.value.devToolsMenuVisible
                    vmUiStateDevToolsMenuVisibleRoot_2 = vmUiGetValue.isDevToolsMenuVisible();
                    // read vm.uiState.value.subscriptionManagementMenuVisible
                    vmUiStateSubscriptionManagementMenuVisibleRoot_1 = vmUiGetValue.isSubscriptionManagementMenuVisible();
                    // read vm.uiState.value.verifiedIconVisible
                    vmUiStateVerifiedIconVisibleRoot_1 = vmUiGetValue.isVerifiedIconVisible();
                    // read vm.uiState.value.buildProfileConfigDesc(getRoot().getContext())
                    profileConfigDescRoot = vmUiGetValue.buildProfileConfigDesc(getRoot().getContext());
                    // read vm.uiState.value.nickname
                    specialNicknameSpecialNicknameRoot = vmUiGetValue.getNickname();
                    // read vm.uiState.value.orderHomeMenuVisible
                    vmUiStateOrderManagementMenuVisibleRoot_1 = vmUiGetValue.isOrderHomeMenuVisible();
                }


                // Records on the local copy of the mask which branch each visibility choice took,
                // one bit pair per flag: for example, 0x400 when dev tools are shown and 0x200
                // when they are hidden.
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmUiStateDevToolsMenuVisibleRoot_2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmUiStateSubscriptionManagementMenuVisibleRoot_1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmUiStateVerifiedIconVisibleRoot_1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmUiStateOrderManagementMenuVisibleRoot_1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }



                // read vm.uiState.value.devToolsMenuVisible ? View.VISIBLE : View.GONE
                vmUiStateDevToolsMenuVisibleRoot = ((vmUiStateDevToolsMenuVisibleRoot_2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.uiState.value.subscriptionManagementMenuVisible ? View.VISIBLE : View.GONE
                vmUiStateSubscriptionManagementMenuVisibleRoot = ((vmUiStateSubscriptionManagementMenuVisibleRoot_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.uiState.value.verifiedIconVisible ? View.VISIBLE : View.GONE
                vmUiStateVerifiedIconVisibleRoot = ((vmUiStateVerifiedIconVisibleRoot_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.uiState.value.orderHomeMenuVisible ? View.VISIBLE : View.GONE
                vmUiStateOrderManagementMenuVisibleRoot = ((vmUiStateOrderManagementMenuVisibleRoot_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are installed only on a full invalidation, not on every state change or setVm,
        // because each click handler reads mVm when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback129);
            this.devToolsMenu.setOnClickListener(mCallback136);
            this.logoutMenu.setOnClickListener(mCallback137);
            this.mboundView10.setOnClickListener(mCallback135);
            this.mboundView2.setOnClickListener(mCallback130);
            this.mboundView6.setOnClickListener(mCallback131);
            this.mboundView7.setOnClickListener(mCallback132);
            this.notificationConfigMenu.setOnClickListener(mCallback134);
            this.purchasedItemsMenu.setOnClickListener(mCallback133);
        }
        // Example: a state with devToolsMenuVisible true and verifiedIconVisible false shows
        // devToolsMenu and makes verifiedProfileIcon GONE. mboundView7 follows
        // subscriptionManagementMenuVisible, and purchasedItemsMenu follows orderHomeMenuVisible.
        if ((dirtyFlags & 0x7L) != 0) {

            this.devToolsMenu.setVisibility(vmUiStateDevToolsMenuVisibleRoot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmUiGetValueAppVersionNameAndCode);
            this.mboundView7.setVisibility(vmUiStateSubscriptionManagementMenuVisibleRoot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileConfigMenuDesc, profileConfigDescRoot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileNicknameTextView, specialNicknameSpecialNicknameRoot);
            this.purchasedItemsMenu.setVisibility(vmUiStateOrderManagementMenuVisibleRoot);
            this.verifiedProfileIcon.setVisibility(vmUiStateVerifiedIconVisibleRoot);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 backButton, 2 mboundView2, 3 mboundView6, 4
        // mboundView7, 5 purchasedItemsMenu, 6 notificationConfigMenu, 7 mboundView10, 8
        // devToolsMenu, 9 logoutMenu. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // A click with no view model set is ignored instead of failing, and every case
                // below repeats this check.
                if (vmJavaLangObjectNull) {




                    vm.quit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goToProfileConfig();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goToAccountManagement();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.openSubscriptionManagement();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goToOrderHome();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goToNotificationConfig();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goToPolicyHome();
                }
                break;
            }
            // Reached from devToolsMenu, which is GONE and so receives no clicks while
            // devToolsMenuVisible is false.
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goToDevTools();
                }
                break;
            }
            // Reached from logoutMenu, the last listener installed in executeBindings.
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                co.meldalix.android.ui.setting.home.SettingHomeViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.showLogoutDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
