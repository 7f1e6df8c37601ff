/*
 * Connects the club setting home layout to a StateFlow of ui state and to a ui intent listener.
 * Four menu rows are shown or hidden from flags in the current state value, and seven clickable
 * views each forward to a different listener method. setUiState registers the flow in observation
 * slot 0 and sets bit 0x1, setUiIntentListener sets 0x2, a flow emission sets 0x1 through
 * onChangeUiState, and invalidateAll sets 0x4. executeBindings recomputes visibility when 0x1 or
 * 0x4 is set and attaches click listeners only for 0x4. A click reads the listener at that moment,
 * so replacing the listener needs no rewiring.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;

public class FragmentClubSettingHomeBindingImpl extends FragmentClubSettingHomeBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and title are found by id in slots 8 and 9 and are never updated by
        // executeBindings.
        sViewsWithIds.put(R.id.clubSettingHomeToolbar, 8);
        sViewsWithIds.put(R.id.clubSettingHomeTitle, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Menu row in slot 7 with no public field. Its visibility follows
     * isSubscriptionPlansMenuVisible, and clicking it calls openSubscription.
     */
    @NonNull
    private final co.meldalix.android.ui.component.DlMenuView mboundView7;
    // listeners
    private final View.OnClickListener mCallback65;
    /**
     * Source ids: mCallback60 = 1 (back), 61 = 2 (profile), 62 = 3 (notification), 63 = 4 (hidden
     * posts), 64 = 5 (leave), 65 = 6 (club info) and 66 = 7 (subscription row).
     */
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback61;

    public FragmentClubSettingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: tagged views fill 0 to 7, and sViewsWithIds places the toolbar at 8 and the
        // title at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentClubSettingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: back 1, profile 2, notification 3, hidden posts 4, leave 5, club info 6, the
        // subscription row 7, title 9 and toolbar 8. A change in the layout must keep this order
        // in step with the casts.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[4]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[5]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[3]
            , (co.meldalix.android.ui.component.DlMenuView) bindings[2]
            );
        // Tags are cleared only for the views matched by binding tag; the toolbar and title, found
        // by id, keep theirs.
        this.backButton.setTag(null);
        this.clubInfoConfigMenu.setTag(null);
        this.hiddenPostsMenu.setTag(null);
        this.leaveClubMenu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (co.meldalix.android.ui.component.DlMenuView) bindings[7];
        this.mboundView7.setTag(null);
        this.notificationConfigMenu.setTag(null);
        this.profileConfigMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new co.meldalix.android.generated.callback.OnClickListener(this, 6);
        mCallback64 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        mCallback62 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback60 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback66 = new co.meldalix.android.generated.callback.OnClickListener(this, 7);
        mCallback63 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        mCallback61 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Runs after all seven callbacks exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks executeBindings tests (0x5 and 0x4), so this one bit
                // redoes both the visibility and the listener wiring.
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
        // Id 5 is uiState and id 4 is uiIntentListener; each setter passes the same id to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState>) variable);
        }
        else if (4 == variableId) {
            setUiIntentListener((co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState> UiState) {
        // The observation is moved to the new flow before the field is stored. After that, only
        // emissions from the current flow reach onChangeUiState.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUiIntentListener(@Nullable co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener UiIntentListener) {
        // Only bit 0x2 is set, and no branch in executeBindings tests it. No view changes, because
        // the callbacks read mUiIntentListener when clicked.
        this.mUiIntentListener = UiIntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the ui state flow, is ever registered; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState> UiState, int fieldId) {
        // Only a change reported with field id 0 marks the flow bit 0x1.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives mid-pass
            // sets new bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean uiStateIsSubscriptionPlansMenuVisible = false;
        boolean uiStateIsHiddenPostMenuVisible = false;
        boolean uiStateIsClubInfoConfigMenuVisible = false;
        int uiStateIsClubInfoConfigMenuVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsSubscriptionPlansMenuVisibleViewVISIBLEViewGONE = 0;
        boolean uiStateIsLeaveClubMenuVisible = false;
        int uiStateIsHiddenPostMenuVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsLeaveClubMenuVisibleViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState> uiState = mUiState;
        co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;
        co.meldalix.android.ui.model.club.config.ClubSettingHomeUiState uiStateValue = null;

        // 0x5 combines 0x1 (the flow was set or emitted) with 0x4 (invalidateAll); a listener
        // change alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (uiState != null) {
                    // read uiState.getValue()
                    uiStateValue = uiState.getValue();
                }


                // A null flow or a null value leaves all four flags false, so every optional row
                // becomes GONE.
                if (uiStateValue != null) {
                    // read uiState.getValue().isSubscriptionPlansMenuVisible()
                    uiStateIsSubscriptionPlansMenuVisible = uiStateValue.isSubscriptionPlansMenuVisible();
                    // read uiState.getValue().isHiddenPostMenuVisible()
                    uiStateIsHiddenPostMenuVisible = uiStateValue.isHiddenPostMenuVisible();
                    // read uiState.getValue().isClubInfoConfigMenuVisible()
                    uiStateIsClubInfoConfigMenuVisible = uiStateValue.isClubInfoConfigMenuVisible();
                    // read uiState.getValue().isLeaveClubMenuVisible()
                    uiStateIsLeaveClubMenuVisible = uiStateValue.isLeaveClubMenuVisible();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateIsSubscriptionPlansMenuVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateIsHiddenPostMenuVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateIsClubInfoConfigMenuVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateIsLeaveClubMenuVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read uiState.getValue().isSubscriptionPlansMenuVisible() ? View.VISIBLE : View.GONE
                uiStateIsSubscriptionPlansMenuVisibleViewVISIBLEViewGONE = ((uiStateIsSubscriptionPlansMenuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiState.getValue().isHiddenPostMenuVisible() ? View.VISIBLE : View.GONE
                uiStateIsHiddenPostMenuVisibleViewVISIBLEViewGONE = ((uiStateIsHiddenPostMenuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiState.getValue().isClubInfoConfigMenuVisible() ? View.VISIBLE : View.GONE
                uiStateIsClubInfoConfigMenuVisibleViewVISIBLEViewGONE = ((uiStateIsClubInfoConfigMenuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiState.getValue().isLeaveClubMenuVisible() ? View.VISIBLE : View.GONE
                uiStateIsLeaveClubMenuVisibleViewVISIBLEViewGONE = ((uiStateIsLeaveClubMenuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs at construction and after invalidateAll only. The callback objects never change, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback60);
            this.clubInfoConfigMenu.setOnClickListener(mCallback65);
            this.hiddenPostsMenu.setOnClickListener(mCallback63);
            this.leaveClubMenu.setOnClickListener(mCallback64);
            this.mboundView7.setOnClickListener(mCallback66);
            this.notificationConfigMenu.setOnClickListener(mCallback62);
            this.profileConfigMenu.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: if a state has only isLeaveClubMenuVisible true, leaveClubMenu is VISIBLE
            // while clubInfoConfigMenu, hiddenPostsMenu and the subscription row are GONE. The
            // back, profile and notification views have no visibility binding.
            this.clubInfoConfigMenu.setVisibility(uiStateIsClubInfoConfigMenuVisibleViewVISIBLEViewGONE);
            this.hiddenPostsMenu.setVisibility(uiStateIsHiddenPostMenuVisibleViewVISIBLEViewGONE);
            this.leaveClubMenu.setVisibility(uiStateIsLeaveClubMenuVisibleViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(uiStateIsSubscriptionPlansMenuVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each sourceId is the number given to a callback in the constructor, so each clickable
        // view maps to exactly one listener method.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;
                // uiIntentListener
                co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;



                // When no listener is set, the click is dropped without error.
                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {




                    uiIntentListener.goToClubInfoConfig();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;
                // uiIntentListener
                co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {




                    uiIntentListener.goToLeaveClub();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;
                // uiIntentListener
                co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {




                    uiIntentListener.goToClubNotificationConfig();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;
                // uiIntentListener
                co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {




                    uiIntentListener.quit();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;
                // uiIntentListener
                co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {




                    // Reached from mboundView7, the row whose visibility follows
                    // isSubscriptionPlansMenuVisible.
                    uiIntentListener.openSubscription();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;
                // uiIntentListener
                co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {




                    uiIntentListener.goToHiddenPosts();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;
                // uiIntentListener
                co.meldalix.android.ui.model.club.config.ClubSettingHomeUiIntentListener uiIntentListener = mUiIntentListener;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {




                    uiIntentListener.goToProfileConfig();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
