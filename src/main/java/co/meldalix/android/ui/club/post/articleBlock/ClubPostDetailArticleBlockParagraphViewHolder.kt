/*
 * Shows a paragraph article block in a link-aware text view. The constructor sets the URL color
 * and web URL pattern once per holder. bind sets the data-binding variables and sends tapped URIs
 * to the view model's openLink, and release hands cleanup to the text view.
 */
package co.meldalix.android.ui.club.post.articleBlock

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.R
import co.meldalix.android.databinding.ItemPostDetailArticleBlockParagraphBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem
import co.meldalix.android.utils.common.urlFilterTextView.WebUrlPattern

class ClubPostDetailArticleBlockParagraphViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailArticleBlockAdapter,
    private val binding: ItemPostDetailArticleBlockParagraphBinding
) : ClubPostDetailArticleBlockViewHolder(lifecycleOwner, adapter, binding.root) {

    init {
        with(binding.textView) {
            setUrlTextColor(context.getColor(R.color.primary_light))
            setUrlPatterns(listOf(WebUrlPattern()))
        }
    }

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailArticleBlockItem.Paragraph) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this

        binding.textView.run {
            // Set again on each bind, so taps reach the view model from the most recent bind.
            setEventListener({ uri ->
                vm.openLink(uri.toString())
            })
        }

        binding.executePendingBindings()
    }

    override fun release() {
        binding.textView.release()
    }
}
