/*
 * Shows the screen for leaving a club, backed by a ClubLeaveViewModel built from the club id in
 * the navigation arguments and two repositories. The generated binding gets the view model and the
 * view's lifecycle owner, so layout expressions can read its state. While the view is at least
 * STARTED, two coroutines collect the view model's event streams. Navigation events pop the back
 * stack, and message events show snackbars. Each event is reported handled before it is acted on.
 */
package co.meldalix.android.ui.club.leave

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
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.EventState
import co.meldalix.android.databinding.FragmentClubSettingLeaveBinding
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.ClubLeaveUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch

class ClubLeaveFragment : Fragment() {

    private val args by navArgs<ClubLeaveFragmentArgs>()

    /**
     * Assigned in onCreate. The view model factory lambda reads it lazily on first access to vm,
     * in onCreateView, so touching vm before onCreate would throw.
     */
    private lateinit var clubId: String

    private var _binding: FragmentClubSettingLeaveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val vm by viewModels<ClubLeaveViewModel> {
        ClubLeaveViewModel.Factory(
            requireActivity().application,
            clubId,
            ClubRepositoryImpl(
                VlumClubApi.getOrInit(),
                ClubJoinState.getOrInit(),
            ),
            EventRepositoryImpl(
                EventState.getOrInit()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clubId = args.clubId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentClubSettingLeaveBinding.inflate(inflater)
            .apply {
                // Ties binding updates to the view's lifecycle rather than the fragment's, which
                // can outlive its view.
                lifecycleOwner = viewLifecycleOwner
                vm = this@ClubLeaveFragment.vm
            }
            .also {
                _binding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep a destroyed view hierarchy.
        _binding = null
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection is cancelled when the view drops below STARTED and relaunched each time
            // it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each stream gets its own child coroutine because collect suspends for as long as
                // the flow runs, so a second collect in the same block would never start.
                dlLaunch {
                    vm.uiStateEvent.collect {
                        it?.run {
                            // Null values are skipped, and each non-null event is reported to the
                            // view model before the navigation it triggers.
                            vm.setUiStateEventHandled()
                            when (this) {
                                is ClubLeaveUiStateEvent.Quit -> {
                                    internalQuit()
                                }
                                is ClubLeaveUiStateEvent.QuitToClubHome -> {
                                    internalQuitToClubHome()
                                }
                            }
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect {
                        it?.run {
                            vm.setMessageEventHandled()
                            when (this) {
                                is DefaultUiStateMessageEvent.Info -> {
                                    // Both snackbars anchor on the binding root; the event subtype
                                    // chooses the default or error style.
                                    DlDefaultTextSnackBar.make(
                                        binding.root,
                                        message
                                    )
                                        .show()
                                }
                                is DefaultUiStateMessageEvent.Error -> {
                                    DlErrorSnackBar.make(binding.root, message)
                                        .show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun internalQuit() {
        // Pops only this screen.
        findNavController().popBackStack()
    }

    private fun internalQuitToClubHome() {
        // Passing false removes the entries above clubHome but keeps clubHome itself, so it
        // becomes the visible destination.
        findNavController().popBackStack(R.id.clubHome, false)
    }


    companion object {
        private const val TAG = "ClubLeave"
    }
}
