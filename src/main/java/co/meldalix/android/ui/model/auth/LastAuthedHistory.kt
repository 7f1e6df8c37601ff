/*
 * Either no last authed history or a History wrapping one AuthedHistory, the same shape as
 * GetLastAuthedHistoryResult.
 */
package co.meldalix.android.ui.model.auth

sealed class LastAuthedHistory {
    object NotExist : LastAuthedHistory()
    data class History(val history: AuthedHistory) : LastAuthedHistory()
}
