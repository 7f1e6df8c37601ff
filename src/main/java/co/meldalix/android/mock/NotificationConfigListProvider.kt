/*
 * Feeds Compose previews one notification settings list, with the OffAlert row placed ahead of a
 * single group of two items. The items differ in type, one GLOBAL_NOTI_SETTING and one
 * CLUB_NOTI_SETTING, and in value, one notified and one not. That lets a preview show both toggle
 * states and both setting types together.
 */
package co.meldalix.android.mock

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import co.meldalix.android.ui.model.setting.notification.NotificationConfigGroup
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItem
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItemValue
import co.meldalix.android.ui.model.setting.notification.NotificationConfigListItem
import co.meldalix.android.ui.model.setting.notification.NotificationConfigType

class NotificationConfigListProvider: PreviewParameterProvider<List<NotificationConfigListItem>> {
    /**
     * One list is the only case, so each preview using this provider draws this exact layout once.
     */
    override val values = sequenceOf(
        listOf(
            NotificationConfigListItem.OffAlert,
            NotificationConfigListItem.ConfigGroup(
                group = NotificationConfigGroup(
                    title = "내 활동",
                    items = listOf(
                        NotificationConfigItem(
                            id = "id_1",
                            title = "게시글 댓글",
                            description = "내가 쓴 댓글의 좋아요 소식 받기",
                            type = NotificationConfigType.GLOBAL_NOTI_SETTING,
                            value = NotificationConfigItemValue.Default(isNotified = true),
                        ),
                        NotificationConfigItem(
                            id = "id_2",
                            title = "게시글 좋아요",
                            description = "내가 쓴 글의 좋아요 소식 받기",
                            type = NotificationConfigType.CLUB_NOTI_SETTING,
                            value = NotificationConfigItemValue.Default(isNotified = false),
                        ),
                    ),
                ),
            ),
        )
    )
}
