/*
 * Holds one AR model's ids, display data, asset path, permission and animation flag.
 */
package co.meldalix.android.ui.model.camera

data class ArModel(
    val id: String,
    val groupId: String,
    val title: String,
    val previewImageUrl: String,
    val path: String,
    val permission: ArModelPermission,
    val isAnimated: Boolean,
)
