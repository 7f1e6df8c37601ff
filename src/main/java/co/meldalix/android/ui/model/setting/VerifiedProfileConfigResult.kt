/*
 * Result type for verified profile configuration; its only case is Quit.
 */
package co.meldalix.android.ui.model.setting

sealed class VerifiedProfileConfigResult {

    object Quit : VerifiedProfileConfigResult()
}
