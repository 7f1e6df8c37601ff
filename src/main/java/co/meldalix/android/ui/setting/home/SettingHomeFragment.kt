/*
 * Shows the settings home screen and turns the state and one-shot events of its view model into
 * image loading, navigation, dialogs, browser tabs and snackbars. A navigation argument is read in
 * onCreate and handed to the view model factory as its initial target, so the view model has to be
 * created after that step. The view model is bound to the inflated layout through data binding,
 * and a Compose menu is hosted inside that layout. Three collectors run while the fragment is
 * started: one loads the profile image, one routes UI events to private navigation helpers, and
 * one shows messages.
 */
package co.meldalix.android.ui.setting.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.meldalix.android.data.api.VlumSettingApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentSettingHomeBinding
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.repo.SettingRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.setting.SettingHomeTarget
import co.meldalix.android.ui.model.setting.SettingHomeUiEvent
import co.meldalix.android.ui.setting.logout.LogoutDialogFragment
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide

class SettingHomeFragment : Fragment() {

    /**
     * Written in onCreate and read only when the lazy viewModels factory runs. The view model is
     * first touched in onCreateView, so the factory sees the argument value. If vm were touched
     * before onCreate, initialTarget would be null.
     */
    private var target: SettingHomeTarget? = null

    private val vm: SettingHomeViewModel by viewModels {
        SettingHomeViewModel.Factory(
            app = requireActivity().application,
            initialTarget = target,
            repo = UserRepositoryImpl(
                userApi = VlumUserApi.getOrInit(),
                userState = UserState.getOrInit()
            ),
            bridgeRepo = BridgeRepositoryImpl(),
            settingRepo = SettingRepositoryImpl(
                settingApi = VlumSettingApi.getOrInit(),
                keyValueDao = VlumDb.getOrInit(requireActivity().applicationContext)
                    .keyValueDao()
            )
        )
    }

    /**
     * Supplies target in onCreate.
     */
    private val args: SettingHomeFragmentArgs by navArgs()

    private var _binding: FragmentSettingHomeBinding? = null

