package co.meldalix.android.ui.component

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("state")
fun DlTextArea.setStateBinding(state: DlTextArea.TextAreaState) {
    this.setState(state)
}

/**
 * Any text change notifies data binding, which then reads the value back through getTextBinding
 * for two-way binding.
 */
@BindingAdapter("textAttrChanged")
fun DlTextArea.setListener(listener: InverseBindingListener) {
    this.addTextChangedListener {
        listener.onChange()
    }
}


@BindingAdapter("text")
fun DlTextArea.setTextBinding(text: String) {
    // Skipping equal text prevents a feedback loop with the listener and avoids moving the cursor
    // while the user types.
    if (this.text?.toString() != text) {
        this.setText(text)
    }
}

@InverseBindingAdapter(attribute = "text")
fun DlTextArea.getTextBinding(): String {
    // A null text is reported as an empty string, so bound models never receive null.
    return this.text?.toString() ?: ""
}

@BindingAdapter("hint")
fun DlTextArea.setHintBinding(text: String) {
    this.setHint(text)
}

@BindingAdapter("minLines")
fun DlTextArea.setMinLinesBinding(minLines: Int) {
    this.setMinLines(minLines)
}
