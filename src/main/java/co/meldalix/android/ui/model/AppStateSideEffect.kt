/*
 * Declares an empty sealed base for app-state side effects, with no subtypes in this file.
 */
package co.meldalix.android.ui.model

sealed class AppStateSideEffect
