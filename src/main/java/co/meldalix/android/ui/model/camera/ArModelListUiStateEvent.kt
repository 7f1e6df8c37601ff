/*
 * Commands that show or hide the model list, carrying no data.
 */
package co.meldalix.android.ui.model.camera

sealed class ArModelListUiStateEvent {
    object Show : ArModelListUiStateEvent()
    object Hide : ArModelListUiStateEvent()
}
