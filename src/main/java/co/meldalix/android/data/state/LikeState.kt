/*
 * Hands out one AtomicReference per post id and one per comment id, kept in two separate maps.
 * Every caller asking for the same id shares one slot for a Job.
 */
package co.meldalix.android.data.state

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class LikeState private constructor() {
    private val likePostRequestJobs: ConcurrentHashMap<String, AtomicReference<Job?>> =
        ConcurrentHashMap()

    fun getLikePostRequestJob(postId: String): AtomicReference<Job?> {
        // On a ConcurrentMap, Kotlin's getOrPut stores through putIfAbsent, so concurrent first
        // calls for one id still return the same reference.
        return likePostRequestJobs.getOrPut(postId) { AtomicReference(null) }
    }

    private val likeCommentRequestJobs: ConcurrentHashMap<String, AtomicReference<Job?>> =
        ConcurrentHashMap()

    fun getLikeCommentRequestJob(commentId: String): AtomicReference<Job?> {
        return likeCommentRequestJobs.getOrPut(commentId) { AtomicReference(null) }
    }

    companion object {
        private const val TAG = "LikeState"

        @Volatile
        private var instance: LikeState? = null

        fun getOrInit(): LikeState =
            instance ?: synchronized(this) {
                instance ?: LikeState().also { instance = it }
            }
    }
}
