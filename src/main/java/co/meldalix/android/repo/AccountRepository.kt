/*
 * Declares suspending account operations that check whether deletion is allowed and delete the
 * account with feedback text.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.CheckAccountDeletableResult
import co.meldalix.android.ui.model.DeleteAccountResult

interface AccountRepository {
    suspend fun checkAccountDeletable(): CheckAccountDeletableResult
    suspend fun deleteAccountWithFeedback(feedback: String): DeleteAccountResult
}
