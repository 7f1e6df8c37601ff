/*
 * Sealed load result: Success wraps the items, while Failed carries an optional description that
 * defaults to null.
 */
package co.meldalix.android.ui.model.camera

sealed class GetArModelItemsResult {

    data class Success(val arModelItems: ArModelItems): GetArModelItemsResult()

    data class Failed(val description: String? = null): GetArModelItemsResult()
}
