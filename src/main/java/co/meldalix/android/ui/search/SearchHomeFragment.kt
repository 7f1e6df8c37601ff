/*
 * Runs a search screen. Typing in the input sends keyword searches to a view model, and a paged
 * flow from that view model fills the result list. The view model gets a repository built over the
 * search and club-member APIs. The layout binding receives both the view model and the view
 * lifecycle owner. While the view is at least started, one collector feeds paging data to the list
 * adapter and another turns one-shot UI state events into navigation.
 */
package co.meldalix.android.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import co.meldalix.android.data.api.VlumClubMemberApi
import co.meldalix.android.data.api.VlumSearchApi
import co.meldalix.android.databinding.FragmentSearchHomeBinding
import co.meldalix.android.repo.SearchRepository
import co.meldalix.android.repo.SearchRepositoryImpl
import co.meldalix.android.ui.model.search.SearchEvent
import co.meldalix.android.ui.model.search.SearchHomeEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.list.GroupedListAdapter
import kotlinx.coroutines.flow.collectLatest

class SearchHomeFragment : Fragment() {
    private var _binding: FragmentSearchHomeBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: FragmentSearchHomeBinding get() = _binding!!

    /**
     * Created lazily on first access. The factory block runs only when no instance is already
     * stored for this fragment.
     */
    internal val vm: SearchHomeViewModel by viewModels {
        val application = requireActivity().application
        val vlumSearchApi = VlumSearchApi.getOrInit()
        val vlumClubMemberApi = VlumClubMemberApi.getOrInit()
        val searchRepository: SearchRepository =
            SearchRepositoryImpl(vlumSearchApi, vlumClubMemberApi)
        SearchHomeViewModel.Factory(application, searchRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSearchHomeBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = this@SearchHomeFragment.vm
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(searchInput) {
                imeOptions = EditorInfo.IME_ACTION_DONE

                // Every edit sends a non-action search, including one that leaves the text empty.
                // A null editable is skipped.
                addTextChangedListener {
                    if (it == null) return@addTextChangedListener
                    this@SearchHomeFragment.vm.search(SearchEvent(keyword = it.toString(), isSearchAction = false))
                }

                // Returning false leaves the action unconsumed, so the view's default handling
                // still runs after the search request.
                setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        this@SearchHomeFragment.vm.search(SearchEvent(keyword = v.text.toString(), isSearchAction = true))
                    }
                    false
                }
            }
        }

        initSearchResultAdapter()
        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to stop holding destroyed
        // views.
        _binding = null
    }

    private fun initSearchResultAdapter() {
        val adapter = SearchHomeResultListAdapter(
            lifecycleOwner = viewLifecycleOwner,
            vm = vm
        )

        val concatAdapter = GroupedListAdapter(listOf(adapter))
        binding.resultList.adapter = concatAdapter

        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    // collectLatest cancels an unfinished submitData when newer paging data
                    // arrives.
                    vm.resultPagingDataFlow.collectLatest {
                        adapter.submitData(it)
                    }
                }
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect {
                    // States without an event are ignored.
                    val event = it.event ?: return@collect
                    // The event is reported as handled before it is acted on.
                    vm.setUiStateEventHandled()

                    when (event) {
                        is SearchHomeEvent.GoToClubHome -> internalGoToClubHome(
                            clubId = event.clubId
                        )

                        is SearchHomeEvent.Quit -> internalQuit()
                    }
                }
            }
        }
    }

    internal fun internalGoToClubHome(clubId: String) {
        findNavController().navigateSafe(SearchHomeFragmentDirections.actionSearchHomeToClubHome(clubId))
    }

    internal fun internalQuit() {
        // popBackStack returns false when there is no entry to pop. In that case the hosting
        // activity is finished instead, if the fragment is still attached.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    companion object {
        private const val TAG = "SearchHome"
    }
}
