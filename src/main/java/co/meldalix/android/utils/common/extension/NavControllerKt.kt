/*
 * Navigates only when the directions' action id resolves, logging and returning false otherwise,
 * and turns any exception during lookup or navigation into a logged false result.
 */
package co.meldalix.android.utils.common.extension

import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

/**
 * 現在のdestinationまたはgraphにactionがある場合のみnavigateする
 *
 * @return true is success, false is fail
 */
fun NavController.navigateSafe(navDirections: NavDirections): Boolean {
    return try {
        val actionId = navDirections.actionId
        // The graph is searched when there is no current destination or when the current
        // destination does not resolve the action.
        val action: NavAction? = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
        if (action != null) {
            navigate(navDirections)
            true
        } else {
            DlLog.w("navigateSafe", "unsafe navigation, currentDestination: ${currentDestination}, directions: $navDirections")
            false
        }
    } catch (e: Exception) {
        DlLog.e("navigateSafe", "unsafe navigation", e)
        DlSentry.capture(e)
        false
    }
}
