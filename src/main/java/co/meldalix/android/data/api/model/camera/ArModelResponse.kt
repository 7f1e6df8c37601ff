/*
 * Holds one AR model entry from the API and maps it into UI types, logging and reporting any
 * invalid combination and returning null for it. toArModel takes the file path from the glb format
 * and maps the permission string to a sealed permission. It also marks the model animated when glb
 * carries animation data. toArModelListItem builds on toArModel and adds an unlock state derived
 * from isUnlocked, permission and isClubJoined. It asks the caller-supplied reader for the file
 * state and converts the optional transform.
 */
package co.meldalix.android.data.api.model.camera

import co.meldalix.android.ui.model.camera.ArModel
import co.meldalix.android.ui.model.camera.ArModelItem
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import co.meldalix.android.ui.model.camera.ArModelItemUnlockState
import co.meldalix.android.ui.model.camera.ArModelPermission
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArModelResponse(
    val id: String,
    val groupId: String,
    val title: String,
    val previewImageUrl: String,
    val clubId: String? = null,
    val isUnlocked: Boolean,
    @Json(name = "clubJoined") val isClubJoined: Boolean? = null,
    val models: ArModelFormatResponse,
    val permission: String,
) {
    companion object {
        private const val TAG = "ArModelResponse"
    }

    /**
     * For example, "memberOnly" with clubId "c1" gives MemberOnly("c1"). "memberOnly" with a null
     * clubId, or any unrecognised string, reaches error(), which throws and makes this method
     * return null.
     */
    fun toArModel(): ArModel? {
        return try {
            ArModel(
                id = id,
                groupId = groupId,
                title = title,
                previewImageUrl = previewImageUrl,
                path = models.glb.path,
                permission = when {
                    permission == "public" -> ArModelPermission.Public
                    permission == "memberOnly" && clubId != null -> ArModelPermission.MemberOnly(
                        clubId
                    )

                    permission == "subscriberOnly" && clubId != null -> ArModelPermission.SubscriberOnly(
                        clubId
                    )

                    else -> error("invalid arModel permission, permission: $permission")
                },
                isAnimated = models.glb.animation != null,
            )
        } catch (e: Exception) {
            // Whatever fails, whether a field read or the permission check, is logged and reported
            // to Sentry, then swallowed, so one bad entry yields null instead of an exception.
            DlLog.e(TAG, "toArModel failed", e)
            DlSentry.capture(e)
            null
        }
    }

    fun toArModelListItem(fileStateReader: (ArModel) -> ArModelItemFileState): ArModelItem? {
        return try {
            toArModel()?.let {
                // An unlocked entry is unlocked whatever its permission. Only locked entries look
                // at the permission, and a locked public model counts as invalid.
                val unlockState = if (isUnlocked) {
                    ArModelItemUnlockState.Unlocked
                } else {
                    when (val permission = it.permission) {
                        is ArModelPermission.Public -> error("invalid ArModelResponse, isUnlocked")
                        is ArModelPermission.MemberOnly -> ArModelItemUnlockState.Locked.ClubJoinNeeded(
                            permission.clubId
                        )

                        is ArModelPermission.SubscriberOnly -> {
                            // A subscriber-only model whose club is already joined needs a
                            // subscription, one whose club is not joined needs a club join first,
                            // and a missing clubJoined value is invalid.
                            when (isClubJoined) {
                                true -> ArModelItemUnlockState.Locked.SubscriptionNeeded(permission.clubId)
                                false -> ArModelItemUnlockState.Locked.ClubJoinNeeded(permission.clubId)
                                null -> error("invalid ArModelResponse, isClubJoined")
                            }
                        }
                    }
                }
                // fileStateReader runs only after the model and its unlock state are valid. The
                // transform is null when glb has none.
                ArModelItem(
                    model = it,
                    unlockState = unlockState,
                    fileState = fileStateReader(it),
                    transform = models.glb.transform?.toArModelTransform()
                )
            }
        } catch (e: Exception) {
            // toArModel catches its own failures and returns null, so this catch handles errors
            // from the unlock state, fileStateReader or the transform conversion.
            DlLog.e(TAG, "toArModelListItem failed", e)
            DlSentry.capture(e)
            null
        }
    }
}
