/*
 * Holds process-wide app settings as a singleton that init creates once and getInstance returns,
 * throwing until init has run, alongside compile-time limits and version constants.
 */
package co.meldalix.android.conf

import co.meldalix.android.VlumApplication
import co.meldalix.android.ui.model.conf.VlumStage

class VlumConf private constructor(app: VlumApplication) {
    /**
     * Fixed to Real, so VlumUrl takes its production host branch unless a system property
     * overrides the API root.
     */
    val stage: VlumStage = VlumStage.Real

    companion object {
        private const val TAG = "VlumConf"

        @Volatile
        private var instance: VlumConf? = null

        fun init(app: VlumApplication): VlumConf {
            return instance ?: synchronized(this) {
                instance ?: VlumConf(app).also { instance = it }
            }
        }

        fun getInstance(): VlumConf {
            return instance ?: throw IllegalStateException("VlumConf not initialized")
        }

        const val POST_IMAGE_LONG_SIDE_MAX = 3840
        const val CONFIGURABLE_IMAGE_LONG_SIDE_MAX = 3840
        const val isRealStage = true
        const val versionName = "1.4.1"
        const val versionCode = 2162142
        const val EDITOR_MEDIA_FILE_MAX = 10
        const val UPLOAD_RETRY_COUNT_MAX = 3
    }
}
