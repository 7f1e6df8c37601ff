/*
 * Shows a paged list of one club's members and reacts to one-shot events from its view model. The
 * club id is read from navigation arguments in onCreate, and the view model is built lazily by a
 * factory that wires club and search repositories around that id, so vm must not be read before
 * onCreate runs. Once the view exists, the list adapter is fed paging data and separate collectors
 * log state, handle navigation events and show snackbar messages. All of these collectors are
 * restarted each time the view lifecycle reaches STARTED.
 */
package co.meldalix.android.ui.club.memberList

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
import co.meldalix.android.data.api.VlumClubMemberApi
import co.meldalix.android.data.api.VlumSearchApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.databinding.FragmentClubMemberListBinding
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.SearchRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.memberList.ClubMemberListUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.list.GroupedListAdapter
import co.meldalix.android.utils.common.log.DlLog
import kotlinx.coroutines.flow.collectLatest

class ClubMemberListFragment : Fragment() {
    companion object {
        private const val TAG = "ClubMemberList"
    }

    private var _binding: FragmentClubMemberListBinding? = null
    /**
     * Non-null accessor over the backing field; it throws if read before onCreateView assigns
     * _binding.
     */
    private val binding get() = _binding!!

    private val args: ClubMemberListFragmentArgs by navArgs()
    /**
     * Set in onCreate and read by the vm factory below, so touching vm earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clubId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.clubId = args.clubId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding to viewLifecycleOwner ties data-bound updates to the view rather than the
        // fragment, and this first read of vm triggers the lazy factory after clubId is already
        // set.
        _binding = FragmentClubMemberListBinding.inflate(inflater).apply {
            lifecycleOwner = this@ClubMemberListFragment.viewLifecycleOwner
            vm = this@ClubMemberListFragment.vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers start, so the list has an adapter as soon
        // as paging data arrives.
        initAdapter()
        initUiStateObserver()
    }

    /**
     * The factory lambda runs only when vm is first accessed, and it builds new repository
     * instances around the objects returned by getOrInit.
     */
    private val vm by viewModels<ClubMemberListViewModel> {
        val app = this.requireActivity().application
        val clubId = clubId
        val clubApi = VlumClubApi.getOrInit()
        val clubJoinState = ClubJoinState.getOrInit()
        val clubRepository = ClubRepositoryImpl(clubApi, clubJoinState)
        val searchApi = VlumSearchApi.getOrInit()
        val clubMemberApi = VlumClubMemberApi.getOrInit()
        val searchRepository = SearchRepositoryImpl(searchApi, clubMemberApi)
        ClubMemberListViewModel.Factory(app, clubId, clubRepository, searchRepository)
    }

    private fun initUiStateObserver() {
        this.viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Repeats on the fragment's own lifecycle
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow stays open, so every flow gets its
                // own child coroutine instead of being collected one after another.
                dlLaunch {
                    vm.uiState.collect { uiState ->
                        DlLog.d(TAG, "uiState: $uiState")
                    }
                }
                dlLaunch {
                    vm.uiStateEvent.collect { uiStateEvent ->
                        uiStateEvent ?: return@collect
                        // The event is marked handled before acting on it, so it is already
                        // consumed when navigation takes the user away from this screen.
                        vm.setUiStateEventHandled()

                        when (uiStateEvent) {
                            is ClubMemberListUiStateEvent.Quit -> {
                                internalQuit()
                            }
                            is ClubMemberListUiStateEvent.GoToMemberProfile -> {
                                internalGoToMemberProfile(uiStateEvent.clubMemberId)
                            }
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect { messageEvent ->
                        messageEvent ?: return@collect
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

    private fun initAdapter() {
        val adapter = ClubMemberListAdapter(
            lifecycleOwner = viewLifecycleOwner,
            vm = vm
        )
        val groupedListAdapter = GroupedListAdapter(
            listOf(adapter)
        )

        binding.list.adapter = groupedListAdapter

        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    // collectLatest cancels a suspended submitData call when a newer PagingData
                    // arrives, so only the latest paging stream feeds the adapter.
                    vm.listPagingDataFlow.collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    private fun internalGoToMemberProfile(clubMemberId: String) {
        val action = ClubMemberListFragmentDirections
            .actionClubMemberListToClubMemberProfile(
                clubMemberId = clubMemberId
            )
        findNavController().navigateSafe(action)
    }

    private fun internalQuit() {
        // popBackStack returns false when nothing can be popped, for example when this screen is
        // the start destination; the host activity is then finished instead, and activity is null
        // if the fragment is already detached.
        if (!(findNavController().popBackStack())) {
            this.activity?.finish()
        }
    }
}
