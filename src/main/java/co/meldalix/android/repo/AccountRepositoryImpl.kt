/*
 * Implements the account operations by calling the user API and mapping each NetworkResponse into
 * a result. Success becomes Passed or Succeeded. An API error becomes Failed carrying the response
 * body's desc, and any other response becomes Failed with no description. Each result is logged
 * before it is returned.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.api.model.DeleteAccountRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.ui.model.CheckAccountDeletableResult
import co.meldalix.android.ui.model.DeleteAccountResult
import co.meldalix.android.utils.common.log.DlLog

class AccountRepositoryImpl(
    private val userApi: VlumUserApi,
): AccountRepository {

    /**
     * Passed depends only on the response being Success; its body is not read.
     */
    override suspend fun checkAccountDeletable(): CheckAccountDeletableResult {
        return userApi.checkAccountDeletable()
            .let { response ->
                when (response) {
                    is NetworkResponse.Success ->
                        CheckAccountDeletableResult.Passed
                    is NetworkResponse.ApiError ->
                        CheckAccountDeletableResult.Failed(description = response.body.desc)
                    else ->
                        CheckAccountDeletableResult.Failed()
                }
            }
            .also { result ->
                DlLog.i(TAG, "checkAccountDeletable, result: $result")
            }
    }

    override suspend fun deleteAccountWithFeedback(feedback: String): DeleteAccountResult {
        // The feedback text goes into the request body as given, and no check for empty text
        // happens here.
        val requestBody = DeleteAccountRequest(feedback = feedback)
        return userApi.deleteAccount(request = requestBody)
            .let { response ->
                when (response) {
                    is NetworkResponse.Success ->
                        DeleteAccountResult.Succeeded
                    is NetworkResponse.ApiError ->
                        DeleteAccountResult.Failed(description = response.body.desc)
                    else ->
                        DeleteAccountResult.Failed()
                }
            }
            .also { result ->
                DlLog.i(TAG, "deleteAccountWithFeedback, result: $result")
            }
    }

    companion object {
        private const val TAG = "AccountRepositoryImpl"
    }
}
