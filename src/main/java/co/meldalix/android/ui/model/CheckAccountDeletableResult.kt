/*
 * Reports whether an account can be deleted; a failure may carry an optional description.
 */
package co.meldalix.android.ui.model

sealed class CheckAccountDeletableResult {
    object Passed : CheckAccountDeletableResult()
    data class Failed(val description: String? = null) : CheckAccountDeletableResult()
}
