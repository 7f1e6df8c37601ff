/*
 * Declares the user repository contract: fetching the current user from the server, observing it
 * as a flow of nullable Me tied to a caller-supplied scope, and setting, patching or clearing a
 * local copy without suspending. It also updates the default or verified profile with an optional
 * nickname and image action.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.UpdateDefaultProfileResult
import co.meldalix.android.ui.model.UpdateVerifiedProfileResult
import co.meldalix.android.ui.model.UploadedFileUpdateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun getMe(): GetMeResult
    fun getMeFlow(defaultScope: CoroutineScope): Flow<Me?>
    fun setMeLocal(me: Me)
    fun updateMeLocal(nickname: String? = null, profileImage: Image? = null)
    fun clearMeLocal()
    suspend fun updateDefaultProfile(
        nickname: String?, profileImage: UploadedFileUpdateAction?
    ): UpdateDefaultProfileResult

    suspend fun updateVerifiedProfile(
        nickname: String?, profileImage: UploadedFileUpdateAction?
    ): UpdateVerifiedProfileResult
}
