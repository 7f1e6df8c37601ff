package co.meldalix.android.ui.club.home

import android.app.Application
import android.net.Uri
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.meldalix.android.R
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
import co.meldalix.android.databinding.FragmentClubHomeBinding
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.LikeRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.club.home.filterDialog.ClubHomePostListFilterDialogFragment
import co.meldalix.android.ui.club.home.subscriptionStatusDialog.ClubHomeSubscriptionStatusDialogFragment
import co.meldalix.android.ui.club.initialSetting.ClubInitialSettingAdapter
import co.meldalix.android.ui.club.initialSetting.ClubInitialSettingEventListener
import co.meldalix.android.ui.club.join.ClubJoinDialogFragment
import co.meldalix.android.ui.club.makePublic.MakeClubPublicDialogFragment
import co.meldalix.android.ui.model.Action
import co.meldalix.android.ui.model.HandleActionResult
import co.meldalix.android.ui.model.club.InitialSettingsItem
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogData
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogResult
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogData
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogResult
import co.meldalix.android.ui.model.club.join.ClubJoinDialogFrom
import co.meldalix.android.ui.model.club.join.ClubJoinDialogTarget
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailFrom
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.getShareLinkIntent
import co.meldalix.android.utils.common.urlFilterTextView.WebUrlPattern
import co.meldalix.android.utils.eventAnalytics.getMixpanel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.math.abs

class ClubHomeFragment : Fragment() {
    private var _binding: FragmentClubHomeBinding? = null
    /** Valid only between onCreateView and onDestroyView. */
    internal val binding get() = checkNotNull(_binding)

    private val args: ClubHomeFragmentArgs by navArgs()

    internal val app: Application get() = requireActivity().application

