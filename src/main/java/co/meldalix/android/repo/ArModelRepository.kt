/*
 * Declares access to AR model items through a StateFlow of the current items and a suspending
 * fetch. It also declares a non-suspending download that is handed the caller's scope to run in.
 */
package co.meldalix.android.repo

import android.content.Context
import co.meldalix.android.ui.model.camera.ArModel
import co.meldalix.android.ui.model.camera.ArModelItems
import co.meldalix.android.ui.model.camera.GetArModelItemsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface ArModelRepository {
    val arModelItemsFlow: StateFlow<ArModelItems?>
    suspend fun getArModelItems(context: Context): GetArModelItemsResult
    fun downloadArModelAsync(context: Context, defaultScope: CoroutineScope, arModel: ArModel)
}
