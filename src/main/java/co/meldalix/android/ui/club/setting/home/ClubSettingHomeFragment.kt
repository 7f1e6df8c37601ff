/*
 * Shows a club's settings screen and turns one-shot events from its view model into navigation, an
 * in-app browser tab, or leaving the screen. The club id comes from the navigation arguments in
 * onCreate and is read by the view model factory, so the view model must not be touched before
 * onCreate runs. The data-binding layout receives the view model's uiState and uses the view model
 * as its intent listener, so user actions go to the view model, which answers on uiEvent. The
 * fragment collects those events while its view is at least STARTED and routes each one by its
 * type.
 */
package co.meldalix.android.ui.club.setting.home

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
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.databinding.FragmentClubSettingHomeBinding
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.ui.model.club.config.ClubSettingHomeUiEvent
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe

class ClubSettingHomeFragment : Fragment() {
    private var _binding: FragmentClubSettingHomeBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate from the navigation arguments and read by the view model factory below.
     */
    private lateinit var clubId: String
    /**
     * The factory lambda runs only on the first access to vm, building the repositories from the
     * shared instances returned by getOrInit.
     */
    private val vm by viewModels<ClubSettingHomeViewModel> {
        ClubSettingHomeViewModel.Factory(
            app = requireActivity().application,
            clubId = clubId,
            clubRepo = ClubRepositoryImpl(
                clubApi = VlumClubApi.getOrInit(),
                clubState = ClubJoinState.getOrInit(),
            ),
            bridgeRepo = BridgeRepositoryImpl(),
        )
    }
    private val args by navArgs<ClubSettingHomeFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads vm, because the factory reads clubId and an uninitialized
        // lateinit would throw.
        clubId = args.clubId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentClubSettingHomeBinding.inflate(inflater)
        // Ties the layout's bound observable values to the view lifecycle so they refresh only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.uiState = vm.uiState
        binding.uiIntentListener = vm
        _binding = binding
        // Returns through the getter now that _binding is set.
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on
        // in the back stack.
        _binding = null
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiEvent.collect {
                    // A null value means there is no pending event.
                    it ?: return@collect
                    // The event is marked handled before the action runs, so it is cleared even
                    // when the action below navigates away from this screen.
                    vm.setUiEventHandled()

                    when (it) {
                        is ClubSettingHomeUiEvent.GoToProfileConfig -> {
                            // This route takes the club member id rather than the club id.
                            internalGoToProfileConfig(it.clubMemberId)
                        }
                        is ClubSettingHomeUiEvent.GoToClubConfig -> {
                            internalGoToClubInfoConfig(it.clubId)
                        }
                        is ClubSettingHomeUiEvent.GoToClubNotificationConfig -> {
                            internalGoToClubNotificationConfig(it.clubId)
                        }
                        is ClubSettingHomeUiEvent.GoToHiddenPosts -> {
                            internalGoToClubHiddenPosts(it.clubId)
                        }
                        is ClubSettingHomeUiEvent.GoToLeaveClub -> {
                            internalGoToLeaveClub(it.clubId)
                        }
                        is ClubSettingHomeUiEvent.OpenCustomTab -> {
                            openCustomTab(it.uri)
                        }
                        is ClubSettingHomeUiEvent.Quit -> {
                            internalQuit()
                        }
                    }
                }
            }
        }
    }

    private fun internalQuit() {
        // popBackStack returns false when there is nothing to pop, for example when this screen is
        // the graph's start destination; in that case the hosting activity is closed.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    private fun internalGoToProfileConfig(clubMemberId: String) {
        findNavController().navigateSafe(
            ClubSettingHomeFragmentDirections.actionClubSettingHomeToClubMemberProfile(clubMemberId = clubMemberId)
        )
    }

    private fun internalGoToClubInfoConfig(clubId: String) {
        findNavController().navigateSafe(
            ClubSettingHomeFragmentDirections.actionClubSettingHomeToClubInfoConfig(clubId = clubId)
        )
    }

    private fun internalGoToClubNotificationConfig(clubId: String) {
        findNavController().navigateSafe(
            ClubSettingHomeFragmentDirections.actionClubSettingHomeToClubNotificationConfig(clubId = clubId)
        )
    }

    private fun internalGoToClubHiddenPosts(clubId: String) {
        findNavController().navigateSafe(
            ClubSettingHomeFragmentDirections.actionClubSettingHomeToClubHiddenPosts(clubId = clubId)
        )
    }

    private fun internalGoToLeaveClub(clubId: String) {
        findNavController().navigateSafe(
            ClubSettingHomeFragmentDirections.actionClubSettingHomeToClubLeave(clubId = clubId)
        )
    }

    private fun openCustomTab(uri: Uri) {
        // Does nothing when the fragment is no longer attached and has no context.
        DlExternalBrowserUtil.openCustomTab(context ?: return, uri)
    }

    companion object {
        private const val TAG = "ClubSettingHome"
    }
}