    /**
     * Throws outside the window from onCreateView to onDestroyView, so collectors that use it must
     * stop before the view is destroyed.
     */
    private val binding: FragmentSettingHomeBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        target = args.target
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner to the view lifecycle lets data-bound expressions on vm
        // update the layout while the view exists.
        _binding = FragmentSettingHomeBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
        }
        // The binding exposes this view as nullable, so the Compose menu is set up only when the
        // inflated layout contains it.
        binding.managedMenuList?.apply {
            // Disposes the composition when the lifecycle owner of the view tree is destroyed,
            // which keeps it in step with the binding being cleared in onDestroyView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SettingHomeManagedMenuItems(vm)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding is not held past the view's life, while the
        // fragment itself may outlive it.
        _binding = null
    }

    @Suppress("DuplicatedCode")
    private fun initUiStateObserver() {
        // The three child launches below collect at the same time, and all of them are cancelled
        // when the fragment drops below STARTED.
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Repeats on the fragment's own lifecycle, not the view lifecycle
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiState.collect { uiState ->
                        val image = uiState.profileImage
                        val imageView = binding.profileConfigImageView
                        // When no image is present, clearing the view removes any picture left
                        // from an earlier state instead of leaving it on screen.
                        if (image != null) {
                            DlGlide.loadProfile(imageView, image.url)
                        } else {
                            Glide.with(imageView).clear(imageView)
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateEvent.collect { event ->
                        if (event == null) return@collect

                        // The event is marked handled before it is dispatched. If the same value
                        // is delivered again, for example when collection restarts, it then does
                        // not trigger a second navigation or dialog.
                        vm.setUiStateEventHandled()
                        when (event) {
                            is SettingHomeUiEvent.Quit -> internalQuit()

                            is SettingHomeUiEvent.GoToVerifiedProfileConfig ->
                                internalGoToVerifiedProfileConfig()

                            is SettingHomeUiEvent.GoToDefaultProfileConfig ->
                                internalGoToDefaultProfileConfig()

                            is SettingHomeUiEvent.GoToAccountManagement ->
                                internalGoToAccountManagement()

                            is SettingHomeUiEvent.GoToOrderHome -> internalGoToOrderHome()
                            is SettingHomeUiEvent.GoToNotificationConfig ->
                                internalGoToNotificationConfig()

                            is SettingHomeUiEvent.GoToPolicyHome -> internalGoToPolicyHome()
                            is SettingHomeUiEvent.ShowLogoutDialog -> internalShowLogoutDialog()
                            is SettingHomeUiEvent.GoToDevTools -> internalGoToDevTools()
                            is SettingHomeUiEvent.OpenCustomTabByUri ->
                                openCustomTab(event.uri)

                            is SettingHomeUiEvent.OpenCustomTabByUrl ->
                                openCustomTab(event.url)
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect { event ->
                        if (event == null) return@collect

                        // Cleared before the snackbar is shown, following the same rule as for UI
                        // events, so a message is not shown twice.
                        vm.setMessageEventHandled()
                        // Only Info and Error produce a snackbar; any other message type is
                        // dropped silently.
                        when (event) {
                            is DefaultUiStateMessageEvent.Info ->
                                DlDefaultTextSnackBar.make(binding.root, event.message).show()

                            is DefaultUiStateMessageEvent.Error ->
                                DlErrorSnackBar.make(binding.root, event.message).show()

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun internalShowLogoutDialog() {
        // Shown through the parent fragment manager, so the dialog is attached next to this
        // fragment rather than as its child.
        LogoutDialogFragment.showIfNotShowing(parentFragmentManager)
    }

    private fun internalQuit() {
        // popBackStack returns false when there is nothing to pop, for example when this screen is
        // the start destination. In that case the whole activity is finished so that quitting
        // still leaves the screen.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    /**
     * Every navigation helper passes a generated directions action to navigateSafe on this
     * fragment's nav controller.
     */
    private fun internalGoToVerifiedProfileConfig() {
        findNavController().navigateSafe(
            SettingHomeFragmentDirections
                .actionSettingHomeToVerifiedProfileConfig()
        )
    }

    private fun internalGoToDefaultProfileConfig() {
        findNavController().navigateSafe(
            SettingHomeFragmentDirections
                .actionSettingHomeToDefaultProfileConfig()
        )
    }

    private fun internalGoToAccountManagement() {
        findNavController().navigateSafe(
            SettingHomeFragmentDirections
                .actionSettingHomeToAccountManagement()
        )
    }

    private fun internalGoToOrderHome() {
        findNavController().navigateSafe(
            SettingHomeFragmentDirections
                .actionSettingHomeToOrderHome()
        )
    }

    private fun internalGoToNotificationConfig() {
        findNavController().navigateSafe(
            SettingHomeFragmentDirections
                .actionSettingHomeToNotificationConfig()
        )
    }

    private fun internalGoToDevTools() {
        findNavController().navigateSafe(
            SettingHomeFragmentDirections
                .actionSettingHomeToDevTools()
        )
    }

    private fun internalGoToPolicyHome() {
        findNavController().navigateSafe(
            SettingHomeFragmentDirections
                .actionSettingHomeToPolicyHome()
        )
    }

    /**
     * If the fragment is no longer attached, context is null and no tab is opened.
     */
    private fun openCustomTab(uri: Uri) {
        context?.let { DlExternalBrowserUtil.openCustomTab(it, uri) }
    }

    /**
     * Handles the string variant in the same way: nothing is opened when the fragment is detached.
     */
    private fun openCustomTab(url: String) {
        context?.let { DlExternalBrowserUtil.openCustomTab(it, url) }
    }

    companion object {

        private const val TAG = "SettingHomeFragment"
    }
}
