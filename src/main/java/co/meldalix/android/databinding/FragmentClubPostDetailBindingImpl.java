/*
 * Binds the club post detail screen's views to a StateFlow of ClubPostDetailUiState, a
 * MutableLiveData holding the comment text, and two intent listeners. Each setter stores its
 * variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. Changes observed on the
 * StateFlow or the LiveData come in through onFieldChange, which sets the same bits. Clicks on
 * eight views reach listener methods through _internalCallbackOnClick by numeric source id, and
 * edits in the comment text area flow back into the LiveData through an inverse listener.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import co.meldalix.android.R;
import co.meldalix.android.ui.component.DlTextAreaKt;

/**
 * Implementing OnClickListener.Listener lets every per-view click listener built in the
 * constructor call back into this one object, passing its own source id so a single switch can
 * dispatch the click.
 */
public class FragmentClubPostDetailBindingImpl extends FragmentClubPostDetailBinding implements co.meldalix.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots 20 to 33 of the
        // bindings array. mapBindings places those views there, and the private constructor reads
        // them back from those exact slots, so the numbers here and the casts there must stay in
        // step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clubPostDetailToolbar, 20);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 21);
        sViewsWithIds.put(R.id.invalidLayoutIcon, 22);
        sViewsWithIds.put(R.id.invalidLayoutText, 23);
        sViewsWithIds.put(R.id.textAreaDivider, 24);
        sViewsWithIds.put(R.id.commentInputTopBarrier, 25);
        sViewsWithIds.put(R.id.commentInputLayout, 26);
        sViewsWithIds.put(R.id.commentAttachmentLayout, 27);
        sViewsWithIds.put(R.id.commentMediaPreview, 28);
        sViewsWithIds.put(R.id.commentStickerPreview, 29);
        sViewsWithIds.put(R.id.stickerListTopDivider, 30);
        sViewsWithIds.put(R.id.stickerGroupTabLayout, 31);
        sViewsWithIds.put(R.id.stickerListTabDivider, 32);
        sViewsWithIds.put(R.id.stickerListViewPager, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visibility follows commentMediaPreviewVisible from the UI state: VISIBLE when true, GONE
     * when false or when no state is set.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    /**
     * A click runs onCommentMediaDeleteButtonClick through source id 4, and the enabled state
     * follows commentMediaDeleteButtonEnabled.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView12;
    /**
     * Visibility follows commentStickerPreviewVisible, mapped to VISIBLE or GONE.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * A click runs onCommentStickerDeleteButtonClick through source id 5, and the enabled state
     * follows commentStickerDeleteButtonEnabled.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView14;
    /**
     * Visibility follows invalidLayoutVisible, so this layout is GONE unless the state marks it
     * visible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Shows the text returned by buildEditorStatusDescription, which is called with the root
     * view's context; it is null when no state is set.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Each mCallback field wraps this binding with one source id from 1 to 8. The number in a
     * field's name is not its source id: mCallback108, for example, carries id 7, which submits
     * the comment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentTextAreatextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when commentTextArea reports a text change. It reads the current text and stores it
        // in the comment LiveData, which in turn sets bit 0x2 through onChangeCommentInputBinding
        // while that LiveData is registered. If no LiveData has been set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of commentInputBinding.getValue()
            //         is commentInputBinding.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DlTextAreaKt.getTextBinding(commentTextArea);
            // localize variables for thread safety
            // commentInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> commentInputBinding = mCommentInputBinding;
            // commentInputBinding != null
            boolean commentInputBindingJavaLangObjectNull = false;



            commentInputBindingJavaLangObjectNull = (commentInputBinding) != (null);
            if (commentInputBindingJavaLangObjectNull) {



                // MutableLiveData.setValue must be called on the main thread, so this path depends
                // on the text area reporting its change there.
                commentInputBinding.setValue(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 34-slot array: slots 0 to 19 hold views with
     * binding expressions, and slots 20 to 33 hold the views listed in sViewsWithIds.
     */
    public FragmentClubPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to the base class is the number of observed local fields: the UI state
     * StateFlow is field 0 and the comment LiveData is field 1, matching the registration ids and
     * the cases in onFieldChange.
     */
    private FragmentClubPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (co.meldalix.android.ui.component.DlTextArea) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[30]
            , (androidx.viewpager2.widget.ViewPager2) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[21]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag on each view with a binding expression once mapBindings has put it in the
        // array, so the views are left with no tag set.
        this.addMediaButton.setTag(null);
        this.backButton.setTag(null);
        this.closeEditorButton.setTag(null);
        this.clubPostDetailCommentCover.setTag(null);
        this.clubPostDetailList.setTag(null);
        this.commentEditorLayout.setTag(null);
        this.commentTextArea.setTag(null);
        this.editorStatusLayout.setTag(null);
        this.imeBackgroundLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.button.MaterialButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.stickerEnableButton.setTag(null);
        this.stickerListLayout.setTag(null);
        this.submitButton.setTag(null);
        this.toolbarTitle.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback104 = new co.meldalix.android.generated.callback.OnClickListener(this, 3);
        mCallback108 = new co.meldalix.android.generated.callback.OnClickListener(this, 7);
        mCallback105 = new co.meldalix.android.generated.callback.OnClickListener(this, 4);
        mCallback109 = new co.meldalix.android.generated.callback.OnClickListener(this, 8);
        mCallback106 = new co.meldalix.android.generated.callback.OnClickListener(this, 5);
        mCallback102 = new co.meldalix.android.generated.callback.OnClickListener(this, 1);
        mCallback107 = new co.meldalix.android.generated.callback.OnClickListener(this, 6);
        mCallback103 = new co.meldalix.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, which attaches the listeners and pushes every
        // value into the views.
        invalidateAll();
    }

    /**
     * mDirtyFlags uses 0x1 for the UI state, 0x2 for the comment LiveData, 0x4 for the sticker
     * listener, 0x8 for the intent listener and 0x10 for a full rebind. Assigning 0x10 replaces
     * any pending bits, because that bit alone satisfies every mask tested in executeBindings
     * (0x11, 0x12 and 0x10).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, from a setter or field change until
     * the next executeBindings clears the flags.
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
     * Routes a variable id to its setter: 5 is the UI state, 3 the sticker listener, 4 the intent
     * listener and 1 the comment LiveData. Any other id returns false and changes nothing. A value
     * of the wrong class throws ClassCastException, but the generic type inside StateFlow or
     * MutableLiveData is not checked at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState>) variable);
        }
        else if (3 == variableId) {
            setStickerListUiIntentListener((co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener) variable);
        }
        else if (4 == variableId) {
            setUiIntentListener((co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener) variable);
        }
        else if (1 == variableId) {
            setCommentInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers the StateFlow as local field 0 before storing it, so its emissions reach
     * onFieldChange(0) and set bit 0x1 again. Passing null leaves no flow to observe, and every
     * state-driven view then falls back to its default.
     */
    public void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState> UiState) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4 and requests a rebind, but no branch of executeBindings reads that bit. The new
     * listener takes effect because click case 3 reads mStickerListUiIntentListener at the moment
     * of the click.
     */
    public void setStickerListUiIntentListener(@Nullable co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener StickerListUiIntentListener) {
        this.mStickerListUiIntentListener = StickerListUiIntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * As with the sticker listener, bit 0x8 drives no view update. Click cases 1, 2 and 4 to 8
     * read mUiIntentListener when the click happens, so a replaced or null listener applies from
     * the next click on.
     */
    public void setUiIntentListener(@Nullable co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener UiIntentListener) {
        this.mUiIntentListener = UiIntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Registers the LiveData as local field 1, so value changes, including those written by the
     * inverse text listener, set bit 0x2. On the next pass the text is pushed back into
     * commentTextArea.
     */
    public void setCommentInputBinding(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> CommentInputBinding) {
        updateLiveDataRegistration(1, CommentInputBinding);
        this.mCommentInputBinding = CommentInputBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration id given in setUiState (0) or setCommentInputBinding (1). A
     * true return asks for a rebind. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState>) object, fieldId);
            case 1 :
                return onChangeCommentInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed value as a whole changed. Any other fieldId returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Behaves like onChangeUiState, but marks bit 0x2 so only the comment text is rebound.
     */
    private boolean onChangeCommentInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> CommentInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes pending values into the views. Each group of updates runs only when its mask overlaps
     * the dirty bits taken at the start of the pass.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets fresh bits for a later pass instead of having them wiped when this one
        // ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass uses one consistent set of
        // variables, even if a setter replaces a field mid-pass.
        kotlinx.coroutines.flow.StateFlow<co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState> uiState = mUiState;
        co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener stickerListUiIntentListener = mStickerListUiIntentListener;
        co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> commentInputBinding = mCommentInputBinding;
        // These defaults apply when uiState or its current value is null: false for booleans, null
        // for strings and the input state, and 0 for the height.
        java.lang.String uiStateBuildEditorStatusDescription = null;
        java.lang.String uiStateBuildCommentInputHint = null;
        java.lang.String uiStateBuildToolbarTitle = null;
        java.lang.String commentInputBindingGetValue = null;
        boolean uiStateIsAddCommentMediaButtonEnabled = false;
        boolean uiStateIsCommentMediaDeleteButtonEnabled = false;
        boolean uiStateIsCommentStickerDeleteButtonEnabled = false;
        boolean uiStateIsCloseEditorButtonEnabled = false;
        boolean uiStateIsSubmitCommentButtonEnabled = false;
        int uiStateImeBackgroundHeight = 0;
        co.meldalix.android.ui.component.DlTextArea.TextAreaState uiStateCommentInputState = null;
        int uiStateIsInvalidLayoutVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsStickerListVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsEditorStatusLayoutVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsCommentMediaPreviewVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsCommentInputLayoutVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsValidLayoutVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsCommentStickerPreviewVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsJoinedViewGONEViewVISIBLE = 0;

        // 0x11 combines the UI state bit with the full-rebind bit. For example, a state with
        // stickerListVisible true gives stickerListLayout VISIBLE, while a null uiState leaves
        // every flag-driven view GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiState uiStateGetValue = null;
            boolean uiStateIsInvalidLayoutVisible = false;
            boolean uiStateIsStickerListVisible = false;
            boolean uiStateIsEditorStatusLayoutVisible = false;
            boolean uiStateIsCommentMediaPreviewVisible = false;
            java.lang.Boolean uiStateIsJoined = null;
            boolean uiStateIsCommentInputLayoutVisible = false;
            boolean uiStateIsValidLayoutVisible = false;
            boolean uiStateIsCommentStickerPreviewVisible = false;
            boolean safeUnboxUiStateIsJoined = false;

            // A null flow leaves uiStateGetValue null, so the next guard skips all reads and the
            // defaults stand.
            if (uiState != null) {
                // read uiState.getValue()
                uiStateGetValue = uiState.getValue();
            }
            if (uiStateGetValue != null) {
                    // read uiState.addCommentMediaButtonEnabled
                    uiStateIsAddCommentMediaButtonEnabled = uiStateGetValue.isAddCommentMediaButtonEnabled();
                    // read uiState.invalidLayoutVisible
                    uiStateIsInvalidLayoutVisible = uiStateGetValue.isInvalidLayoutVisible();
                    // read uiState.stickerListVisible
                    uiStateIsStickerListVisible = uiStateGetValue.isStickerListVisible();
                    // read uiState.commentMediaDeleteButtonEnabled
                    uiStateIsCommentMediaDeleteButtonEnabled = uiStateGetValue.isCommentMediaDeleteButtonEnabled();
                    // read uiState.buildEditorStatusDescription(getRoot().getContext())
                    uiStateBuildEditorStatusDescription = uiStateGetValue.buildEditorStatusDescription(getRoot().getContext());
                    // read uiState.buildToolbarTitle(getRoot().getContext())
                    uiStateBuildToolbarTitle = uiStateGetValue.buildToolbarTitle(getRoot().getContext());
                    // read uiState.editorStatusLayoutVisible
                    uiStateIsEditorStatusLayoutVisible = uiStateGetValue.isEditorStatusLayoutVisible();
                    // read uiState.closeEditorButtonEnabled
                    uiStateIsCloseEditorButtonEnabled = uiStateGetValue.isCloseEditorButtonEnabled();
                    // read uiState.submitCommentButtonEnabled
                    uiStateIsSubmitCommentButtonEnabled = uiStateGetValue.isSubmitCommentButtonEnabled();
                    // read uiState.buildCommentInputHint(getRoot().getContext())
                    uiStateBuildCommentInputHint = uiStateGetValue.buildCommentInputHint(getRoot().getContext());
                    // read uiState.commentMediaPreviewVisible
                    uiStateIsCommentMediaPreviewVisible = uiStateGetValue.isCommentMediaPreviewVisible();
                    // read uiState.imeBackgroundHeight
                    uiStateImeBackgroundHeight = uiStateGetValue.getImeBackgroundHeight();
                    // read uiState.isJoined()
                    uiStateIsJoined = uiStateGetValue.isJoined();
                    // read uiState.commentInputLayoutVisible
                    uiStateIsCommentInputLayoutVisible = uiStateGetValue.isCommentInputLayoutVisible();
                    // read uiState.commentStickerDeleteButtonEnabled
                    uiStateIsCommentStickerDeleteButtonEnabled = uiStateGetValue.isCommentStickerDeleteButtonEnabled();
                    // read uiState.commentInputState
                    uiStateCommentInputState = uiStateGetValue.getCommentInputState();
                    // read uiState.validLayoutVisible
                    uiStateIsValidLayoutVisible = uiStateGetValue.isValidLayoutVisible();
                    // read uiState.commentStickerPreviewVisible
                    uiStateIsCommentStickerPreviewVisible = uiStateGetValue.isCommentStickerPreviewVisible();
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(uiStateIsInvalidLayoutVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(uiStateIsStickerListVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(uiStateIsEditorStatusLayoutVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(uiStateIsCommentMediaPreviewVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(uiStateIsCommentInputLayoutVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(uiStateIsValidLayoutVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(uiStateIsCommentStickerPreviewVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }



                        // read (uiState.invalidLayoutVisible) ? (View.VISIBLE) : (View.GONE)
                        uiStateIsInvalidLayoutVisibleViewVISIBLEViewGONE = ((uiStateIsInvalidLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (uiState.stickerListVisible) ? (View.VISIBLE) : (View.GONE)
                        uiStateIsStickerListVisibleViewVISIBLEViewGONE = ((uiStateIsStickerListVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (uiState.editorStatusLayoutVisible) ? (View.VISIBLE) : (View.GONE)
                        uiStateIsEditorStatusLayoutVisibleViewVISIBLEViewGONE = ((uiStateIsEditorStatusLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (uiState.commentMediaPreviewVisible) ? (View.VISIBLE) : (View.GONE)
                        uiStateIsCommentMediaPreviewVisibleViewVISIBLEViewGONE = ((uiStateIsCommentMediaPreviewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(uiState.isJoined())
                        safeUnboxUiStateIsJoined = androidx.databinding.ViewDataBinding.safeUnbox(uiStateIsJoined);
                        // read (uiState.commentInputLayoutVisible) ? (View.VISIBLE) : (View.GONE)
                        uiStateIsCommentInputLayoutVisibleViewVISIBLEViewGONE = ((uiStateIsCommentInputLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (uiState.validLayoutVisible) ? (View.VISIBLE) : (View.GONE)
                        uiStateIsValidLayoutVisibleViewVISIBLEViewGONE = ((uiStateIsValidLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (uiState.commentStickerPreviewVisible) ? (View.VISIBLE) : (View.GONE)
                        uiStateIsCommentStickerPreviewVisibleViewVISIBLEViewGONE = ((uiStateIsCommentStickerPreviewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // isJoined is inverted for the cover. True hides clubPostDetailCommentCover, while
            // false or null shows it, because safeUnbox turns null into false. The cover is
            // therefore also shown while no state is set.
            if((dirtyFlags & 0x11L) != 0) {
                if(safeUnboxUiStateIsJoined) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                        // read (uiState.isJoined()) ? (View.GONE) : (View.VISIBLE)
                        uiStateIsJoinedViewGONEViewVISIBLE = ((safeUnboxUiStateIsJoined) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // 0x12 combines the comment LiveData bit with the full-rebind bit. The text stays null if
        // no LiveData is set or if it holds null.
        if ((dirtyFlags & 0x12L) != 0) {


                if (commentInputBinding != null) {
                    // read commentInputBinding.getValue()
                    commentInputBindingGetValue = commentInputBinding.getValue();
                }
        }

        // Bit 0x10 is set only by invalidateAll, so the click handlers and the text listener are
        // attached on the first pass and on any later full invalidation, not on every state
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addMediaButton.setOnClickListener(mCallback107);
            this.backButton.setOnClickListener(mCallback102);
            this.closeEditorButton.setOnClickListener(mCallback103);
            this.clubPostDetailCommentCover.setOnClickListener(mCallback109);
            // Hooks the inverse listener into the text area, so edits flow back into the comment
            // LiveData.
            co.meldalix.android.ui.component.DlTextAreaKt.setListener(this.commentTextArea, commentTextAreatextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback105);
            this.mboundView14.setOnClickListener(mCallback106);
            this.stickerEnableButton.setOnClickListener(mCallback104);
            this.submitButton.setOnClickListener(mCallback108);
        }
        // All state-driven view updates happen together here, using the values read above or the
        // null-state defaults.
        if ((dirtyFlags & 0x11L) != 0) {

            this.addMediaButton.setEnabled(uiStateIsAddCommentMediaButtonEnabled);
            this.closeEditorButton.setEnabled(uiStateIsCloseEditorButtonEnabled);
            this.clubPostDetailCommentCover.setVisibility(uiStateIsJoinedViewGONEViewVISIBLE);
            this.clubPostDetailList.setVisibility(uiStateIsValidLayoutVisibleViewVISIBLEViewGONE);
            this.commentEditorLayout.setVisibility(uiStateIsCommentInputLayoutVisibleViewVISIBLEViewGONE);
            co.meldalix.android.ui.component.DlTextAreaKt.setStateBinding(this.commentTextArea, uiStateCommentInputState);
            co.meldalix.android.ui.component.DlTextAreaKt.setHintBinding(this.commentTextArea, uiStateBuildCommentInputHint);
            this.editorStatusLayout.setVisibility(uiStateIsEditorStatusLayoutVisibleViewVISIBLEViewGONE);
            // The height comes from imeBackgroundHeight in the state, and is 0 when no state is
            // set.
            co.meldalix.android.utils.common.BindingAdapterKt.setLayoutHeight(this.imeBackgroundLayout, uiStateImeBackgroundHeight);
            this.mboundView11.setVisibility(uiStateIsCommentMediaPreviewVisibleViewVISIBLEViewGONE);
            this.mboundView12.setEnabled(uiStateIsCommentMediaDeleteButtonEnabled);
            this.mboundView13.setVisibility(uiStateIsCommentStickerPreviewVisibleViewVISIBLEViewGONE);
            this.mboundView14.setEnabled(uiStateIsCommentStickerDeleteButtonEnabled);
            this.mboundView4.setVisibility(uiStateIsInvalidLayoutVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, uiStateBuildEditorStatusDescription);
            this.stickerListLayout.setVisibility(uiStateIsStickerListVisibleViewVISIBLEViewGONE);
            this.submitButton.setEnabled(uiStateIsSubmitCommentButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, uiStateBuildToolbarTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Pushes the LiveData text into the text area. This runs after the state block, so on
            // a full pass the input state and hint are applied before the text.
            co.meldalix.android.ui.component.DlTextAreaKt.setTextBinding(this.commentTextArea, commentInputBindingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id each listener was built with. An id with no case does
        // nothing, and each case ignores the click when its listener field is null at that moment.
        switch(sourceId) {
            // Source id 3 comes from stickerEnableButton and toggles the sticker list through the
            // sticker listener.
            case 3: {
                // localize variables for thread safety
                // stickerListUiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailStickerListUiIntentListener stickerListUiIntentListener = mStickerListUiIntentListener;
                // stickerListUiIntentListener != null
                boolean stickerListUiIntentListenerJavaLangObjectNull = false;



                stickerListUiIntentListenerJavaLangObjectNull = (stickerListUiIntentListener) != (null);
                if (stickerListUiIntentListenerJavaLangObjectNull) {


                    stickerListUiIntentListener.toggleStickerListEnabled();
                }
                break;
            }
            // Source id 7 comes from submitButton, which the state can disable through
            // submitCommentButtonEnabled.
            case 7: {
                // localize variables for thread safety
                // uiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {


                    uiIntentListener.submitComment();
                }
                break;
            }
            // Source id 4 comes from mboundView12, the media delete button.
            case 4: {
                // localize variables for thread safety
                // uiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {


                    uiIntentListener.onCommentMediaDeleteButtonClick();
                }
                break;
            }
            // Source id 8 comes from clubPostDetailCommentCover, which is visible only while
            // isJoined is not true.
            case 8: {
                // localize variables for thread safety
                // uiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {


                    uiIntentListener.showClubJoinDialog();
                }
                break;
            }
            // Source id 5 comes from mboundView14, the sticker delete button.
            case 5: {
                // localize variables for thread safety
                // uiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {


                    uiIntentListener.onCommentStickerDeleteButtonClick();
                }
                break;
            }
            // Source id 1 comes from backButton.
            case 1: {
                // localize variables for thread safety
                // uiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {


                    uiIntentListener.quit();
                }
                break;
            }
            // Source id 6 comes from addMediaButton, which the state can disable through
            // addCommentMediaButtonEnabled.
            case 6: {
                // localize variables for thread safety
                // uiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {


                    uiIntentListener.onCommentMediaAddButtonClick();
                }
                break;
            }
            // Source id 2 comes from closeEditorButton, which the state can disable through
            // closeEditorButtonEnabled.
            case 2: {
                // localize variables for thread safety
                // uiIntentListener
                co.meldalix.android.ui.model.club.post.detail.ClubPostDetailUiIntentListener uiIntentListener = mUiIntentListener;
                // uiIntentListener != null
                boolean uiIntentListenerJavaLangObjectNull = false;



                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {


                    uiIntentListener.onCloseEditorButtonClick();
                }
                break;
            }
        }
    }

// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
