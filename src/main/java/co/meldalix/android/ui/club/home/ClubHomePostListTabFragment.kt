/*
 * Shows one tab of a club's home screen as a paged post list, using a view model scoped to the
 * parent fragment so every tab shares it. The tab's item is read from arguments in onCreate, and
 * the view model factory reads item.clubId, so the view model must not be touched earlier.
 * onViewCreated builds the adapter, restores any scroll state saved for this tab and collects
 * paging data while the view is started. onDestroyView stores the layout manager state in the view
 * model, keyed by item.tab, before the binding is released.
 */
package co.meldalix.android.ui.club.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumLikeApi
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.VlumPostApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.data.state.EventState
import co.meldalix.android.data.state.LikeState
import co.meldalix.android.data.state.PostState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentClubHomePostListBinding
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.LikeRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.model.club.home.ClubHomePostListTabItem
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.list.GroupedListAdapter
import co.meldalix.android.utils.common.paging.toPagingDataLoadingState
import kotlinx.coroutines.flow.collectLatest

class ClubHomePostListTabFragment : Fragment() {

  companion object {
    private const val TAG = "ClubHomePostListTab"
    /**
     * Bundle key for the tab item, prefixed with TAG.
     */
    private const val ITEM_KEY = "$TAG.item"

    @JvmStatic
    fun newInstance(target: ClubHomePostListTabItem): ClubHomePostListTabFragment {
      return ClubHomePostListTabFragment().apply {
        arguments = bundleOf(ITEM_KEY to target)
      }
    }
  }

  /**
   * Assigned in onCreate; reading it before then throws.
   */
  internal lateinit var item: ClubHomePostListTabItem

  /**
   * Owned by the parent fragment, so all tabs share one instance; the factory is used only if the
   * parent has none yet, and it needs item to be set.
   */
  internal val homeVm by viewModels<ClubHomeViewModel>(
    ownerProducer = {
      requireParentFragment()
    },
    factoryProducer = {
      ClubHomeViewModel.Factory(
        app = requireActivity().application,
        clubId = item.clubId,
        UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit()),
        ClubRepositoryImpl(VlumClubApi.getOrInit(), ClubJoinState.getOrInit()),
        PostRepositoryImpl(
          VlumPostApi.getOrInit(),
          PostState.getOrInit(),
          EditorState.getOrInit(),
          EventState.getOrInit(),
          UploadRepositoryImpl(VlumMediaApi.getOrInit())
        ),
        LikeRepositoryImpl(VlumLikeApi.getOrInit(), LikeState.getOrInit()),
        EventRepositoryImpl(EventState.getOrInit()),
        BridgeRepositoryImpl()
      )
    }
  )

  private var _binding: FragmentClubHomePostListBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; it throws outside that window.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A missing argument makes the !! throw.
    item = requireArguments().getParcelable(ITEM_KEY)!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentClubHomePostListBinding.inflate(layoutInflater)
    // The view lifecycle stops binding observers when the view is destroyed, even if the fragment
    // lives on.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.vm = homeVm
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initAdapter()
  }

  override fun onResume() {
    super.onResume()

    // Runs on each resume so the parent's app bar follows this tab's list; under any other parent
    // the as? cast skips the call.
    initAppBarLayout()
  }

  override fun onDestroyView() {
    // Must run before _binding is cleared.
    binding.postList.layoutManager?.also { saveListState(it) }

    super.onDestroyView()

    _binding = null
  }

  private fun initAdapter() {
    val adapter = ClubHomePostListAdapter(
      lifecycleOwner = viewLifecycleOwner,
      vm = homeVm
    )
    adapter.addLoadStateListener {
      // Passes the adapter's item count so the view model can tell an empty list from a loaded
      // one.
      homeVm.setListLoadingState(it.toPagingDataLoadingState(adapter.itemCount))
    }
    GroupedListAdapter(
      listOf(adapter)
    ).also {
      binding.postList.adapter = it
    }

    // Runs after the adapter is attached; the saved state is applied once and then cleared.
    binding.postList.layoutManager?.also { applySavedListState(it) }

    viewLifecycleOwner.lifecycleScope.dlLaunch {
      // Collection restarts each time the view reaches STARTED and is cancelled below it;
      // collectLatest drops a pending submitData when newer paging data arrives.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        homeVm.getPostPagingDataFlow(item).collectLatest {
          adapter.submitData(it)
        }
      }
    }
  }

  private fun initAppBarLayout() {
    (parentFragment as? ClubHomeFragment)?.configAppBarLayoutBehavior(binding.postList)
  }

  private fun applySavedListState(layoutManager: RecyclerView.LayoutManager) {
    // Null means nothing was saved for this tab, so the list keeps its default position.
    val savedState = homeVm.getListLayoutManagerState(item.tab) ?: return
    layoutManager.onRestoreInstanceState(savedState)
    homeVm.setListLayoutManagerState(item.tab, null)
  }

  private fun saveListState(layoutManager: RecyclerView.LayoutManager) {
    // Keyed by tab so each tab's scroll position outlives view recreation while the shared view
    // model lives.
    homeVm.setListLayoutManagerState(item.tab, layoutManager.onSaveInstanceState())
  }
}
