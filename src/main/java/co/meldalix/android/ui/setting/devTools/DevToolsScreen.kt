/*
 * Builds a developer settings screen where the user chooses between a default and a preview stage
 * for the beta API, types a preview stage name, and then applies the choice. The view-model
 * overload collects the UI state and passes each flag and callback into a stateless overload. The
 * stateless overload lays out a toolbar, two bordered option cards, a note and an apply button.
 * The composables here only show the flags they receive and report taps and text changes upward,
 * so the view model alone decides which option is selected and when applying is allowed.
 */
package co.meldalix.android.ui.setting.devTools

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.meldalix.android.R
import co.meldalix.android.ui.compose.FilledButtonPrimary
import co.meldalix.android.ui.compose.Radio
import co.meldalix.android.ui.compose.SingleLineTextField
import co.meldalix.android.ui.compose.Toolbar
import co.meldalix.android.ui.compose.theme.VlumTheme
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray400
import co.meldalix.android.ui.compose.theme.gray600
import co.meldalix.android.ui.compose.theme.transparent
import co.meldalix.android.utils.common.compose.releaseFocusOnTap

/**
 * Connects the stateless screen to the view model, turning each user event into a view-model call
 * and each state field into a parameter.
 */
@Composable
fun DevToolsScreen(vm: DevToolsViewModel) {
    // Collects the state only while the lifecycle is at least started, and recomposes whenever a
    // new state is emitted.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The preview name input is the one value read straight from the view model instead of from
    // uiState, so the text field shows whatever that property holds on each recomposition.
    DevToolsScreen(
        onBackButtonClick = { vm.quit() },
        isBetaApiDefaultStageSelected = uiState.isBetaApiDefaultStageSelected,
        onBetaApiDefaultStageSelect = { vm.onBetaApiDefaultStageSelect() },
        isBetaApiPreviewStageSelected = uiState.isBetaApiPreviewStageSelected,
        onBetaApiPreviewStageSelect = { vm.onBetaApiPreviewStageSelect() },
        isBetaApiPreviewStageLayoutEnabled = uiState.isBetaApiPreviewStageLayoutEnabled,
        betaApiPreviewStageNameInput = vm.betaApiPreviewStageNameInput,
        onBetaApiPreviewStageNameInputChange = { vm.updateBetaApiPreviewStageNameInput(it) },
        isApplyButtonEnabled = uiState.isApplyButtonEnabled,
        onApplyButtonClick = { vm.apply() }
    )
}

/**
 * Holds no state of its own, so the preview below and the view-model overload can both drive it
 * with plain values.
 */
