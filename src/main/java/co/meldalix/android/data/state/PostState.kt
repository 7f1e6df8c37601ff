/*
 * Tracks post submissions with two StateFlows on one shared instance. One is a map from editing
 * data id to its submit task, and the other is a single slot for the latest submit result.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.club.post.PostSubmitResult
import co.meldalix.android.ui.model.club.post.PostSubmitTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PostState private constructor() {
    private val _postSubmitTasksFlow = MutableStateFlow<Map<String, PostSubmitTask>>(emptyMap())
    val postSubmitTasksFlow = _postSubmitTasksFlow.asStateFlow()

    fun setPostSubmitTask(editingDataId: String, task: PostSubmitTask) {
        // Copies the map and then sets the entry, so a second task for the same id replaces the
        // first.
        _postSubmitTasksFlow.update {
            val newValue = it.toMutableMap()
            newValue[editingDataId] = task
            newValue
        }
    }

    private val _postSubmitResultFlow = MutableStateFlow<PostSubmitResult?>(null)
    val postSubmitResultFlow = _postSubmitResultFlow.asStateFlow()

    fun setPostSubmitResult(value: PostSubmitResult?) {
        // The newest result overwrites the old one and null clears it. Setting a result equal to
        // the current one emits nothing, because StateFlow skips equal values.
        _postSubmitResultFlow.value = value
    }

    companion object {
        private const val TAG = "PostState"

        @Volatile
        private var instance: PostState? = null

        fun getOrInit(): PostState =
            instance ?: synchronized(this) {
                instance ?: PostState().also { instance = it }
            }
    }
}
