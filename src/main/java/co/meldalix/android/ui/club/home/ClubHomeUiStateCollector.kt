/*
 * Draws each club home UI state onto the fragment's views. The pull-to-refresh spinner follows the
 * loading flag, and the profile and wallpaper images are loaded from their URLs or cleared when
 * absent, so a state without an image never leaves the previous image on screen.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.model.club.home.ClubHomeUiState
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import kotlinx.coroutines.flow.FlowCollector

class ClubHomeUiStateCollector(
    private val fragment: ClubHomeFragment,
) : FlowCollector<ClubHomeUiState> {
    override suspend fun emit(value: ClubHomeUiState) {
        DlLog.d("ClubHome", "uiState: $value")

        fragment.binding.swipeRefreshLayout.isRefreshing =
            value.isLoading
        fragment.binding.clubHomeProfileImage.let { imageView ->
            value.clubProfileImage
                ?.let {
                    DlGlide.loadProfile(imageView, it.url)
                }
                ?: DlGlide.clearImageView(imageView)
        }
        fragment.binding.wallPaperImageView.let { imageView ->
            value.clubWallPaperImage
                ?.let {
                    // The wallpaper's own size is scaled with calcFitWidthSize against
                    // FULL_WIDTH_SIZE. Glide then decodes to that computed width and height, with
                    // a cross-fade.
                    val size =
                        DimensionUtil.calcFitWidthSize(it.size, DimensionUtil.FULL_WIDTH_SIZE)
                    Glide
                        .with(imageView)
                        .load(it.url)
                        .override(size.width, size.height)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
                ?: DlGlide.clearImageView(imageView)
        }
    }
}
