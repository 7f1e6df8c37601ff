// Stand-in for SceneView's ArSceneView (not served here): a real SurfaceView (PixelCopy takes it)
// that holds the state the app sets (ARCore checks, plane visibility, child nodes, selected node)
// and an Engine stand-in; renders nothing.
package io.github.sceneview.ar

import android.content.Context
import android.view.SurfaceView
import com.google.android.filament.Engine
import io.github.sceneview.ar.node.ArModelNode

class ArSceneView(context: Context) : SurfaceView(context) {
    /**
     * Only stored here, whereas SceneView checks ARCore and camera permission.
     */
    class ArCore(var checkAvailability: Boolean = true, var checkCameraPermission: Boolean = true)

    class PlaneRenderer(var isVisible: Boolean = true)

    val arCore = ArCore()
    val planeRenderer = PlaneRenderer()
    val engine = Engine()
    val children = mutableListOf<ArModelNode>()
    var selectedNode: ArModelNode? = null

    fun addChild(child: ArModelNode) {
        children += child
    }

    fun removeChild(child: ArModelNode) {
        children -= child
        if (selectedNode == child) selectedNode = null
    }
}
