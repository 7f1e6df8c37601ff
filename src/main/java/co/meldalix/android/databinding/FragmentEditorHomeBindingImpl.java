/*
 * Binds the editor home layout to a StateFlow of EditorHomeUiState and to an
 * EditorHomeUiIntentListener. Setters and flow emissions set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock, reads one
 * snapshot of the state value, and pushes enabled flags, visibility, texts, a height and the
 * checkbox state into the views. Seven numbered click listeners all call back into
 * _internalCallbackOnClick. It reads the current intent listener at click time, so replacing the
 * listener needs no view update.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.R;

/**
 * Implements the OnClickListener.Listener callback so each numbered listener built in the
 * constructor can hand its id back to this binding.
 */
public class FragmentEditorHomeBindingImpl extends FragmentEditorHomeBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null, so mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the 17-slot
        // bindings array, using slots 12 to 16. Slots 0 to 11 are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 12);
        sViewsWithIds.put(R.id.boardSelectLayoutIcon, 13);
        sViewsWithIds.put(R.id.itemList, 14);
        sViewsWithIds.put(R.id.controlLayout, 15);
        sViewsWithIds.put(R.id.tutorialImageView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0, 5 and 9 are not passed to the superclass constructor, so this class keeps them
     * itself. Slot 5 shows the selected board title and slot 9 shows the notice checkbox state.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView9;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * The number given to each listener in the constructor becomes the sourceId switched on in
     * _internalCallbackOnClick. For example, mCallback6 arrives as case 6 and toggles the notice
     * input.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public FragmentEditorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 17-slot array. It places tagged views by
        // their tag index and id-only views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEditorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. There is only the uiState flow, which is
        // registered as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (co.meldalix.android.ui.component.DlButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Clearing each view's tag removes the binding marker that mapBindings used to find that
        // view.
        this.addMediaButton.setTag(null);
        this.boardSelectLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.embedButton.setTag(null);
        this.imeBackgroundLayout.setTag(null);
        this.isNoticeCheckboxLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.submitButton.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tutorialLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new co.meldalix.android.generated.callback.OnClickListener(this, 6);
        mCallback4 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        mCallback7 = new co.meldalix.android.generated.callback.OnClickListener(this, 7);
        mCallback5 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        mCallback3 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets bit 0x4. executeBindings treats this bit as a full rebind, so the
        // first pass both reads the state and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (5 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState>) variable);
        }
        else if (4 == variableId) {
            setUiIntentListener((co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the flow as local field 0 so later emissions reach onFieldChange, then marks bit
     * 0x1 so the next bind rereads the value. A null flow makes the next bind apply defaults:
     * disabled buttons, hidden sections, null texts and height 0.
     */
    public void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState> UiState) {
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, which no block in executeBindings checks. Click handlers read
     * mUiIntentListener when a click arrives, so the new listener takes effect on the next click
     * without touching any view.
     */
    public void setUiIntentListener(@Nullable co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener UiIntentListener) {
        this.mUiIntentListener = UiIntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState> UiState, int fieldId) {
        // Only fieldId 0 counts as a change: it marks bit 0x1 and returns true to ask for a
        // rebind, while every other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean uiStateIsAddMediaButtonEnabled = false;
        int uiStateImeBackgroundHeight = 0;
        boolean uiStateIsTutorialVisible = false;
        int uiStateIsBoardSelectLayoutVisibleViewVISIBLEViewGONE = 0;
        java.lang.String uiStateBuildSelectedBoardTitleRoot = null;
        int uiStateIsNoticeCheckboxLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean uiStateIsNoticeCheckboxLayoutVisible = false;
        int uiStateIsTutorialVisibleViewVISIBLEViewGONE = 0;
        boolean uiStateIsSubmitButtonEnabled = false;
        boolean uiStateIsSubmitButtonLoading = false;
        boolean uiStateIsNoticeCheckboxEnabled = false;
        boolean uiStateIsNoticeChecked = false;
        java.lang.String uiStateBuildToolbarTitleRoot = null;
        boolean uiStateIsBoardSelectLayoutVisible = false;
        // The flow and listener fields are copied into locals once, so the whole pass works from
        // the same references even if a setter replaces them meanwhile.
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.editor.EditorHomeUiState> uiState = mUiState;
        co.meldalix.android.ui.model.club.editor.EditorHomeUiState uiStateValue = null;
        co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener uiIntentListener = mUiIntentListener;
        boolean uiStateIsEmbedButtonEnabled = false;

        // Bit 0x1 (new state) or 0x4 (full rebind) means the state must be read. For example,
        // after only setUiIntentListener the flags are 0x2, and 0x2 & 0x5 is 0, so no view is
        // touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the flow is null or its current value is null, every local keeps its default
                // of false, 0 or null.
                if (uiState != null) {
                    // read uiState.value
                    uiStateValue = uiState.getValue();
                }


                if (uiStateValue != null) {
                    // read uiState.value.addMediaButtonEnabled
                    uiStateIsAddMediaButtonEnabled = uiStateValue.isAddMediaButtonEnabled();
                    // read uiState.value.imeBackgroundHeight
                    uiStateImeBackgroundHeight = uiStateValue.getImeBackgroundHeight();
                    // read uiState.value.tutorialVisible
                    uiStateIsTutorialVisible = uiStateValue.isTutorialVisible();
                    // read uiState.value.buildSelectedBoardTitle(root.context)
                    uiStateBuildSelectedBoardTitleRoot = uiStateValue.buildSelectedBoardTitle(getRoot().getContext());
                    // read uiState.value.noticeCheckboxLayoutVisible
                    uiStateIsNoticeCheckboxLayoutVisible = uiStateValue.isNoticeCheckboxLayoutVisible();
                    // read uiState.value.submitButtonEnabled
                    uiStateIsSubmitButtonEnabled = uiStateValue.isSubmitButtonEnabled();
                    // read uiState.value.submitButtonLoading
                    uiStateIsSubmitButtonLoading = uiStateValue.isSubmitButtonLoading();
                    // read uiState.value.noticeCheckboxEnabled
                    uiStateIsNoticeCheckboxEnabled = uiStateValue.isNoticeCheckboxEnabled();
                    // read uiState.value.noticeChecked
                    uiStateIsNoticeChecked = uiStateValue.isNoticeChecked();
                    // read uiState.value.embedButtonEnabled
                    uiStateIsEmbedButtonEnabled = uiStateValue.isEmbedButtonEnabled();
                    // read uiState.value.buildToolbarTitle(root.context)
                    uiStateBuildToolbarTitleRoot = uiStateValue.buildToolbarTitle(getRoot().getContext());
                    // read uiState.value.boardSelectLayoutVisible
                    uiStateIsBoardSelectLayoutVisible = uiStateValue.isBoardSelectLayoutVisible();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateIsTutorialVisible) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateIsNoticeCheckboxLayoutVisible) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateIsBoardSelectLayoutVisible) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read uiState.value.tutorialVisible ? View.VISIBLE : View.GONE
                uiStateIsTutorialVisibleViewVISIBLEViewGONE = uiStateIsTutorialVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read uiState.value.noticeCheckboxLayoutVisible ? View.VISIBLE : View.GONE
                uiStateIsNoticeCheckboxLayoutVisibleViewVISIBLEViewGONE = uiStateIsNoticeCheckboxLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read uiState.value.boardSelectLayoutVisible ? View.VISIBLE : View.GONE
                uiStateIsBoardSelectLayoutVisibleViewVISIBLEViewGONE = uiStateIsBoardSelectLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // All twelve state-driven updates run together whenever bit 0x1 or 0x4 is set. Hidden
        // sections use GONE rather than INVISIBLE, so they take no layout space. For example,
        // tutorialVisible false gives View.GONE for tutorialLayout.
        if ((dirtyFlags & 0x5L) != 0) {

            this.addMediaButton.setEnabled(uiStateIsAddMediaButtonEnabled);
            this.boardSelectLayout.setVisibility(uiStateIsBoardSelectLayoutVisibleViewVISIBLEViewGONE);
            this.embedButton.setEnabled(uiStateIsEmbedButtonEnabled);
            // The IME background layout takes its height from the state, and receives 0 when there
            // is no state.
            co.meldalix.android.utils.common.BindingAdapterKt.setLayoutHeight(this.imeBackgroundLayout, uiStateImeBackgroundHeight);
            this.isNoticeCheckboxLayout.setVisibility(uiStateIsNoticeCheckboxLayoutVisibleViewVISIBLEViewGONE);
            // setOnClick attaches mCallback6 and sets the row clickable only when
            // noticeCheckboxEnabled is true. This runs under 0x5 rather than 0x4 because
            // clickability follows the state.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.isNoticeCheckboxLayout, mCallback6, uiStateIsNoticeCheckboxEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, uiStateBuildSelectedBoardTitleRoot);
            // The checkbox mirrors noticeChecked from the state.
            // CompoundButtonBindingAdapter.setChecked skips the call when the view already has
            // that value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, uiStateIsNoticeChecked);
            this.submitButton.setEnabled(uiStateIsSubmitButtonEnabled);
            co.meldalix.android.ui.component.DlButtonKt.setIsLoadingBinding(this.submitButton, uiStateIsSubmitButtonLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, uiStateBuildToolbarTitleRoot);
            this.tutorialLayout.setVisibility(uiStateIsTutorialVisibleViewVISIBLEViewGONE);
        }
        // The other six listeners are attached only on a full rebind (bit 0x4), because the
        // callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addMediaButton.setOnClickListener(mCallback4);
            this.boardSelectLayout.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback1);
            this.embedButton.setOnClickListener(mCallback5);
            this.submitButton.setOnClickListener(mCallback2);
            this.tutorialLayout.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uiIntentListener
        co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener uiIntentListener = mUiIntentListener;
        // uiIntentListener != null
        boolean uiIntentListenerJavaLangObjectNull = false;



        // sourceId values map to views as follows: 1 is cancel, 2 submit, 3 board select, 4 add
        // media, 5 embed, 6 notice row and 7 the tutorial layout. Each case uses the listener
        // captured at the start of the call and does nothing when it is null. An unknown id also
        // does nothing.
        switch(sourceId) {
            case 6: {
                // uiIntentListener.toggleIsNoticeInput()
                boolean uiIntentListenerJavaLangObjectNull1 = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull1) {
                    uiIntentListener.toggleIsNoticeInput();
                }
                break;
            }
            case 4: {
                // uiIntentListener.onAddMediaButtonClick()
                boolean uiIntentListenerJavaLangObjectNull1 = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull1) {
                    uiIntentListener.onAddMediaButtonClick();
                }
                break;
            }
            case 2: {
                // uiIntentListener.submit()
                boolean uiIntentListenerJavaLangObjectNull1 = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull1) {
                    uiIntentListener.submit();
                }
                break;
            }
            case 7: {
                // uiIntentListener.closeTutorialLayout()
                boolean uiIntentListenerJavaLangObjectNull1 = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull1) {
                    uiIntentListener.closeTutorialLayout();
                }
                break;
            }
            case 5: {
                // uiIntentListener.openEmbedDialog()
                boolean uiIntentListenerJavaLangObjectNull1 = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull1) {
                    uiIntentListener.openEmbedDialog();
                }
                break;
            }
            case 3: {
                // uiIntentListener.showBoardSelectDialog()
                boolean uiIntentListenerJavaLangObjectNull1 = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull1) {
                    uiIntentListener.showBoardSelectDialog();
                }
                break;
            }
            // The cancel case stores its null check in the outer local instead of a case-local
            // one, but it behaves like the other cases: with no listener, no call is made.
            case 1: {
                // uiIntentListener != null
                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                // uiIntentListener != null ? uiIntentListener.quitIfDataNotDirty() : null
                if (uiIntentListenerJavaLangObjectNull) {



                    uiIntentListener.quitIfDataNotDirty();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
