/*
 * Declares a process-wide coroutine scope on the main thread that is never cancelled.
 * SupervisorJob keeps one failed child from cancelling the others.
 */
@file:JvmName("VlumApplicationKt")

package co.meldalix.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