@Composable
fun DevToolsScreen(
    onBackButtonClick: () -> Unit,
    isBetaApiDefaultStageSelected: Boolean,
    onBetaApiDefaultStageSelect: () -> Unit,
    isBetaApiPreviewStageSelected: Boolean,
    onBetaApiPreviewStageSelect: () -> Unit,
    isBetaApiPreviewStageLayoutEnabled: Boolean,
    betaApiPreviewStageNameInput: String,
    onBetaApiPreviewStageNameInputChange: (String) -> Unit,
    isApplyButtonEnabled: Boolean,
    onApplyButtonClick: () -> Unit
) {
    // The focus manager is read from the composition here because the releaseFocusOnTap modifier
    // on the outer column takes it as an argument.
    val focusManager = LocalFocusManager.current

    VlumTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .releaseFocusOnTap(focusManager),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Toolbar
            Toolbar(
                title = stringResource(id = R.string.setting_dev_tools_toolbar_title),
                onBackButtonClick = onBackButtonClick
            )

            // Content
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Beta API stage selection
                Text(
                    text = stringResource(id = R.string.setting_dev_tools_beta_api_stage_select_title),
                    color = gray100,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(8.dp))

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = transparent,
                    border = BorderStroke(1.dp, gray600)
                ) {
                    // The default option gets only a select callback and a selected flag, since it
                    // has no input of its own.
                    betaApiDefaultStageContent(
                        onBetaApiDefaultStageSelect = onBetaApiDefaultStageSelect,
                        isSelected = isBetaApiDefaultStageSelected
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = transparent,
                    border = BorderStroke(1.dp, gray600)
                ) {
                    // The text field's enabled state comes from its own flag, not from isSelected,
                    // so the view model may enable the field independently of which radio is
                    // chosen.
                    betaApiPreviewStageContent(
                        onBetaApiPreviewStageSelect = onBetaApiPreviewStageSelect,
                        isSelected = isBetaApiPreviewStageSelected,
                        betaApiPreviewStageNameInput = betaApiPreviewStageNameInput,
                        onBetaApiPreviewStageNameInputChange = onBetaApiPreviewStageNameInputChange,
                        isTextFieldEnabled = isBetaApiPreviewStageLayoutEnabled
                    )
                }
            }

            // Apply Description
            Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                Text(
                    text = stringResource(id = R.string.setting_dev_tools_apply_description),
                    color = gray400,
                    fontSize = 12.sp
                )
            }

            // Apply Button
            Box(modifier = Modifier.padding(16.dp)) {
                // The button only forwards the click; whether it can be pressed at all depends
                // entirely on isApplyButtonEnabled from the state.
                FilledButtonPrimary(
                    text = stringResource(id = R.string.setting_dev_tools_apply_button),
                    isEnabled = isApplyButtonEnabled,
                    onClick = onApplyButtonClick
                )
            }
        }
    }
}

/**
 * Renders the default option as selected and the preview name field disabled, with sample text, so
 * the disabled field style is visible in the preview.
 */
@Preview
@Composable
fun DevToolsScreenPreview() {
    DevToolsScreen(
        onBackButtonClick = {},
        isBetaApiDefaultStageSelected = true,
        onBetaApiDefaultStageSelect = {},
        isBetaApiPreviewStageSelected = false,
        onBetaApiPreviewStageSelect = {},
        isBetaApiPreviewStageLayoutEnabled = false,
        betaApiPreviewStageNameInput = "프리뷰 이름",
        onBetaApiPreviewStageNameInputChange = {},
        isApplyButtonEnabled = true,
        onApplyButtonClick = {}
    )
}

/**
 * Both the whole row and the Radio call the same callback, so a tap on either reports the
 * selection. The callback can also fire when this option is already selected.
 */
@Composable
private fun betaApiDefaultStageContent(onBetaApiDefaultStageSelect: () -> Unit, isSelected: Boolean) {
    // clickable comes before padding, so the 16dp padding is part of the tappable area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onBetaApiDefaultStageSelect).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Radio(selected = isSelected, onClick = onBetaApiDefaultStageSelect)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.setting_dev_tools_beta_api_stage_select_item_default), color = gray100, fontSize = 14.sp)
    }
}

@Composable
private fun betaApiPreviewStageContent(
    onBetaApiPreviewStageSelect: () -> Unit,
    isSelected: Boolean,
    betaApiPreviewStageNameInput: String,
    onBetaApiPreviewStageNameInputChange: (String) -> Unit,
    isTextFieldEnabled: Boolean
) {
    // The clickable Column wraps the text field as well, so a tap anywhere on the card outside the
    // field's own handling selects the preview option.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onBetaApiPreviewStageSelect).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Radio(selected = isSelected, onClick = onBetaApiPreviewStageSelect)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(id = R.string.setting_dev_tools_beta_api_stage_select_item_preview), color = gray100, fontSize = 14.sp)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The field is controlled: it displays only the value passed in, and each edit goes back
        // through onValueChange, so typed text appears only after the caller supplies the new
        // value.
        SingleLineTextField(
            value = betaApiPreviewStageNameInput,
            onValueChange = onBetaApiPreviewStageNameInputChange,
            isEnabled = isTextFieldEnabled
        )
    }
}
