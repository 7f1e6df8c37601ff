/*
 * Empty sealed root for AR camera state side effects; it declares no members.
 */
package co.meldalix.android.ui.model.camera

sealed class ArCameraStateSideEffect