    /** Shared with the post list tabs, which ask for it with this fragment as owner. */
    internal val vm: ClubHomeViewModel by viewModels {
        // Built only on first vm access. Each repository gets the process-wide state objects from
        // getOrInit, so changes made elsewhere in the app show up here.
        ClubHomeViewModel.Factory(
            app,
            args.clubId,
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter event is tracked once per fragment, when join and owner states are known.
        lifecycleScope.dlLaunch {
            // first() suspends until join and owner states have produced analytics data. The
            // fragment's own scope keeps the event to one per fragment instance, however often the
            // view is recreated.
            getMixpanel().track(app, vm.enterClubHomeAnalyticsDataFlow.first().toMixpanelEvent())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentClubHomeBinding.inflate(inflater, container, false).apply {
            // Bound views follow the view lifecycle, so they stop updating once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = this@ClubHomeFragment.vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters take viewLifecycleOwner so their rows observe only while this view exists.
        val noticeAdapter = ClubHomeNoticeListAdapter(viewLifecycleOwner, vm)
        binding.noticeList.adapter = noticeAdapter
        binding.noticeList.addItemDecoration(ClubHomeNoticeListDecoration())

        val initialSettingAdapter = ClubInitialSettingAdapter(viewLifecycleOwner, object : ClubInitialSettingEventListener {
            override fun onClicked(item: InitialSettingsItem) = onInitialSettingClicked(item)
        })
        binding.initialSettingList.adapter = initialSettingAdapter

        // Tab pages are child fragments of this one, which lets them get vm with this fragment as
        // owner. Tying them to the view lifecycle drops them along with the pager.
        val tabAdapter = ClubHomePostListTabFragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.postListViewPager.adapter = tabAdapter
        // A position with no adapter item gets a null title.
        TabLayoutMediator(binding.postTabLayout, binding.postListViewPager) { tab, position ->
            tab.text = tabAdapter.getItem(position)?.let { getString(it.tab.titleResId) }
        }.attach()
        binding.postTabLayout.addOnTabSelectedListener(ClubHomePostTabSelectedListener(tabAdapter, this))
        binding.postListViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the newly selected page counts as visible. The set is empty when the
                // adapter has no item at that position.
                vm.setVisibleTabItems(setOfNotNull(tabAdapter.getItem(position)))
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener { vm.refreshAll() }
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Pull-to-refresh only while the header is fully expanded.
            binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
            // The offset runs from 0 down to minus totalScrollRange. With a range of 300, an
            // offset of -300 counts as collapsed and -299 does not.
            vm.setToolbarCollapsed(abs(verticalOffset) >= appBarLayout.totalScrollRange)
        }
        binding.profileDescription.apply {
            setUrlTextColor(context.getColor(R.color.primary_light))
            setUrlPatterns(listOf(WebUrlPattern()))
            setEventListener(
                onUrlClicked = vm::openLinkOnProfileDescription,
                onExpandableChanged = vm::setProfileDescriptionExpandable
            )
        }

        // Every collector below starts when the view reaches STARTED and is cancelled when it
        // leaves, so nothing updates the UI while it is stopped.
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchUiStateObservers(this)
                observeEvents(this)
                // Each collector gets its own child coroutine because a collect never returns.
                dlLaunch { collectNotices(noticeAdapter) }
                dlLaunch { collectInitialSettings(initialSettingAdapter) }
                dlLaunch { collectListTabData(tabAdapter) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the editor, settings or a dialog shows current
        // info.
        vm.refreshInfoData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onInitialSettingClicked(item: InitialSettingsItem) {
        when (val action = item.action) {
            is Action.MakeClubPublic -> vm.showMakePublicDialog()
            is Action.Navigation -> {
                // A detached fragment has no context, and the click is then ignored.
                val result = action.handleAction(context ?: return)
                if (result is HandleActionResult.Navigate) {
                    findNavController().navigateSafe(result.directions)
                }
            }
            null -> {}
        }
    }

    /** Lets the app bar follow the scrolling list of the visible tab. */
    fun configAppBarLayoutBehavior(recyclerView: RecyclerView) {
        // The app bar lifts according to this list's scroll position. Call it again when the
        // visible tab changes.
        binding.appBarLayout.setLiftOnScrollTargetView(recyclerView)
    }

    internal fun goToEditor(config: EditorConfig) {
        findNavController().navigateSafe(ClubHomeFragmentDirections.actionClubHomeToEditorHome(config))
    }

    internal fun internalOpenClubMemberList(clubId: String) {
        findNavController().navigateSafe(ClubHomeFragmentDirections.actionClubHomeToClubMemberList(clubId))
    }

    internal fun internalShowClubJoinDialog(clubId: String) {
        ClubJoinDialogFragment.showIfNotShowing(
            parentFragmentManager,
            ClubJoinDialogTarget(clubId = clubId, from = ClubJoinDialogFrom.ClubHome(clubId))
        )
    }

    internal fun internalGoToClubSettingHome(clubId: String) {
        findNavController().navigateSafe(ClubHomeFragmentDirections.actionClubHomeToClubSettingHome(clubId))
    }

    /**
     * The wait runs in the caller's scope. Cancelling that scope stops the wait and skips the
     * refresh.
     */
    internal fun internalShowMakePublicDialog(scope: CoroutineScope) {
        scope.dlLaunch {
            // Null when the dialog is already showing; nothing is refreshed then.
            val dialog = MakeClubPublicDialogFragment.showIfNotShowing(parentFragmentManager, vm.clubId) ?: return@dlLaunch
            dialog.awaitDismissed()
            // The checklist and the club info change once the club is public.
            vm.refreshAll()
        }
    }

    internal fun internalShowPostListFilterDialog(scope: CoroutineScope, initData: ClubHomePostListFilterDialogData) {
        scope.dlLaunch {
            val result = ClubHomePostListFilterDialogFragment.showIfNotShowing(parentFragmentManager, initData)
                ?.awaitDismissed()
            if (result is ClubHomePostListFilterDialogResult.Selected) {
                vm.setSelectedFilter(result.item.filter)
            }
        }
    }

    internal fun internalShowSubscriptionStatusDialog(scope: CoroutineScope, initData: ClubHomeSubscriptionStatusDialogData) {
        scope.dlLaunch {
            // A null result means the dialog was already showing, and it is ignored like a cancel.
            when (ClubHomeSubscriptionStatusDialogFragment.showIfNotShowing(parentFragmentManager, initData)?.awaitDismissed()) {
                ClubHomeSubscriptionStatusDialogResult.SubscribedAgain -> vm.refreshAll()
                ClubHomeSubscriptionStatusDialogResult.OpenPaymentMethodManagement -> vm.openPaymentMethodManagement()
                ClubHomeSubscriptionStatusDialogResult.GoToSubscription -> vm.openSubscription()
                ClubHomeSubscriptionStatusDialogResult.Cancelled, null -> {}
            }
        }
    }

    internal fun internalGoToClubPostDetail(postId: String) {
        findNavController().navigateSafe(
            ClubHomeFragmentDirections.actionClubHomeToClubPostDetail(
                ClubPostDetailTarget.Post(postId = postId, from = ClubPostDetailFrom.ClubHome)
            )
        )
    }

    internal fun internalGoToClubMemberProfile(clubMemberId: String) {
        findNavController().navigateSafe(ClubHomeFragmentDirections.actionClubHomeToClubMemberProfile(clubMemberId))
    }

    internal fun internalGoToClubNoticeList(clubId: String) {
        findNavController().navigateSafe(ClubHomeFragmentDirections.actionClubHomeToClubNoticeList(clubId))
    }

    internal fun internalOpenCustomTab(uri: Uri) {
        // Ignored once the fragment is detached and has no context.
        DlExternalBrowserUtil.openCustomTab(context ?: return, uri)
    }

    internal fun internalShare(url: String) {
        startActivity(getShareLinkIntent(url))
    }

    internal fun internalQuit() {
        // popBackStack returns false when this is the last destination, and then the whole
        // activity closes.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }
}
