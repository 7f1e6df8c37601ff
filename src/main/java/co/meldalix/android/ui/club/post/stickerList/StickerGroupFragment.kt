/*
 * Shows one sticker group tab as a grid of pack headers, pack items and loading or failure rows.
 * It borrows the post detail view model from its parent fragment and reads its own tab target from
 * the arguments in onCreate. While the view is started, it collects the group's pack list flow,
 * resetting the grid's span count and span sizes before submitting each list. Between onStart and
 * onStop it registers a window layout listener on MainActivity that reports the list's current
 * width to the shared view model.
 */
package co.meldalix.android.ui.club.post.stickerList

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumCommentApi
import co.meldalix.android.data.api.VlumLikeApi
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.VlumPostApi
import co.meldalix.android.data.api.VlumStickerApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.data.state.EventState
import co.meldalix.android.data.state.LikeState
import co.meldalix.android.data.state.PostState
import co.meldalix.android.data.state.StickerState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentStickerGroupBinding
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.CommentRepositoryImpl
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.LikeRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.StickerRepositoryImpl
import co.meldalix.android.repo.TooltipRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.sticker.StickerGroupTabTarget
import co.meldalix.android.ui.model.sticker.StickerPackListItem
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.layoutObserver.DlWindowLayoutObserverListener
import kotlinx.coroutines.flow.collectLatest

class StickerGroupFragment : Fragment() {

    private var _binding: FragmentStickerGroupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null check.
     */
    private val binding get() = _binding!!
    /**
     * Kept so that onStop removes the same instance that onStart registered.
     */
    private var listener: DlWindowLayoutObserverListener? = null

    // Shared with the parent post detail fragment
    private val postDetailVm: ClubPostDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            ClubPostDetailViewModel.Factory(
                requireActivity().application,
                requireParentFragment(),
                target.postDetailTarget,
                UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit()),
                ClubRepositoryImpl(VlumClubApi.getOrInit(), ClubJoinState.getOrInit()),
                PostRepositoryImpl(
                    VlumPostApi.getOrInit(),
                    PostState.getOrInit(),
                    EditorState.getOrInit(),
                    EventState.getOrInit(),
                    UploadRepositoryImpl(VlumMediaApi.getOrInit())
                ),
                CommentRepositoryImpl(
                    VlumCommentApi.getOrInit(),
                    UploadRepositoryImpl(VlumMediaApi.getOrInit())
                ),
                LikeRepositoryImpl(VlumLikeApi.getOrInit(), LikeState.getOrInit()),
                EventRepositoryImpl(EventState.getOrInit()),
                BridgeRepositoryImpl(),
                TooltipRepositoryImpl(
                    VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
                ),
                StickerRepositoryImpl(
                    VlumStickerApi.getOrInit(),
                    StickerState.getOrInit(),
                    ClubJoinState.getOrInit()
                )
            )
        }
    )

    /**
     * Set in onCreate, before the lazily created view model is first read in onViewCreated; the
     * factory reads target.postDetailTarget, so touching postDetailVm earlier would fail. If the
     * parent already holds this view model under the same key, that instance is returned and the
     * factory is not run.
     */
    internal lateinit var target: StickerGroupTabTarget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a StickerGroupTabTarget under TARGET_KEY, as newInstance puts
        // it; a missing value or another type throws here.
        target =
            requireArguments().getParcelable<Parcelable>(TARGET_KEY)!! as StickerGroupTabTarget
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner ties data binding updates to this view, so they stop when the
        // view is destroyed.
        _binding = FragmentStickerGroupBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is first created here, since the adapter and the flow both need it.
        initAdapter()
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered only while the fragment is started, matching the removal in
        // onStop.
        initWindowLayoutObserver()
    }

    override fun onStop() {
        super.onStop()
        releaseWindowLayoutObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; the layout listener reads _binding
        // with safe calls for this reason.
        _binding = null
    }

    private fun initAdapter() {
        // User actions on list items are passed straight to the shared view model as intents.
        val adapter = StickerPackItemListAdapter(
            lifecycleOwner = viewLifecycleOwner,
            intentListener = postDetailVm
        ).also { binding.stickerList.adapter = it }

        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // on stop; collectLatest abandons handling of an emission once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                postDetailVm
                    .getStickerPackListDataFlow(target.tabItem.stickerGroup)
                    .collectLatest { data ->
                        val layoutManager = binding.stickerList.layoutManager as GridLayoutManager
                        // The span count and lookup are replaced before submitList, so the new
                        // items are laid out with spans that match this emission.
                        with(layoutManager) {
                            spanCount = data.spanCount
                            // Headers and status rows take the full width
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    // The lookup captures this emission's data. For example, with
                                    // a span count of 4, a header, loading or failed row takes all
                                    // 4 columns and each pack item takes 1, so four packs share a
                                    // row. getOrNull gives 1 for a position outside the list
                                    // instead of throwing.
                                    return when (data.list.getOrNull(position)) {
                                        is StickerPackListItem.PackHeader,
                                        is StickerPackListItem.Loading,
                                        is StickerPackListItem.LoadFailed -> data.spanCount
                                        is StickerPackListItem.PackItem,
                                        null -> 1
                                    }
                                }
                            }
                            adapter.submitList(data.list)
                        }
                    }
            }
        }
    }

    private fun initWindowLayoutObserver() {
        // A new listener instance is created on each onStart.
        listener = object : DlWindowLayoutObserverListener {
            override fun onChanged(
                state: Int,
                orientation: Int,
                isFolded: Boolean,
                semanticOrientation: Int,
                isTableTopPosture: Boolean
            ) {
                // The view may already be destroyed when a layout change arrives, so a null
                // binding skips the update. Otherwise the list's current width in pixels is sent
                // to the view model.
                _binding
                    ?.stickerList
                    ?.width
                    ?.let { postDetailVm.updateStickerListInfo(it) }
            }
        }.also { (activity as? MainActivity)?.windowLayoutObserver?.addListener(it) }
    }

    private fun releaseWindowLayoutObserver() {
        // If the activity is not a MainActivity or has no observer, nothing is removed, matching
        // the registration side. The field keeps its reference after removal.
        listener?.let { observerListener ->
            (activity as? MainActivity)?.windowLayoutObserver?.removeListener(observerListener)
        }
    }

    companion object {
        private const val TAG = "StickerGroupFragment"
        /**
         * The key is prefixed with the tag so it is distinct inside the arguments bundle.
         */
        private const val TARGET_KEY = "${TAG}.target"

        @JvmStatic
        fun newInstance(
            target: StickerGroupTabTarget
        ): StickerGroupFragment {
            // The target travels in the arguments bundle, which the fragment manager restores on
            // recreation, so onCreate can read it again.
            return StickerGroupFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TARGET_KEY, target)
                }
            }
        }
    }
}
