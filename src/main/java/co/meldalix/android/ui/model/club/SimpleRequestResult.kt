/*
 * Generic request outcome: a payload-free success singleton, or failure whose description defaults
 * to null.
 */
package co.meldalix.android.ui.model.club

sealed class SimpleRequestResult {
    object Succeeded : SimpleRequestResult()
    data class Failed(val description: String? = null) : SimpleRequestResult()
}
