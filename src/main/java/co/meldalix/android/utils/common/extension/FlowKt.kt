/*
 * Collects the flow in a coroutine started by dlLaunch on the given scope, ignoring emitted
 * values, and returns that coroutine's Job.
 */
package co.meldalix.android.utils.common.extension

import co.meldalix.android.utils.common.coroutine.dlLaunch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * dlLaunchでcollectするFlow.launchIn
 */
fun <T> Flow<T>.dlLaunchIn(scope: CoroutineScope): Job {
    return scope.dlLaunch {
        collect()
    }
}
