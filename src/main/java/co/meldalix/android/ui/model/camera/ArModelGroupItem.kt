/*
 * Pairs a model group with a list of per-model item states.
 */
package co.meldalix.android.ui.model.camera

data class ArModelGroupItem(
    val group: ArModelGroup,
    val models: List<ArModelItem>,
)
