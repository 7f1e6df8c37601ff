/*
 * Binds one paragraph entry of the editor list to a layout whose root is a LinearLayoutCompat
 * holding a single DlEditText. The field's text stays in two-way sync with the item's
 * MutableLiveData, and its hint and enabled state follow the item's observable UI state. Setters
 * and observer callbacks only raise bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes just the affected values into the
 * view, while user edits travel back through inputandroidTextAttrChanged, which is attached on the
 * first pass.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.BR;

public class ItemEditorParagraphBindingImpl extends ItemEditorParagraphBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills only the tagged
     * root and the edit field.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.textInputBinding.value
            //         is item.textInputBinding.setValue(input text)
            java.lang.String itemTextInputBindingValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // item
            co.meldalix.android.ui.model.club.editor.EditorItem.Paragraph item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.textInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> itemTextInputBinding = null;
            // item.textInputBinding != null
            boolean itemTextInputBindingJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemTextInputBinding = item.getTextInputBinding();

                itemTextInputBindingJavaLangObjectNull = (itemTextInputBinding) != (null);
                if (itemTextInputBindingJavaLangObjectNull) {

                    itemTextInputBinding.setValue(itemTextInputBindingValue);
                }
            }
        }
    };

    /**
     * The count 2 makes mapBindings collect two tagged views: index 0 is the root layout and index
     * 1 is the edit field handed to the superclass as input.
     */
    public ItemEditorParagraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEditorParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (co.meldalix.android.ui.component.DlEditText) bindings[1]
            );
        // Tags used for mapping are cleared from both views, and setRootTag then stores this
        // binding on the root view.
        this.input.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with just 0x10. Every mask in
        // executeBindings includes 0x10, so the first pass reads every value and also installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x10 alone already selects
                // every branch and other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x10 set at construction, counts as pending until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two variable ids are accepted and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.editor.EditorHomeViewModel) variable);
        }
        else if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.editor.EditorItem.Paragraph) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.editor.EditorHomeViewModel Vm) {
        // Only stores the reference: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.editor.EditorItem.Paragraph Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 matches both 0x19 and 0x1a, so a new item re-reads both its text and its UI
            // state and moves both observer registrations. It does not re-attach the text watcher,
            // which only 0x10 selects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the text LiveData and field 1 is the UI-state ObservableField, matching
        // the slots used by updateLiveDataRegistration and updateRegistration below. Returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTextInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorParagraphItemUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTextInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTextInputBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the text dirty; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorParagraphItemUiState> ItemUiState, int fieldId) {
        // A set() on the ObservableField arrives as BR._all and raises 0x2, which reruns only the
        // hint and enabled branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean itemUiStateInputEnabled = false;
        co.meldalix.android.ui.model.club.editor.EditorItem.Paragraph item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.textInputBinding
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTextInputBinding = null;
        // item.textInputBinding.value
        java.lang.String itemTextInputBindingValue = null;
        // item.uiState
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorParagraphItemUiState> itemUiState = null;
        // item.uiState.get() hint text
        java.lang.String itemUiStateHintText = null;

        // 0x1b is the union of the text, UI-state, item and initial bits. For example, a LiveData
        // change gives 0x1, which passes here and at 0x19 but fails 0x1a, so the hint is left
        // alone.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read item != null
                itemJavaLangObjectNull = (item) != (null);

            if ((dirtyFlags & 0x19L) != 0) {

                    itemTextInputBinding = null;
                    if (itemJavaLangObjectNull) {
                        // read item.textInputBinding
                        itemTextInputBinding = item.getTextInputBinding();
                    }
                    // Slot 0 is re-registered each time, which moves the observer from the
                    // previous item's LiveData to the new one. With a null item, null is passed
                    // and nothing stays observed in that slot.
                    updateLiveDataRegistration(0, itemTextInputBinding);


                if (itemTextInputBinding != null) {
                    // read item.textInputBinding.value
                    itemTextInputBindingValue = itemTextInputBinding.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    itemUiState = null;
                    if (itemJavaLangObjectNull) {
                        // read item.uiState
                        itemUiState = item.getUiState();
                    }
                    // Slot 1 is swapped the same way, so only the current item's ObservableField
                    // can trigger onChangeItemUiState.
                    updateRegistration(1, itemUiState);


                co.meldalix.android.ui.model.club.editor.EditorParagraphItemUiState itemUiStateGet = null;
                if (itemUiState != null) {

                        // read uiState.get()
                        itemUiStateGet = itemUiState.get();
                }


                // When the item, its UI state or the state's current value is null, the hint stays
                // null and the enabled flag stays false, so the field ends up disabled with no
                // hint.
                if (itemUiStateGet != null) {

                        // read uiState.get().inputEnabled
                        itemUiStateInputEnabled = itemUiStateGet.isInputEnabled();


                        // build hint text from uiState.get()
                        itemUiStateHintText = itemUiStateGet.buildHintText(getRoot().getContext());
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so the listener's own write echoing back from the LiveData does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, itemTextInputBindingValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.input.setHint(itemUiStateHintText);
            this.input.setEnabled(itemUiStateInputEnabled);
        }
        // The watcher is attached only when 0x10 is set, which is the first pass or after
        // invalidateAll, so per-item rebinds keep the same listener.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.textInputBinding
        flag 1 (0x2L): item.uiState
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
