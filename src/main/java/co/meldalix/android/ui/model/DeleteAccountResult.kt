/*
 * Result of deleting the account: success, or failure with an optional description.
 */
package co.meldalix.android.ui.model

sealed class DeleteAccountResult {
    object Succeeded : DeleteAccountResult()

    data class Failed(val description: String? = null) : DeleteAccountResult()
}
