/*
 * Holds the dev tools screen's state. It loads the saved beta API stage config, lets the user
 * choose the default or preview stage and type a preview name, and on apply saves the config and
 * emits a restart event. The preview name is kept in Compose snapshot state and the other fields
 * in a MutableStateFlow, and uiState merges the two. One-shot events and messages sit in nullable
 * state flows until the screen clears them through the handled methods. loadData runs from init,
 * so loading starts as soon as the view model is built.
 */
package co.meldalix.android.ui.setting.devTools

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import co.meldalix.android.repo.ConfRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.conf.BetaStageConfig
import co.meldalix.android.ui.model.conf.StageConfig
import co.meldalix.android.ui.model.conf.StageOption
import co.meldalix.android.ui.model.setting.devTools.DevToolsUiState
import co.meldalix.android.ui.model.setting.devTools.DevToolsUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class DevToolsViewModel(
    private val app: Application,
    private val confRepo: ConfRepository,
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "DevToolsViewModel"
    }

    /**
     * Written only by updateBetaApiPreviewStageNameInput and loadData. The snapshotFlow below
     * turns its changes into flow emissions.
     */
    var betaApiPreviewStageNameInput by mutableStateOf("")
        private set

    private val _uiState = MutableStateFlow(DevToolsUiState())
    /**
     * Re-emits when either source changes and always overwrites the stored name field with the
     * live input. With WhileSubscribed it runs only while collected, and until its first emission
     * the value is a default DevToolsUiState.
     */
    val uiState: StateFlow<DevToolsUiState> = combine(
        snapshotFlow { betaApiPreviewStageNameInput },
        _uiState.asStateFlow(),
    ) { betaApiPreviewStageNameInput, uiState ->
        uiState.copy(betaApiPreviewStageNameInput = betaApiPreviewStageNameInput)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DevToolsUiState())

    /**
     * The event stays set until setUiStateEventHandled clears it. Setting a value equal to the
     * current one emits nothing, because StateFlow skips equal values.
     */
    private val _uiStateEvent = MutableStateFlow<DevToolsUiStateEvent?>(null)
    val uiStateEvent = _uiStateEvent.asStateFlow()

    /**
     * A new message replaces one the UI has not yet consumed.
     */
    private val _uiStateMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent = _uiStateMessageEvent.asStateFlow()

    init {
        loadData()
    }

    fun updateBetaApiPreviewStageNameInput(input: String) {
        betaApiPreviewStageNameInput = input
    }

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(
            message = message,
        )
    }

    /**
     * A null message still produces an Error event that carries no text.
     */
    fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(
            message = message,
        )
    }

    fun onBetaApiDefaultStageSelect() {
        _uiState.update { it.copy(editingBetaApiStageOption = StageOption.DEFAULT) }
    }

    fun onBetaApiPreviewStageSelect() {
        _uiState.update { it.copy(editingBetaApiStageOption = StageOption.PREVIEW) }
    }

    fun apply() {
        // Both values are captured before launching, so edits made while the save runs don't
        // change what is saved.
        val editingBetaApiStageOption = uiState.value.editingBetaApiStageOption
        val betaApiPreviewStageNameInput = betaApiPreviewStageNameInput
        viewModelScope.dlLaunch {
            _uiState.update { it.copy(isApplyOnProgress = true) }
            try {
                // checkNotNull throws when no option was loaded or selected. The catch below turns
                // that into an error message.
                val betaStageConfig = BetaStageConfig.from(
                    betaApiStageOption = checkNotNull(editingBetaApiStageOption) { "invalid betaApiStageOption" },
                    betaApiStagePreviewName = betaApiPreviewStageNameInput,
                )
                confRepo.setBetaStageConfig(betaStageConfig)
                // Restart is set only after the save succeeds. On failure the catch shows the
                // error instead.
                _uiStateEvent.value = DevToolsUiStateEvent.Restart
            } catch (e: Exception) {
                showErrorMessage(e.message)
                DlLog.e(TAG, "apply failed", tr = e)
                DlSentry.capture(e)
            } finally {
                // Clears the progress flag on both success and failure.
                _uiState.update { it.copy(isApplyOnProgress = false) }
            }
        }
    }

    fun quit() {
        _uiStateEvent.value = DevToolsUiStateEvent.Quit
    }

    private fun loadData() {
        viewModelScope.dlLaunch {
            _uiState.update { it.copy(isLoadDataOnProgress = true) }
            try {
                // With no stored config the screen starts at the default stage with an empty name.
                val betaStageConfig = confRepo.getBetaStageConfig() ?: BetaStageConfig(StageConfig.Default)
                val betaApiStageOption = when (betaStageConfig.apiStageConfig) {
                    is StageConfig.Default -> StageOption.DEFAULT
                    is StageConfig.Preview -> StageOption.PREVIEW
                }
                // The initial option keeps the loaded value, while the editing option later
                // changes with each selection.
                _uiState.update {
                    it.copy(
                        initialBetaApiStageOption = betaApiStageOption,
                        editingBetaApiStageOption = betaApiStageOption,
                    )
                }
                // The default stage clears the input, and the preview stage restores its saved
                // name.
                betaApiPreviewStageNameInput = when (betaStageConfig.apiStageConfig) {
                    is StageConfig.Default -> ""
                    is StageConfig.Preview -> betaStageConfig.apiStageConfig.previewName
                }
            } catch (e: Exception) {
                showErrorMessage(e.message)
                DlLog.e(TAG, "loadData failed", tr = e)
                DlSentry.capture(e)
            } finally {
                _uiState.update { it.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    /**
     * Ignores modelClass and always builds a DevToolsViewModel from the given app and repository.
     */
    class Factory(
        private val app: Application,
        private val confRepo: ConfRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DevToolsViewModel(app, confRepo) as T
        }
    }
}
