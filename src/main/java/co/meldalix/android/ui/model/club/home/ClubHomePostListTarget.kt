/*
 * Describes which post list to show: the default tab, which needs a filter, or the subscription
 * tab, which needs none. The from factory builds one of these from a club id, a tab and an
 * optional filter.
 */
package co.meldalix.android.ui.model.club.home

sealed class ClubHomePostListTarget {
    data class Default(
        val clubId: String,
        val filter: ClubHomeDefaultPostListFilter,
    ) : ClubHomePostListTarget() {
        val tab: ClubHomePostListTab = ClubHomePostListTab.DEFAULT
    }

    data class Subscription(
        val clubId: String,
    ) : ClubHomePostListTarget() {
        val tab: ClubHomePostListTab = ClubHomePostListTab.SUBSCRIPTION
    }

    companion object {
        fun from(
            clubId: String,
            tab: ClubHomePostListTab,
            filter: ClubHomeDefaultPostListFilter?,
        ): ClubHomePostListTarget? {
            // A DEFAULT tab with a null filter matches no branch and returns null, while
            // SUBSCRIPTION ignores any filter passed in.
            return when {
                tab == ClubHomePostListTab.DEFAULT && filter != null -> Default(
                    clubId = clubId,
                    filter = filter,
                )

                tab == ClubHomePostListTab.SUBSCRIPTION -> Subscription(
                    clubId = clubId,
                )

                else -> null
            }
        }
    }
}
