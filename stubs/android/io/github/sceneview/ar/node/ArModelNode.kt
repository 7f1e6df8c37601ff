// Stand-in for SceneView's ArModelNode and PlacementMode (not served here): records the model file
// it was given and the editing/placement state the app sets; loads and renders nothing.
package io.github.sceneview.ar.node

import android.content.Context
import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float3

enum class PlacementMode { BEST_AVAILABLE }

class ArModelNode(val engine: Engine, val placementMode: PlacementMode) {
    var isScaleEditable = false
    var isSmoothPoseEnable = true
    var isRotationEditable = true
    var modelScale = Float3(1f)
    var modelRotation = Float3()
    var minEditableScale = 0.1f
    var maxEditableScale = 10f
    var glbFileLocation: String? = null
        private set
    var isAnchored = false
        private set
    var isDestroyed = false
        private set

    fun loadModelGlb(
        context: Context,
        glbFileLocation: String,
        autoAnimate: Boolean = true,
        centerOrigin: Float3? = null,
        onError: ((Exception) -> Unit)? = null,
    ) {
        // This only records the path and never calls onError, whereas SceneView loads the model.
        this.glbFileLocation = glbFileLocation
    }

    fun anchor(): Boolean {
        isAnchored = true
        return true
    }

    fun destroy() {
        isDestroyed = true
    }
}
