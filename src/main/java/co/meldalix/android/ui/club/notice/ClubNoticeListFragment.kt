/*
 * Shows one club's notices as a paged list with pull-to-refresh, backed by a view model whose
 * factory builds repositories over shared API and state singletons. The club id is read from
 * navigation arguments in onCreate and only used when the view model is first created. Once the
 * view exists, three observers collect the paging data, the UI state with its one-shot navigation
 * and message events, and app-wide events, but only while the view is at least started. Each
 * one-shot event is reported as handled before it is acted on.
 */
package co.meldalix.android.ui.club.notice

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
import co.meldalix.android.databinding.FragmentClubNoticeListBinding
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.LikeRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.ui.club.join.ClubJoinDialogFragment
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.join.ClubJoinDialogFrom
import co.meldalix.android.ui.model.club.join.ClubJoinDialogTarget
import co.meldalix.android.ui.model.club.notice.ClubNoticeListUiStateEvent
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailFrom
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.log.DlLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

class ClubNoticeListFragment : Fragment() {
  /**
   * Non-null only between onCreateView and onDestroyView; reading binding outside that window
   * throws.
   */
  private var _binding: FragmentClubNoticeListBinding? = null
  private val binding: FragmentClubNoticeListBinding
    get() = _binding!!

  /**
   * The factory runs on first access of vm, which happens in onCreateView, after onCreate has set
   * clubId, so the lateinit read is safe. The post and event repositories each get
   * EventState.getOrInit().
   */
  private val vm: ClubNoticeListViewModel by viewModels {
    ClubNoticeListViewModel.Factory(
      app = requireActivity().application,
      clubId = clubId,
      clubRepo = ClubRepositoryImpl(
        clubApi = VlumClubApi.getOrInit(),
        clubState = ClubJoinState.getOrInit()
      ),
      postRepo = PostRepositoryImpl(
        api = VlumPostApi.getOrInit(),
        postState = PostState.getOrInit(),
        editorState = EditorState.getOrInit(),
        eventState = EventState.getOrInit(),
        uploadRepo = UploadRepositoryImpl(mediaApi = VlumMediaApi.getOrInit())
      ),
      likeRepo = LikeRepositoryImpl(
        api = VlumLikeApi.getOrInit(),
        likeState = LikeState.getOrInit()
      ),
      eventRepo = EventRepositoryImpl(eventState = EventState.getOrInit())
    )
  }

  private val args: ClubNoticeListFragmentArgs by navArgs()
  private lateinit var clubId: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before anything touches vm, because the view model factory reads clubId.
    clubId = args.clubId
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentClubNoticeListBinding.inflate(inflater).apply {
      // Ties data-binding observers to the view lifecycle, so they stop when the view is destroyed
      // even though the fragment may live on.
      lifecycleOwner = viewLifecycleOwner
      vm = this@ClubNoticeListFragment.vm
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initUiStateObserver()
    initEventObserver()
    initClubNoticeListAdapter()

    // The spinner is not cleared here; it follows uiState.isLoading in initUiStateObserver.
    binding.swipeRefreshLayout.setOnRefreshListener {
      vm.refreshAll()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference so the fragment does not hold the destroyed view hierarchy.
    _binding = null
  }

  private fun initClubNoticeListAdapter() {
    val adapter = ClubNoticeListAdapter(viewLifecycleOwner, vm)
    binding.noticeList.adapter = adapter
    viewLifecycleOwner.lifecycleScope.dlLaunch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // submitData suspends while a generation is active, so collectLatest cancels it when a
        // newer PagingData arrives.
        vm.noticeListPagingDataFlow.collectLatest {
          adapter.submitData(it)
        }
      }
    }
  }

  private fun initUiStateObserver() {
    viewLifecycleOwner.lifecycleScope.dlLaunch {
      // Collection restarts each time the view reaches STARTED and is cancelled when it falls
      // below, so nothing updates a stopped screen.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect never returns, so each flow gets its own child coroutine to run side by
        // side.
        dlLaunch {
          vm.uiState.collect { uiState ->
            binding.swipeRefreshLayout.isRefreshing = uiState.isLoading
          }
        }

        dlLaunch {
          vm.uiStateEvent.collect { stateEvent ->
            stateEvent?.let {
              // Null means no pending event. Handling is reported before navigating or showing the
              // dialog, which keeps the same event from being acted on again when collection
              // restarts.
              vm.setUiStateEventHandled()

              when (stateEvent) {
                is ClubNoticeListUiStateEvent.GoToClubPostDetail -> {
                  internalGoToClubPostDetail(postId = stateEvent.postId)
                }
                is ClubNoticeListUiStateEvent.ShowClubJoinDialog -> {
                  // The dialog launch uses the repeatOnLifecycle scope, so it is cancelled if the
                  // view stops before it runs.
                  internalShowClubJoinDialog(
                    coroutineScope = this,
                    clubId = stateEvent.clubId
                  )
                }
                // Quit is matched by equality, not a type check, because it carries no data.
                ClubNoticeListUiStateEvent.Quit -> {
                  internalQuit()
                }
              }
            }
          }
        }

        dlLaunch {
          vm.uiStateMessageEvent.collect { messageEvent ->
            messageEvent?.let {
              vm.setMessageEventHandled()

              when (messageEvent) {
                is DefaultUiStateMessageEvent.Info -> {
                  DlDefaultTextSnackBar.make(
                    binding.root,
                    messageEvent.message
                  ).show()
                }
                is DefaultUiStateMessageEvent.Error -> {
                  DlErrorSnackBar.make(
                    binding.root,
                    messageEvent.message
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
          vm.eventFlow.collect { event ->
            DlLog.d(TAG, "eventFlow collected, event: $event")
            // Every event is acknowledged, including types the when ignores.
            vm.setEventHandled(event)

            when (event) {
              is VlumEvent.ClubNoticePagingListPostUpdated -> {
                vm.updatePost(event.post)
              }
              is VlumEvent.ClubJoined -> {
                vm.showClubJoinedMessage()
              }
              else -> {}
            }
          }
        }
      }
    }
  }

  private fun internalGoToClubPostDetail(postId: String) {
    val direction =
      ClubNoticeListFragmentDirections.actionClubNoticeListToClubPostDetail(
        target = ClubPostDetailTarget.Post(
          postId = postId,
          from = ClubPostDetailFrom.ClubNoticeList
        )
      )
    findNavController().navigateSafe(direction)
  }

  private fun internalShowClubJoinDialog(coroutineScope: CoroutineScope, clubId: String) {
    // Runs on the main dispatcher because showing a dialog fragment touches the fragment manager.
    coroutineScope.dlLaunch(Dispatchers.Main) {
      ClubJoinDialogFragment.showIfNotShowing(
        fragmentManager = parentFragmentManager,
        target = ClubJoinDialogTarget(
          clubId = clubId,
          from = ClubJoinDialogFrom.ClubNoticeList(clubId = clubId)
        )
      )
    }
  }

  private fun internalQuit() {
    // popBackStack returns false when this is the last destination. The activity is then finished
    // so the user is not left on the screen. activity is null if the fragment is already detached.
    if (!findNavController().popBackStack()) {
      activity?.finish()
    }
  }

  companion object {
    /**
     * Log tag passed to DlLog in initEventObserver.
     */
    private const val TAG = "ClubNoticeList"
  }
}
