/*
 * Outcomes a confirm dialog can report to whoever awaits it.
 */
package co.meldalix.android.ui.component.dialog

enum class ConfirmDialogResultType {
    ACCEPT, DECLINE, CLOSE
}
