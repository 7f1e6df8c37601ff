/*
 * Serves as a sealed base for dialog-flow side effects and declares no body or members.
 */
package co.meldalix.android.ui.model.explore

sealed class ExploreHomeShowDialogStateSideEffect
