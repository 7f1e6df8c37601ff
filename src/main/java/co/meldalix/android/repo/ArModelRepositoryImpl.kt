/*
 * Lists AR models from the API and downloads their files into app storage, publishing each model's
 * file state through the shared ArModelState, whose flow this class re-exposes. getArModelItems
 * turns the fetched list into items marked Ready or NotExist depending on whether the model's
 * local file is already on disk. downloadArModelAsync then moves one item through Downloading to
 * Ready or Failed. A download is written to a temp file and renamed into place, so a file found at
 * the model path is treated as complete. Download errors are caught and recorded as Failed with an
 * analytics event.
 */
package co.meldalix.android.repo

import android.content.Context
import android.net.Uri

import co.meldalix.android.data.api.VlumArModelApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.state.ArModelState
import co.meldalix.android.ui.model.analytics.arCamera.ArCameraDownloadModelFailedAnalyticsData
import co.meldalix.android.ui.model.analytics.arCamera.ArCameraDownloadModelSucceededAnalyticsData
import co.meldalix.android.ui.model.camera.ArModel
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import co.meldalix.android.ui.model.camera.ArModelItems
import co.meldalix.android.ui.model.camera.GetArModelItemsResult
import co.meldalix.android.utils.VlumFile
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.network.saveFile
import co.meldalix.android.utils.eventAnalytics.mixpanel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class ArModelRepositoryImpl(private val api: VlumArModelApi, private val arModelState: ArModelState) : ArModelRepository {
    companion object {
        private const val TAG = "ArModelRepoImpl"
    }

    override val arModelItemsFlow: StateFlow<ArModelItems?>
        get() = arModelState.arModelItemsFlow

    /**
     * Runs on the IO dispatcher because mapping the list checks files on disk. Only the Success
     * branch writes to arModelState. ApiError and other responses return Failed and leave the
     * stored items unchanged; only ApiError carries the server's desc text.
     */
    override suspend fun getArModelItems(context: Context): GetArModelItemsResult = withContext(Dispatchers.IO) {
        val result = when (val response = api.fetchArModels()) {
            is NetworkResponse.Success -> {
                try {
                    // The lambda sets each model's file state: Ready with a file Uri when its
                    // local file exists, otherwise NotExist. An exception while mapping the body
                    // is caught below and becomes a Failed result with no message.
                    val arModelItems = response.body.toArModelItems {
                        val arModelFile = VlumFile.getArModelFile(context, it)
                        if (arModelFile.exists()) {
                            val arModelFileUri = Uri.fromFile(arModelFile)
                            ArModelItemFileState.Ready(arModelFileUri)
                        } else {
                            ArModelItemFileState.NotExist
                        }
                    }
                    // The items are stored before returning, so observers of arModelItemsFlow see
                    // the same list the caller gets.
                    arModelState.setArModelItems(arModelItems)
                    GetArModelItemsResult.Success(arModelItems)
                } catch (e: Exception) {
                    DlLog.e(TAG, "invalid arModels", e)
                    GetArModelItemsResult.Failed()
                }
            }
            is NetworkResponse.ApiError -> GetArModelItemsResult.Failed(response.body.desc)
            else -> {
                GetArModelItemsResult.Failed()
            }
        }
        DlLog.d(TAG, "getArModelItems, result: $result")
        result
    }

    /**
     * Changes only the file state of the item with this id in the shared state.
     */
    private fun setArModelItemFileState(modelId: String, fileState: ArModelItemFileState) {
        arModelState.setArModelItem(modelId, fileState = fileState)
    }

    /**
     * Returns at once. Progress and results are seen only through arModelItemsFlow. The coroutine
     * runs in the caller's scope, so cancelling that scope stops the download.
     */
    override fun downloadArModelAsync(context: Context, defaultScope: CoroutineScope, arModel: ArModel) {
        defaultScope.dlLaunch(Dispatchers.IO) {
            try {
                // Downloading is published before the existence check, so an already present file
                // goes straight from Downloading to Ready.
                setArModelItemFileState(arModel.id, ArModelItemFileState.Downloading)

                // check exist
                val arModelFile = VlumFile.getArModelFile(context, arModel)
                // A file already at the model path skips the network entirely.
                if (arModelFile.exists()) {
                    val arModelFileUri = Uri.fromFile(arModelFile)
                    setArModelItemFileState(arModel.id, ArModelItemFileState.Ready(arModelFileUri))
                    return@dlLaunch
                }

                // Any response other than Success yields a null URL, which is handled the same as
                // a missing URL below.
                val downloadUrl = when (val response = api.fetchArModelData(arModel.id)) {
                    is NetworkResponse.Success -> {
                        response.body.url
                    }
                    else -> null
                }
                DlLog.d(TAG, "downloadUrl, url: $downloadUrl")

                if (downloadUrl == null) {
                    mixpanel.track(context, ArCameraDownloadModelFailedAnalyticsData(arModel.id).toMixpanelEvent())
                    setArModelItemFileState(arModel.id, ArModelItemFileState.Failed)
                    DlLog.e(TAG, "downloadArModelAsync, invalid downloadUrl")
                    return@dlLaunch
                }

                // The body is saved to a separate temp file and only then renamed to the model
                // path, so the model path is not used while the write is still in progress.
                val tempFile = VlumFile.createArModelDownloadTempFile(context)
                val responseBody = api.downloadFile(downloadUrl)
                // The trailing lambda is left empty, so no progress is reported while saving.
                responseBody.saveFile(TAG, tempFile) { }
                tempFile.renameTo(arModelFile)
                mixpanel.track(context, ArCameraDownloadModelSucceededAnalyticsData(arModel.id).toMixpanelEvent())
                val arModelFileUri = Uri.fromFile(arModelFile)
                setArModelItemFileState(arModel.id, ArModelItemFileState.Ready(arModelFileUri))
                DlLog.d(TAG, "downloadArModelAsync, file: ${arModelFile.path}")
            } catch (e: Exception) {
                mixpanel.track(context, ArCameraDownloadModelFailedAnalyticsData(arModel.id).toMixpanelEvent())
                setArModelItemFileState(arModel.id, ArModelItemFileState.Failed)
                DlLog.e(TAG, "downloadArModelAsync failed", e)
                DlSentry.capture(e)
            }
        }
    }
}
