/*
 * Callback for a selection's start and end; lambdas convert to it.
 */
package co.meldalix.android.ui.component

fun interface DlEditTextSelectionChangeListener {
    fun onSelectionChange(selectionStart: Int, selectionEnd: Int)
}
