/*
 * Keeps the embed dialog's views in step with its view model. The URL text area is bound two ways
 * to a MutableStateFlow of text, and the clear button, error text and confirm button follow a
 * StateFlow of UI state. Each change sets a bit in mDirtyFlags (0x1 text emitted, 0x2 UI state
 * emitted, 0x4 new model, 0x8 full refresh) and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views that depend on them. Typed edits flow back through
 * urlInputtextAttrChanged, and the buttons route clicks through _internalCallbackOnClick.
 */
package co.meldalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.meldalix.android.generated.callback.OnClickListener;
import co.meldalix.android.ui.club.editor.embedDialog.EditorEmbedDialogViewModel;
import co.meldalix.android.ui.component.DlButton;
import co.meldalix.android.ui.component.DlButtonKt;
import co.meldalix.android.ui.component.DlTextArea;
import co.meldalix.android.ui.component.DlTextAreaKt;
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorEmbedDialogUiState;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class DialogFragmentEditorEmbedBindingImpl extends DialogFragmentEditorEmbedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views mapped by ID alone, mapBindings finds every bound
        // view through the tags the layout puts on them.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * The error text view. It has no public field, so it is held here and updated from the UI
     * state's error string and visibility flag.
     */
    @NonNull
    private final AppCompatTextView mboundView3;
    // variables
    @Nullable
    private final View.OnClickListener mCallback17;
    /**
     * The three click listeners are built once in the constructor and attached only when the
     * full-refresh bit is set.
     */
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener urlInputtextAttrChanged = new InverseBindingListener() {
        // Runs when the text area reports an edit and copies its current text into the model's
        // urlInputTextBinding flow. If the model or the flow is null, the edit is dropped. The
        // flow's new value later returns through onFieldChange with local field 0 and is written
        // back to the text area in executeBindings.
        @Override
        public void onChange() {
            // Inverse of Vm.urlInputTextBinding.value
            //         is Vm.urlInputTextBinding.setValue((String) callbackArg_0)
            String callbackArg_0 = DlTextAreaKt.getTextBinding(urlInput);
            // Vm.urlInputTextBinding
            MutableStateFlow<String> VmUrlInputTextBinding = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.urlInputTextBinding != null
            boolean VmUrlInputTextBindingJavaLangObjectNull = false;
            // Vm
            EditorEmbedDialogViewModel Vm = mVm;

            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {
                VmUrlInputTextBinding = Vm.getUrlInputTextBinding();

                VmUrlInputTextBindingJavaLangObjectNull = (VmUrlInputTextBinding) != (null);
                if (VmUrlInputTextBindingJavaLangObjectNull) {
                    VmUrlInputTextBinding.setValue(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * Maps the six tagged views of the layout into an array indexed 0 to 5. The private
     * constructor then picks them out by index.
     */
    public DialogFragmentEditorEmbedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentEditorEmbedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the text flow and slot 1 for
        // the UI state flow, matching the cases in onFieldChange. Array indices are 4 cancel, 2
        // clear, 5 confirm and 1 text area.
        super(bindingComponent, root, 2
            , (DlButton) bindings[4]
            , (MaterialButton) bindings[2]
            , (DlButton) bindings[5]
            , (DlTextArea) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.cancelButton.setTag(null);
        this.clearUrlInputButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.urlInput.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 2);
        // The second argument is the source ID passed back to _internalCallbackOnClick: 1 is the
        // clear button, 2 is cancel and 3 is confirm.
        mCallback16 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 3);
        // Sets the full-refresh bit so the first pass attaches every listener and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside every mask that executeBindings tests
                // (0xf, 0xd, 0xe and 0x8), so this one bit triggers a complete pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable ID that setVm announces through notifyPropertyChanged. Any other ID
        // returns false so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setVm((EditorEmbedDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EditorEmbedDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model makes the next pass re-read and
            // re-register both of its flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateStateFlowRegistration. Returning
        // true tells the base class to request a rebind, and false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUrlInputTextBinding((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeVmUiState((StateFlow<EditorEmbedDialogUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUrlInputTextBinding(MutableStateFlow<String> VmUrlInputTextBinding, int fieldId) {
        // A flow emission is reported with the whole-object ID BR._all, which is the only ID that
        // marks the text bit dirty here.
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(StateFlow<EditorEmbedDialogUiState> VmUiState, int fieldId) {
        if (fieldId == co.meldalix.android.BR._all) {
            synchronized(this) {
                    // Marks only the UI state bit, so the next pass refreshes the state-driven
                    // views and leaves the text alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Vm.urlInputTextBinding.value
        String vmUrlInputTextBindingValue = null;
        // Vm.urlInputTextBinding
        MutableStateFlow<String> VmUrlInputTextBinding = null;
        // Vm
        EditorEmbedDialogViewModel Vm = mVm;
        // Vm.uiState
        StateFlow<EditorEmbedDialogUiState> VmUiState = null;
        // vmUiState.buildErrorText(getRoot().getContext())
        String vmUiStateBuildErrorTextGetVmUiStateBuildErrorTextRootGetContext = null;
        // vmUiState.isEmbedButtonEnabled
        boolean vmUiStateIsEmbedButtonEnabled = false;
        // vmUiState.isEmbedButtonLoading
        boolean vmUiStateIsEmbedButtonLoading = false;
        // vmUiState.isErrorTextVisible
        boolean vmUiStateIsErrorTextVisibleBoolean = false;
        // vmUiState.isUrlInputClearButtonVisible
        boolean vmUiStateIsUrlInputClearButtonVisibleBoolean = false;
        // vmUiState.isUrlInputClearButtonVisible ? View.VISIBLE : View.GONE
        int vmUiStateIsUrlInputClearButtonVisibleViewVISIBLEViewGONE = 0;
        // vmUiState.isErrorTextVisible ? View.VISIBLE : View.GONE
        int vmUiStateIsErrorTextVisibleViewVISIBLEViewGONE = 0;
        // vmUiState.urlTextAreaState
        DlTextArea.TextAreaState vmUiStateUrlTextAreaState = null;
        // vmUiState
        EditorEmbedDialogUiState vmUiState = null;

        // 0xf covers all four input bits. When none is set, every value keeps its default (null,
        // false or 0).
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the text bit, the model bit and full refresh. For example, flags of 0x1 run
            // only this block, and flags of 0x2 skip it and run only the UI state block below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read Vm.urlInputTextBinding
                        VmUrlInputTextBinding = Vm.getUrlInputTextBinding();
                    }
                    // Points observed slot 0 at the current text flow. With a null model the flow
                    // is null and the slot is cleared, so a replaced model's flow stops reaching
                    // this binding.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmUrlInputTextBinding);

                    if (VmUrlInputTextBinding != null) {
                        // read Vm.urlInputTextBinding.value
                        vmUrlInputTextBindingValue = VmUrlInputTextBinding.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Vm != null) {
                        // read Vm.uiState
                        VmUiState = Vm.getUiState();
                    }
                    // The same for slot 1 and the UI state flow, so emissions from the current
                    // model's state arrive as local field 1.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, VmUiState);

                    if (VmUiState != null) {
                        // read Vm.uiState.value
                        vmUiState = VmUiState.getValue();
                    }

                    // If the model, the flow or the state is null, the flags stay false and the
                    // strings stay null. The clear button and error text then end up GONE and the
                    // confirm button disabled.
                    if (vmUiState != null) {
                        // read vmUiState.isEmbedButtonLoading
                        vmUiStateIsEmbedButtonLoading = vmUiState.isEmbedButtonLoading();
                        // read vmUiState.isUrlInputClearButtonVisible
                        vmUiStateIsUrlInputClearButtonVisibleBoolean = vmUiState.isUrlInputClearButtonVisible();
                        // read vmUiState.isEmbedButtonEnabled
                        vmUiStateIsEmbedButtonEnabled = vmUiState.isEmbedButtonEnabled();
                        // read vmUiState.isErrorTextVisible
                        vmUiStateIsErrorTextVisibleBoolean = vmUiState.isErrorTextVisible();
                        // read vmUiState.urlTextAreaState
                        vmUiStateUrlTextAreaState = vmUiState.getUrlTextAreaState();
                        // read vmUiState.buildErrorText(getRoot().getContext())
                        vmUiStateBuildErrorTextGetVmUiStateBuildErrorTextRootGetContext = vmUiState.buildErrorText(getRoot().getContext());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateIsUrlInputClearButtonVisibleBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmUiStateIsErrorTextVisibleBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read vmUiState.isErrorTextVisible ? View.VISIBLE : View.GONE
                vmUiStateIsErrorTextVisibleViewVISIBLEViewGONE = ((vmUiStateIsErrorTextVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
                // read vmUiState.isUrlInputClearButtonVisible ? View.VISIBLE : View.GONE
                vmUiStateIsUrlInputClearButtonVisibleViewVISIBLEViewGONE = ((vmUiStateIsUrlInputClearButtonVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full refresh. A model change alone does not
            // re-attach them, and the click handlers read mVm at click time.
            this.cancelButton.setOnClickListener(mCallback17);
            this.clearUrlInputButton.setOnClickListener(mCallback16);
            this.confirmButton.setOnClickListener(mCallback18);
            // Connects the text area's edits to the inverse listener, which writes them into the
            // model's text flow.
            DlTextAreaKt.setListener(this.urlInput, urlInputtextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // GONE, unlike INVISIBLE, takes the view out of layout, so no space is left where the
            // button or error text would be.
            this.clearUrlInputButton.setVisibility(vmUiStateIsUrlInputClearButtonVisibleViewVISIBLEViewGONE);
            this.confirmButton.setEnabled(vmUiStateIsEmbedButtonEnabled);
            DlButtonKt.setIsLoadingBinding(this.confirmButton, vmUiStateIsEmbedButtonLoading);
            TextViewBindingAdapter.setText(this.mboundView3, vmUiStateBuildErrorTextGetVmUiStateBuildErrorTextRootGetContext);
            this.mboundView3.setVisibility(vmUiStateIsErrorTextVisibleViewVISIBLEViewGONE);
            // The text area's state comes from the same UI state snapshot as the error text and
            // the button flags, so they are always applied together.
            DlTextAreaKt.setStateBinding(this.urlInput, vmUiStateUrlTextAreaState);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs whenever the text flow emits or the model changes, including right after the
            // inverse listener has pushed the user's own edit into the flow.
            DlTextAreaKt.setTextBinding(this.urlInput, vmUrlInputTextBindingValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        EditorEmbedDialogViewModel Vm = mVm;

        // sourceId is the ID each OnClickListener was built with. Each case reads mVm at click
        // time and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                // Vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.quit();
                }
                break;
            }
            case 1: {
                // Vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.clearInput();
                }
                break;
            }
            case 3: {
                // Vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.embed();
                }
                break;
            }
        }
    }
}
