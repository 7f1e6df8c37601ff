/*
 * Turns an ArModelItem and an optional current user into the display fields for one list row,
 * working out icon and badge visibility from the unlock and file states.
 */
package co.meldalix.android.ui.model.camera

import co.meldalix.android.ui.model.Me

data class ArModelListItem(
    private val me: Me? = null,
    private val item: ArModelItem,
) {
    val id = item.model.id

    val title = item.model.title

    val previewImageUrl = item.model.previewImageUrl

    val isDimViewVisible = item.unlockState is ArModelItemUnlockState.Locked ||
            item.fileState is ArModelItemFileState.Downloading

    /**
     * The download icon shows only for unlocked items with no usable file, so Failed shows the
     * same icon as NotExist.
     */
    val isDownloadableIconVisible = item.unlockState is ArModelItemUnlockState.Unlocked &&
            (item.fileState is ArModelItemFileState.NotExist || item.fileState is ArModelItemFileState.Failed)

    val isDownloadingIconVisible = item.unlockState is ArModelItemUnlockState.Unlocked &&
            item.fileState is ArModelItemFileState.Downloading

    val isAnimatedIconVisible = item.model.isAnimated

    val isClubBadgeVisible = item.model.permission is ArModelPermission.MemberOnly

    /**
     * If me is null, the subscription badge stays hidden; reviewer accounts and users whose
     * subscription UI is hidden never see it either.
     */
    val isSubscriptionBadgeVisible = (me?.let { !it.isReviewerAccount && it.isSubscriptionUiVisible } ?: false) &&
            item.model.permission is ArModelPermission.SubscriberOnly

    val isLockIconVisible = item.unlockState is ArModelItemUnlockState.Locked

    val model = item.model

    val unlockState = item.unlockState

    val fileState = item.fileState
}
