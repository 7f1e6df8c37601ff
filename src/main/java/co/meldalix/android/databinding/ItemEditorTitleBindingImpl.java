/*
 * Binds one title entry of the editor list to a layout with a LinearLayoutCompat root and one
 * AppCompatEditText. The field's text is kept in two-way sync with the item's title
 * MutableLiveData, and its hint, text style and enabled state follow the item's observable UI
 * state. Item changes and observer callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings then snapshots the bits and updates only the matching view properties. User
 * edits flow back through inputandroidTextAttrChanged, which is attached on the first pass.
 */
package co.meldalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meldalix.android.BR;

public class ItemEditorTitleBindingImpl extends ItemEditorTitleBinding  {

    /**
     * Both tables are null, so mapBindings collects only the two tagged views.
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
            // Inverse of item.titleInputBinding.value
            //         is item.titleInputBinding.setValue(input text)
            java.lang.String itemTitleInputBindingValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // item
            co.meldalix.android.ui.model.club.editor.EditorItem.Title item = mItem;
            // item.titleInputBinding
            androidx.lifecycle.MutableLiveData<java.lang.String> itemTitleInputBinding = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.titleInputBinding != null
            boolean itemTitleInputBindingJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemTitleInputBinding = item.getTitleInputBinding();

                itemTitleInputBindingJavaLangObjectNull = (itemTitleInputBinding) != (null);
                if (itemTitleInputBindingJavaLangObjectNull) {

                    itemTitleInputBinding.setValue(itemTitleInputBindingValue);
                }
            }
        }
    };

    public ItemEditorTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the root layout and index 1 is the edit field
        // given to the superclass as input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEditorTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // The mapping tags are removed once the views are captured, and setRootTag records this
        // binding on the root view.
        this.input.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field value is replaced by 0x10, which every mask below contains, so the
        // first pass reads everything and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every branch of executeBindings, so the word is simply
                // overwritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay pending from any setter or callback until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setItem and id 6 to setVm; any other id returns false, and a mismatched
        // type fails the cast with ClassCastException.
        if (2 == variableId) {
            setItem((co.meldalix.android.ui.model.club.editor.EditorItem.Title) variable);
        }
        else if (6 == variableId) {
            setVm((co.meldalix.android.ui.club.editor.EditorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.meldalix.android.ui.model.club.editor.EditorItem.Title Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit here is 0x4. It falls inside both 0x15 and 0x16, so a new title
            // re-reads the text and the UI state and re-registers both observers, while the
            // watcher branch (0x10 only) is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable co.meldalix.android.ui.club.editor.EditorHomeViewModel Vm) {
        // The reference is stored with no dirty bit and no rebind, and nothing in executeBindings
        // reads it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title LiveData and slot 1 the UI-state ObservableField, as registered in
        // executeBindings; a true result triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitleInputBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemUiState((androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorTitleItemUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitleInputBinding(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitleInputBinding, int fieldId) {
        // Only BR._all marks the title text dirty (0x1); other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUiState(androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorTitleItemUiState> ItemUiState, int fieldId) {
        // A set() on the UI state arrives as BR._all and raises 0x2, which reruns only the hint,
        // style and enabled updates.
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
        // Taking and clearing the flags inside the lock keeps changes made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String javaLangStringItemUiStateResourceBuildHintTextVlumUtilsCommonExtensionEditorUiModelsBuildHintTextViewGetContext = null;
        boolean itemUiStateInputEnabled = false;
        co.meldalix.android.utils.common.extension.TextStyle itemUiStateInputTextStyle = null;
        co.meldalix.android.ui.model.club.editor.EditorItem.Title item = mItem;
        java.lang.String itemTitleInputBindingValue = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.titleInputBinding
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTitleInputBinding = null;
        // item.uiState
        androidx.databinding.ObservableField<co.meldalix.android.ui.model.club.editor.EditorTitleItemUiState> itemUiState = null;

        // 0x17 joins the text (0x1), UI state (0x2), item (0x4) and initial (0x10) bits. For
        // example, a UI-state change gives 0x2, which passes here and at 0x16 but not 0x15, so the
        // text is not rewritten.
        if ((dirtyFlags & 0x17L) != 0) {

                // read item != null
                itemJavaLangObjectNull = (item) != (null);

            if ((dirtyFlags & 0x15L) != 0) {

                    itemTitleInputBinding = null;
                    if (itemJavaLangObjectNull) {
                        // read item.titleInputBinding
                        itemTitleInputBinding = item.getTitleInputBinding();
                    }
                    // Re-registering slot 0 moves observation to the current item's LiveData, and
                    // null clears it when there is no item.
                    updateLiveDataRegistration(0, itemTitleInputBinding);


                if (itemTitleInputBinding != null) {
                    // read item.titleInputBinding.value
                    itemTitleInputBindingValue = itemTitleInputBinding.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    itemUiState = null;
                    if (itemJavaLangObjectNull) {
                        // read item.uiState
                        itemUiState = item.getUiState();
                    }
                    // Slot 1 is swapped the same way for the UI-state field.
                    updateRegistration(1, itemUiState);


                co.meldalix.android.ui.model.club.editor.EditorTitleItemUiState itemUiStateGet = null;
                if (itemUiState != null) {

                        // read uiState.get()
                        itemUiStateGet = itemUiState.get();
                }


                // With a null item, UI state or state value, the hint and text style stay null and
                // the field is disabled.
                if (itemUiStateGet != null) {

                        // read uiState.get().inputTextStyle
                        itemUiStateInputTextStyle = itemUiStateGet.getInputTextStyle();


                        // read uiState.get().inputEnabled
                        itemUiStateInputEnabled = itemUiStateGet.isInputEnabled();


                        // build hint text from uiState.get()
                        javaLangStringItemUiStateResourceBuildHintTextVlumUtilsCommonExtensionEditorUiModelsBuildHintTextViewGetContext = itemUiStateGet.buildHintText(getRoot().getContext());
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // setText skips the view when the text already matches, so the value written by the
            // inverse listener coming back from the LiveData does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, itemTitleInputBindingValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Hint, text style and enabled state are applied together, because all three come from
            // the same UI-state snapshot.
            this.input.setHint(javaLangStringItemUiStateResourceBuildHintTextVlumUtilsCommonExtensionEditorUiModelsBuildHintTextViewGetContext);
            co.meldalix.android.utils.common.extension.TextViewKt.setTextStyle(this.input, itemUiStateInputTextStyle);
            this.input.setEnabled(itemUiStateInputEnabled);
        }
        // The listener is installed only on the initial or fully invalidated pass; ordinary
        // rebinds leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.titleInputBinding
        flag 1 (0x2L): item.uiState
        flag 2 (0x4L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
