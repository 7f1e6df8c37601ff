/*
 * Lookup result for the last authed history: either none exists or it carries one AuthedHistory.
 */
package co.meldalix.android.ui.model.auth

sealed class GetLastAuthedHistoryResult {
    object NotExist : GetLastAuthedHistoryResult()
    data class Exist(val history: AuthedHistory) : GetLastAuthedHistoryResult()
}
