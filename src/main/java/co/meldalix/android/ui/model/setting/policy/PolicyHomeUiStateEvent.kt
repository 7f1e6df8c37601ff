/*
 * Three sealed events for the policy home UI: OpenTerms, OpenPp and Quit.
 */
package co.meldalix.android.ui.model.setting.policy

sealed class PolicyHomeUiStateEvent {

    object OpenTerms : PolicyHomeUiStateEvent()

    object OpenPp : PolicyHomeUiStateEvent()

    object Quit : PolicyHomeUiStateEvent()
}
