/*
 * Fills one notice row from a post's metadata: a relative time for its creation, the title, and
 * the preview text. An unread indicator is shown only while the post is not viewed, and tapping
 * the row asks the view model to open that post's detail.
 */
package co.meldalix.android.ui.club.home

import android.view.View
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemClubNoticeBinding
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.club.post.ClubPostProperty
import co.meldalix.android.utils.common.DateUtil
import co.meldalix.android.utils.common.list.ListGroupViewHolder

class ClubHomeNoticeListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubHomeNoticeListAdapter,
    private val binding: ItemClubNoticeBinding
) : ListGroupViewHolder(lifecycleOwner,  adapter, binding.root) {

    fun bind(vm: ClubHomeViewModel, item: ClubPostMeta) {
        with(binding) {
            itemClubNoticeDate.text = DateUtil.getRelativeTimeFromNowString(root.context, item.createdAt)
            itemClubNoticeTitle.text = item.title
            // A masked preview shows as empty text; the body view itself stays visible.
            itemClubNoticeBody.text = when (val property = item.previewText) {
                is ClubPostProperty.Masked -> ""
                is ClubPostProperty.Property -> property.value
            }
            itemClubNoticeIsViewedIndicator.visibility = if (item.isViewed) View.GONE else View.VISIBLE

            // The listener is replaced on each bind, so a recycled row opens the post it currently
            // shows.
            root.setOnClickListener {
                vm.goToClubPostDetail(item)
            }
        }
    }
}
