/*
 * Holds a titled, icon-bearing group of AR models under its own id.
 */
package co.meldalix.android.ui.model.camera

data class ArModelGroup(
    val id: String,
    val title: String,
    val iconUrl: String,
    val models: List<ArModel>,
)
