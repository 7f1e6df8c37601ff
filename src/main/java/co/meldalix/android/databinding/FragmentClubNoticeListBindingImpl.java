/*
 * Binds the notice list toolbar: the title text follows the view model's uiState StateFlow, and
 * the back button forwards clicks to the view model's quit. Changes set bits in mDirtyFlags under
 * the binding's lock. executeBindings consumes those bits, re-registers the flow and builds the
 * title from the current state using the root view's Context. The click listener is attached on a
 * full invalidation and looks up mVm only when a click happens.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;

/**
 * Implements the click Listener so the OnClickListener instance held in mCallback46 can call back
 * into _internalCallbackOnClick with its source id.
 */
@SuppressWarnings("unchecked")
public class FragmentClubNoticeListBindingImpl extends FragmentClubNoticeListBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 3–5 go to views found by id that have no bound expressions; slots 0–2 are the root,
    // the back button and the title.
    sViewsWithIds.put(R.id.clubNoticeListToolbar, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    sViewsWithIds.put(R.id.noticeList, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A single listener, created in the constructor with source id 1 and reused across every rebind.
   */
  private final android.view.View.OnClickListener mCallback46;

  public FragmentClubNoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentClubNoticeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.google.android.material.button.MaterialButton) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.backButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, which schedules the pass that attaches it to the back button.
    mCallback46 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone passes the 0x7 mask for the title and is also the only bit that attaches
        // the back-button listener.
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
    // Variable id 6 routes to setVm; any other id returns false and sets nothing.
    if (6 == variableId) {
      setVm((co.meldalix.android.ui.club.notice.ClubNoticeListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable co.meldalix.android.ui.club.notice.ClubNoticeListViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read uiState from the new view model; the listener is not
      // re-attached because it reads mVm at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.notice.ClubNoticeListUiState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.notice.ClubNoticeListUiState> VmUiState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x1 marks a new uiState emission, and returning true asks the base class for a
          // rebind.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmUiStateToolbarTitle = null;
    kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.notice.ClubNoticeListUiState> vmUiState = null;
    co.meldalix.android.ui.club.notice.ClubNoticeListViewModel vm = mVm;
    co.meldalix.android.ui.model.club.notice.ClubNoticeListUiState vmUiStateValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }


                // buildToolbarTitle needs a Context, taken from the root view; with a null vm,
                // flow or value the title stays null and setText receives null.
                if (vmUiStateValue != null) {
                    // read vm.uiState.value.buildToolbarTitle(getRoot().getContext())
                    vmUiStateToolbarTitle = vmUiStateValue.buildToolbarTitle(getRoot().getContext());
                }
    }
    // Bit 0x4 comes only from invalidateAll, so the listener is set on the first pass and after
    // full invalidations, not on every state change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.backButton.setOnClickListener(this.mCallback46);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, vmUiStateToolbarTitle);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // vm
    co.meldalix.android.ui.club.notice.ClubNoticeListViewModel vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // A click before setVm, or after setting a null view model, does nothing; sourceId and the
    // clicked view go unused because only the back button uses this callback.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {



        vm.quit();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
