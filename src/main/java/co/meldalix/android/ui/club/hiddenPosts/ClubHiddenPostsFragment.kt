/*
 * Shows a club's hidden posts as a paged, pull-to-refresh list and turns the view model's outputs
 * into navigation, snackbars and adapter updates. The club id comes from navigation args in
 * onCreate, and it must be set before the lazily built view model is first touched, because the
 * factory reads it. While the view is at least STARTED, the fragment collects UI state, one-shot
 * navigation and message events, and a shared event flow. Paging data flows from the view model
 * into the adapter, and the adapter's load states flow back to the view model.
 */
package co.meldalix.android.ui.club.hiddenPosts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumLikeApi
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.VlumPostApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.data.state.EventState
import co.meldalix.android.data.state.LikeState
import co.meldalix.android.data.state.PostState
import co.meldalix.android.databinding.FragmentClubHiddenPostsBinding
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.LikeRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.hiddenPosts.ClubHiddenPostsUiStateEvent
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailFrom
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.list.GroupedListAdapter
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.paging.toPagingDataLoadingState
import kotlinx.coroutines.flow.collectLatest

class ClubHiddenPostsFragment : Fragment() {

    companion object {
        private const val TAG = "ClubHiddenPosts"
    }

    /**
     * Assigned in onCreate; reading vm before then throws, because the factory lambda reads this
     * field.
     */
    private lateinit var clubId: String
    private val args: ClubHiddenPostsFragmentArgs by navArgs()

    /**
     * The factory runs only when no view model exists yet for this fragment. The repositories are
     * built around shared instances returned by getOrInit, and EventState is handed to two
     * repositories.
     */
    internal val vm by viewModels<ClubHiddenPostsViewModel> {
        ClubHiddenPostsViewModel.Factory(
            app = requireActivity().application,
            clubId = clubId,
            clubRepo = ClubRepositoryImpl(
                clubApi = VlumClubApi.getOrInit(),
                clubState = ClubJoinState.getOrInit(),
            ),
            postRepo = PostRepositoryImpl(
                api = VlumPostApi.getOrInit(),
                postState = PostState.getOrInit(),
                editorState = EditorState.getOrInit(),
                eventState = EventState.getOrInit(),
                uploadRepo = UploadRepositoryImpl(VlumMediaApi.getOrInit())
            ),
            likeRepo = LikeRepositoryImpl(
                api = VlumLikeApi.getOrInit(),
                likeState = LikeState.getOrInit(),
            ),
            eventRepo = EventRepositoryImpl(
                eventState = EventState.getOrInit(),
            ),
        )
    }

    private var _binding: FragmentClubHiddenPostsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clubId = args.clubId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentClubHiddenPostsBinding.inflate(inflater).apply {
            // The view's lifecycle is used, not the fragment's, so data-binding observers stop
            // when the view is destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            vm = this@ClubHiddenPostsFragment.vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is switched off only through uiState.isLoading, not by this listener.
        binding.swipeRefreshLayout.setOnRefreshListener {
            vm.refresh()
        }

        initUiStateObserver()
        initEventObserver()
        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding
        // destroyed views.
        _binding = null
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // The child coroutines are cancelled when the view falls below STARTED and are
            // relaunched on return, so the snackbars and navigation run only while the screen is
            // visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiState.collect {
                        DlLog.d(TAG, "uiState: $it")
                        // The refresh spinner mirrors the view model's loading flag exactly.
                        binding.swipeRefreshLayout.isRefreshing = it.isLoading
                    }
                }

                dlLaunch {
                    vm.uiStateEvent.collect {
                        it?.let {
                            // Null means nothing is pending. The event is marked handled before
                            // its branch runs, so navigating away and restarting collection does
                            // not act on the same value twice.
                            vm.setUiStateEventHandled()

                            when (it) {
                                is ClubHiddenPostsUiStateEvent.GoToClubPostDetail -> {
                                    internalGoToClubPostDetail(postId = it.postId)
                                }

                                is ClubHiddenPostsUiStateEvent.GoToClubMemberProfile -> {
                                    internalGoToClubMemberProfile(clubMemberId = it.clubMemberId)
                                }

                                is ClubHiddenPostsUiStateEvent.Quit -> {
                                    internalQuit()
                                }
                            }
                        }
                    }
                }

                dlLaunch {
                    vm.uiStateMessageEvent.collect {
                        it?.let {
                            // Messages are handled the same way: cleared first, then shown as a
                            // plain or error snackbar anchored to the root view.
                            vm.setMessageEventHandled()

                            when (it) {
                                is DefaultUiStateMessageEvent.Info -> {
                                    DlDefaultTextSnackBar.make(
                                        binding.root,
                                        it.message,
                                    ).show()
                                }

                                is DefaultUiStateMessageEvent.Error -> {
                                    DlErrorSnackBar.make(
                                        binding.root,
                                        it.message,
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initEventObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    dlLaunch {
                        // Every event from the shared flow is marked handled, even events this
                        // screen ignores; only the unhide event leads to a call.
                        vm.eventFlow.collect {
                            DlLog.d(TAG, "eventFlow collected, event: $it")

                            vm.setEventHandled(it)

                            when (it) {
                                is VlumEvent.ClubHiddenPostPagingListPostUnhidden -> {
                                    vm.unhidePost(post = it.post)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        val clubHiddenPostListAdapter = ClubHiddenPostListAdapter(
            lifecycleOwner = viewLifecycleOwner,
            vm = vm,
        )

        // The load state is converted together with the adapter's current item count, so the view
        // model sees whether the list has rows as well as its paging status.
        clubHiddenPostListAdapter.addLoadStateListener {
            vm.setListLoadingState(
                it.toPagingDataLoadingState(clubHiddenPostListAdapter.itemCount)
            )
        }

        // The hidden-post adapter is the only section in the grouped adapter.
        val adapter = GroupedListAdapter(
            adapters = listOf(
                clubHiddenPostListAdapter,
            )
        )

        binding.postList.adapter = adapter

        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when a newer PagingData arrives, so
                // the adapter always follows the latest generation, for example after refresh.
                vm.hiddenPostListPagingDataFlow.collectLatest { pagingData ->
                    clubHiddenPostListAdapter.submitData(pagingData)
                }
            }
        }
    }

    internal fun internalGoToClubPostDetail(postId: String) {
        // The detail screen is told it was opened from the hidden-post list, and the post is
        // addressed by id only.
        findNavController().navigateSafe(
            ClubHiddenPostsFragmentDirections.actionClubHiddenPostsToClubPostDetail(
                target = ClubPostDetailTarget.Post(
                    postId = postId,
                    from = ClubPostDetailFrom.ClubHiddenPostList,
                )
            )
        )
    }

    internal fun internalGoToClubMemberProfile(clubMemberId: String) {
        findNavController().navigateSafe(
            ClubHiddenPostsFragmentDirections.actionClubHiddenPostsToClubMemberProfile(
                clubMemberId = clubMemberId,
            )
        )
    }

    internal fun internalQuit() {
        // popBackStack returns false when there is nothing to pop, for example when this is the
        // first destination; the activity is then finished instead. If the fragment is detached,
        // activity is null and nothing happens.
        if (findNavController().popBackStack().not()) {
            activity?.finish()
        }
    }
}
