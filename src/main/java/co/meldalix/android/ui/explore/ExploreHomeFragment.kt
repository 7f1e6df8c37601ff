/*
 * Drives the explore home screen: a grid list assembled from four section adapters inside one
 * GroupedListAdapter, fed by flows from ExploreHomeViewModel, plus one-shot UI events that trigger
 * navigation, the notification-permission prompts and the app-update dialog. The view model is
 * built over repository implementations that wrap API singletons, the local key-value database and
 * the shared app-info state. Every collector runs only while the view lifecycle is at least
 * STARTED, and both event flows are marked handled before the event is acted on. Data is reloaded
 * on each onStart, while swipe-to-refresh calls refreshAll instead.
 */
package co.meldalix.android.ui.explore

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumAppInfoApi
import co.meldalix.android.data.api.VlumExploreApi
import co.meldalix.android.data.api.VlumSettingApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.AppInfoState
import co.meldalix.android.databinding.FragmentExploreHomeBinding
import co.meldalix.android.repo.AppInfoRepositoryImpl
import co.meldalix.android.repo.ExploreRepositoryImpl
import co.meldalix.android.repo.SettingRepositoryImpl
import co.meldalix.android.ui.appUpdate.AppUpdateRecommendedDialogFragment
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.ConfirmDialogResultType
import co.meldalix.android.ui.component.dialog.DlConfirmBottomSheetDialogFragment
import co.meldalix.android.ui.model.Action
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.HandleActionResult
import co.meldalix.android.ui.model.ImageResource
import co.meldalix.android.ui.model.analytics.ClickBigBannerAnalyticsData
import co.meldalix.android.ui.model.explore.ExploreHomeBigBannerItem
import co.meldalix.android.ui.model.explore.ExploreHomeUiStateEvent
import co.meldalix.android.utils.VlumIntentUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.list.GroupedListAdapter
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.eventAnalytics.mixpanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class ExploreHomeFragment : Fragment() {

    companion object {
        private const val TAG = "ExploreHome"
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException, e.g. from a callback that fires after the view is
     * gone.
     */
    private var _binding: FragmentExploreHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Created lazily on first access; the factory calls requireActivity, so the first access must
     * come after the fragment is attached, which onCreateView guarantees.
     */
    private val vm: ExploreHomeViewModel by viewModels {
        ExploreHomeViewModel.Factory(
            app = requireActivity().application,
            exploreRepo = ExploreRepositoryImpl(VlumExploreApi.getOrInit()),
            settingRepo = SettingRepositoryImpl(
                settingApi = VlumSettingApi.getOrInit(),
                keyValueDao = VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
            ),
            appInfoRepo = AppInfoRepositoryImpl(
                appInfoApi = VlumAppInfoApi.getOrInit(),
                appInfoState = AppInfoState.getOrInit()
            )
        )
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the CREATED state.
     */
    private val permissionRequestLauncher = registerPermissionRequestLauncher()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExploreHomeBinding.inflate(inflater).apply {
            // Lets data-binding expressions in the layout observe the view model with the view
            // lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            vm = this@ExploreHomeFragment.vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingButton.setOnClickListener { internalGoToSettingHome() }
        binding.swipeRefreshLayout.setOnRefreshListener { vm.refreshAll() }
        // init uiState Observer
        initUiStateObserver()
        initExploreAdapter()
        // enter event
        trackEnterHome()
        // permission
        vm.checkNotificationPermission()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen or from background, separate
        // from the refreshAll used by swipe-to-refresh.
        vm.refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment instance can outlive its view, for example
        // while on the back stack.
        _binding = null
    }

    private fun initExploreAdapter() {
        val bannerAdapterClickListener = object : ExploreBigBannerWrapperEventListener {
            override fun onClick(item: ExploreHomeBigBannerItem) {
                // A click that arrives after the fragment is detached is ignored.
                val context = this@ExploreHomeFragment.context ?: return
                val action = item.action
                // Only Navigation actions are tracked and handled; any other Action type makes the
                // click do nothing.
                if (action is Action.Navigation) {
                    mixpanel.track(
                        context,
                        ClickBigBannerAnalyticsData(bigBannerId = item.id).toMixpanelEvent()
                    )
                    val result = action.handleAction(context)
                    // handleAction may yield other result kinds; only Navigate leads to a
                    // navigation call here.
                    if (result is HandleActionResult.Navigate) {
                        internalNavigate(result.directions)
                    }
                }
            }
        }
        val bigBannerAdapter =
            ExploreBigBannerWrapperAdapter(viewLifecycleOwner, vm, bannerAdapterClickListener)
        val joinedClubsAdapter = ExploreJoinedWrapperAdapter(viewLifecycleOwner, vm)
        val clubHeaderAdapter = ExploreClubsHeaderAdapter(viewLifecycleOwner, vm)
        val clubsAdapter = ExploreClubsAdapter(viewLifecycleOwner, vm)
        // The order of this list sets the section order on screen: big banner, joined clubs, clubs
        // header, then the clubs grid.
        binding.list.adapter = GroupedListAdapter(
            listOf(
                bigBannerAdapter,
                joinedClubsAdapter,
                clubHeaderAdapter,
                clubsAdapter,
            )
        )
        binding.list.addItemDecoration(ExploreClubsDecoration())
        // repeatOnLifecycle cancels the three child collectors when the view drops below STARTED
        // and relaunches them when it returns.
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    // Each emission replaces the whole span lookup; the cast requires the layout
                    // to supply a GridLayoutManager, otherwise it throws ClassCastException.
                    vm.spanSizeLookupData.collect { spanData ->
                        (binding.list.layoutManager as GridLayoutManager).spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    // Club rows take one span and earlier sections take two; with
                                    // clubsAdapterStartPosition = 3, positions 0 to 2 return 2 and
                                    // position 3 onward returns 1.
                                    return if (spanData.clubsAdapterStartPosition <= position && position <= Int.MAX_VALUE) {
                                        1
                                    } else {
                                        2
                                    }
                                }
                            }
                    }
                }
                dlLaunch {
                    vm.joinedClubWrapperItem.collect(joinedClubsAdapter::submit)
                }
                dlLaunch {
                    // collectLatest is needed because submitData suspends for the life of a
                    // PagingData; a new emission cancels the previous submission instead of
                    // waiting behind it.
                    vm.clubsPagingDataFlow.collectLatest(clubsAdapter::submitData)
                }
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiState.collect {
                        DlLog.d(TAG, "uiState: $it")
                        // The refresh spinner mirrors isLoading, so it also appears for loads not
                        // started by a swipe.
                        binding.swipeRefreshLayout.isRefreshing = it.isLoading
                    }
                }
                dlLaunch {
                    vm.uiStateEvent.collect {
                        // A null value means no pending event.
                        if (it == null) return@collect
                        DlLog.d(TAG, "uiStateEvent: $it")
                        // Marking the event handled before dispatching keeps a relaunched
                        // collector from acting on the same event a second time.
                        vm.setUiStateEventHandled()
                        when (it) {
                            is ExploreHomeUiStateEvent.RequestNotificationPermission -> internalRequestNotificationPermission(
                                this@dlLaunch
                            )

                            is ExploreHomeUiStateEvent.ShowAppUpdatedRecommendedDialog -> internalShowAppUpdateRecommendedDialog(
                                this@dlLaunch
                            )

                            is ExploreHomeUiStateEvent.RequestAppUpdate -> internalRequestAppUpdate()
                            is ExploreHomeUiStateEvent.GoToAppNotificationSetting -> internalGoToAppNotificationSetting()
                            is ExploreHomeUiStateEvent.GoToClubHome -> internalGoToClubHome(it.clubId)
                            is ExploreHomeUiStateEvent.GoToSearchHome -> internalGoToSearchHome()
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect {
                        if (it != null) {
                            // Cleared before the snackbar is shown, matching the ordering used for
                            // uiStateEvent.
                            vm.setMessageEventHandled()
                            when (it) {
                                is DefaultUiStateMessageEvent.Info -> {
                                    DlDefaultTextSnackBar.make(binding.root, it.message).show()
                                }

                                is DefaultUiStateMessageEvent.Error -> {
                                    DlErrorSnackBar.make(binding.root, it.message).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun internalGoToClubHome(clubId: String) {
        findNavController().navigateSafe(
            ExploreHomeFragmentDirections.actionExploreHomeToClubHome(
                clubId = clubId
            )
        )
    }

    private fun internalGoToSearchHome() {
        findNavController().navigateSafe(
            ExploreHomeFragmentDirections.actionExploreHomeToSearchHome()
        )
    }

    private fun internalGoToSettingHome() {
        findNavController().navigateSafe(
            ExploreHomeFragmentDirections.actionExploreHomeToSettingHome(
                target = null
            )
        )
    }

    private fun registerPermissionRequestLauncher(): ActivityResultLauncher<Array<String>> {
        // The grant results are ignored; whatever the user answers, the view model is only told
        // that the permission dialog was dismissed.
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { _ ->
            vm.setNotificationPermissionDialogDismissed()
        }
    }

    private fun internalRequestNotificationPermission(defaultScope: CoroutineScope) {
        // 13이상 버전에서만 Notification Permission Dialog 가 표시되며, Rationale Dialog 를 건너뛸 수 있다.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS).not()
        ) {
            requestPermission()
        } else {
            showNotificationPermissionRationaleDialog(defaultScope)
        }
    }

    private fun requestPermission() {
        // Below Android 13 the list would be empty, but this method is only reached on 13 and
        // above.
        val permissionRequests = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }.toTypedArray()
        permissionRequestLauncher.launch(permissionRequests)
    }

    private fun showNotificationPermissionRationaleDialog(defaultScope: CoroutineScope) {
        // Dialog work is switched to the main dispatcher because fragment transactions must run on
        // the main thread.
        defaultScope.dlLaunch(Dispatchers.Main) {
            val dialog = DlConfirmBottomSheetDialogFragment.of(
                title = getString(R.string.notification_permission_rationale_dialog_title),
                description = getString(R.string.notification_permission_rationale_dialog_description),
                confirmButtonText = getString(R.string.notification_permission_rationale_dialog_accept_button),
                cancelButtonText = getString(R.string.notification_permission_rationale_dialog_decline_button),
                image = ImageResource(R.drawable.img_bell),
            )
            dialog.show(parentFragmentManager, "ExploreHome")
            // Suspends until the dialog closes; a result other than ACCEPT or DECLINE returns
            // early and never calls setNotificationPermissionDialogDismissed.
            when (dialog.awaitDismissed()) {
                ConfirmDialogResultType.ACCEPT -> vm.goToAppNotificationSetting()
                ConfirmDialogResultType.DECLINE -> vm.skipNotificationPermissionRequest()
                else -> return@dlLaunch
            }
            vm.setNotificationPermissionDialogDismissed()
        }
    }

    private fun internalGoToAppNotificationSetting() {
        val context = this.context ?: return
        val intent = VlumIntentUtil.getAppNotificationSettingIntent(context)
        startActivity(intent)
    }

    private fun internalShowAppUpdateRecommendedDialog(defaultScope: CoroutineScope) {
        defaultScope.dlLaunch(Dispatchers.Main) {
            // showIfNotShowing can return null, in which case the result is null, no update is
            // requested, and the dismissal is still reported.
            val dialogResultType = AppUpdateRecommendedDialogFragment
                .showIfNotShowing(parentFragmentManager)
                ?.awaitDismissed()
            if (dialogResultType == ConfirmDialogResultType.ACCEPT) {
                vm.requestAppUpdate()
            }
            // Reported on every path so the view model can clear its dialog state whether the user
            // accepted, declined or no dialog was shown.
            vm.setAppUpdateDialogDismissed()
        }
    }

    private fun internalRequestAppUpdate() {
        val context = this.context ?: return
        // When no update intent can be built, nothing happens.
        VlumIntentUtil.getAppUpdateIntent(context)?.let { intent ->
            context.startActivity(intent)
        }
    }

    private fun internalNavigate(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }

    private fun trackEnterHome() {
        // Uses the fragment's lifecycleScope rather than the view's; first() waits for a single
        // emission, so one enter event is tracked per view creation.
        lifecycleScope.dlLaunch {
            val context = this@ExploreHomeFragment.context ?: return@dlLaunch
            // If the flow never emits, this coroutine stays suspended until the fragment is
            // destroyed.
            val analyticsData = vm.enterHomeAnalyticsDataFlow.first()
            mixpanel.track(context, analyticsData.toMixpanelEvent())
        }
    }
}
