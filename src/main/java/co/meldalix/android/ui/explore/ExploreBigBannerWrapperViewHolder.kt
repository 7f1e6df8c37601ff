/*
 * Runs an auto-advancing banner carousel inside a grouped list row. bind sets up an inner adapter,
 * a drag-aware touch listener, two flow collectors that run while STARTED, and a 3-second progress
 * animator. The animator and the view model form a loop: each finished fill calls homeVm.onTick,
 * and each timerTick emission scrolls to the next banner and restarts the fill. currentPosition is
 * shared: the snap listener writes it and the tick collector reads it. release detaches the snap
 * listener, then cancels and drops the animator.
 */
package co.meldalix.android.ui.explore

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemExploreBigbannerWrapperBinding
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.list.ListGroupViewHolder
import co.meldalix.android.utils.common.list.OnSnapPositionChangedListener
import co.meldalix.android.utils.common.list.RecyclerViewSliderHelper
import co.meldalix.android.utils.common.list.SnapOnScrollListener
import co.meldalix.android.utils.common.log.DlLog

@SuppressLint("ClickableViewAccessibility")
class ExploreBigBannerWrapperViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val homeVm: ExploreHomeViewModel,
    adapter: ExploreBigBannerWrapperAdapter,
    private val binding: ItemExploreBigbannerWrapperBinding
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Index of the last snapped banner, starting at 0; the tick collector uses it to pick the next
     * target.
     */
    private var currentPosition: Int = 0

    private var snapOnScrollListener: SnapOnScrollListener? = null
    /**
     * Fills the progress bar from 0 to 100, and its end drives the next tick, so it serves as the
     * carousel timer.
     */
    private var timerProgressAnimation: ObjectAnimator? = null

    /**
     * Each call builds a fresh inner adapter and animator and overwrites the stored animator
     * reference.
     */
    fun bind(eventListener: ExploreBigBannerWrapperEventListener) {
        val exploreBigBannerListAdapter = ExploreBigBannerAdapter(
            lifecycleOwner = lifecycleOwner,
            eventListener = eventListener,
        )
        binding.exploreBigBannerWrapperList.adapter = exploreBigBannerListAdapter

        // Dragging resets the banner timer; releasing restarts it
        binding.exploreBigBannerWrapperList.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_MOVE) {
                // Pausing and zeroing play time keep the bar from finishing, and so from ticking,
                // while the finger moves.
                timerProgressAnimation?.pause()
                timerProgressAnimation?.currentPlayTime = 0
            }
            if (event.action == MotionEvent.ACTION_UP) {
                timerProgressAnimation?.start()

            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
            // normally.
            false
        }

        lifecycleScope.dlLaunch {
            // Both collectors are cancelled on stop and relaunched on each return to STARTED.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {

                dlLaunch {
                    homeVm.bigBannerList.collect { bigBannerExploreList ->
                        if (!bigBannerExploreList.isNullOrEmpty()) {
                            binding.exploreBigBannerWrapperCountLayout.visibility = View.VISIBLE
                            binding.exploreBigBannerWrapperTimerProgress.visibility = View.VISIBLE
                            // Every non-empty emission attaches the slider helper again, and only
                            // the latest listener is kept for release.
                            snapOnScrollListener =
                                RecyclerViewSliderHelper.attachToRecyclerView(
                                    context = binding.root.context,
                                    recyclerView = binding.exploreBigBannerWrapperList,
                                    onSnapPositionChangedListener = object : OnSnapPositionChangedListener {
                                        override fun onSnapPositionChanged(position: Int) {
                                            currentPosition = position
                                            binding.exploreBigBannerWrapperList.scrollToPosition(position)
                                            // The counter is one-based, so position 0 shows "1".
                                            binding.exploreBigBannerWrapperCurrentCount.text = (position + 1).toString()
                                        }
                                    }
                                )

                            binding.exploreBigBannerWrapperCurrentCount.text =
                                "1"
                            binding.exploreBigBannerWrapperTotalCount.text =
                                bigBannerExploreList.size.toString()

                            timerProgressAnimation?.start()
                        } else {
                            binding.exploreBigBannerWrapperCountLayout.visibility = View.GONE
                            binding.exploreBigBannerWrapperTimerProgress.visibility = View.GONE
                            timerProgressAnimation?.cancel()
                            
                        }

                        // A null list is submitted as empty, so the inner adapter clears.
                        exploreBigBannerListAdapter.submit(bigBannerExploreList ?: emptyList())

                    }
                }

                dlLaunch {
                    homeVm.timerTick.collect {
                        // Wraps to the start, so with 5 items and currentPosition 4, 4 + 1 >= 5
                        // gives 0; with no items pos is also 0.
                        val pos = if (currentPosition + 1 >= exploreBigBannerListAdapter.itemCount) {
                            0
                        } else {
                            currentPosition + 1
                        }

                        // currentPosition is not set here; it changes only when the snap listener
                        // reports the new position.
                        binding.exploreBigBannerWrapperList.smoothScrollToPosition(pos)
                        // Restarting begins the next 3-second countdown, which closes the tick
                        // loop.
                        timerProgressAnimation?.start()
                    }
                }

            }
        }


        timerProgressAnimation = ObjectAnimator.ofInt(
            binding.exploreBigBannerWrapperTimerProgress,
            "progress",
            0,
            100
        ).apply {
            // The bar is full at 3000 ms, and the decelerate curve makes it fill fast at first and
            // slow near the end.
            duration = 3000L
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    DlLog.d(TAG, "doOnEnd")
                    // The view model's tick reaches the timerTick collector, which scrolls and
                    // restarts this animator.
                    homeVm.onTick()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // Starts the first countdown at once, before any banner list has been collected.
            start()

        }

    }

    fun release() {
        snapOnScrollListener?.let { RecyclerViewSliderHelper.detachFromRecyclerView(binding.exploreBigBannerWrapperList, it) }
        snapOnScrollListener = null

        timerProgressAnimation?.cancel()
        timerProgressAnimation = null
    }

    companion object {
        /**
         * Log tag for this class's debug output.
         */
        private const val TAG = "ExploreBigBannerWrapperViewHolder"
    }
}
