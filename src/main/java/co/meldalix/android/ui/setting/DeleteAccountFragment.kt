/*
 * Runs the account deletion screen. It builds its view model from user, setting and local
 * key-value repositories, binds it to the inflated layout, and reacts to one-shot events from the
 * view model. While the view is at least started, one collector turns events into a confirmation
 * bottom sheet or leaving the screen, and a second shows info or error snack bars. The sheet's
 * result decides whether the view model deletes the account along with the feedback or only
 * submits the feedback.
 */
package co.meldalix.android.ui.setting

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
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumSettingApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.databinding.FragmentDeleteAccountBinding
import co.meldalix.android.repo.AccountRepositoryImpl
import co.meldalix.android.repo.SettingRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.component.dialog.ConfirmDialogResultType
import co.meldalix.android.ui.component.dialog.DlConfirmBottomSheetDialogFragment
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.setting.DeleteAccountUiEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DeleteAccountFragment : Fragment() {
	/**
	 * Throws if used outside the span from onCreateView to onDestroyView, because the backing
	 * field is null outside it.
	 */
	private val binding: FragmentDeleteAccountBinding get() = checkNotNull(_binding)
	private var _binding: FragmentDeleteAccountBinding? = null

	/**
	 * The factory lambda runs on the first read of vm, which happens in onCreateView, so
	 * requireActivity has an attached activity by then.
	 */
	internal val vm: DeleteAccountViewModel by viewModels {
		DeleteAccountViewModel.Factory(
			app = requireActivity().application,
			repo = VlumRepository.getInstance(),
			accountRepo = AccountRepositoryImpl(VlumUserApi.getOrInit()),
			settingRepo = SettingRepositoryImpl(
				settingApi = VlumSettingApi.getOrInit(),
				keyValueDao = VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
			)
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentDeleteAccountBinding.inflate(inflater).also {
			// Data-bound expressions follow the view's lifecycle instead of the fragment's, which
			// can outlive its view.
			it.lifecycleOwner = viewLifecycleOwner
			it.vm = vm
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initUiStateObserver()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the reference to the destroyed view while the fragment itself may stay in the back
		// stack.
		_binding = null
	}

	private fun initUiStateObserver() {
		viewLifecycleOwner.lifecycleScope.dlLaunch {
			// Both collectors are cancelled when the view drops below STARTED and are launched
			// again when it returns.
			repeatOnLifecycle(state = Lifecycle.State.STARTED) {
				dlLaunch {
					vm.uiEvent.collect { event ->
						event?.let {
							// Acknowledges the event to the view model before acting on it; a null
							// value means nothing is pending and is skipped.
							vm.setUiEventHandled()

							when (it) {
								is DeleteAccountUiEvent.ShowDeleteAccountConfigDialog -> {
									// Passes the collector's scope, so the dialog coroutine is
									// cancelled along with it.
									internalShowDeleteAccountConfirmDialog(defaultScope = this)
								}
								is DeleteAccountUiEvent.Quit -> {
									internalQuit()
								}
							}
						}
					}
				}

				dlLaunch {
					vm.uiMessageEvent.collect { event ->
						event?.let {
							vm.setMessageEventHandled()

							when (it) {
								is DefaultUiStateMessageEvent.Info -> {
									DlDefaultTextSnackBar.make(
										container = binding.root,
										text = it.message
									).show()
								}
								is DefaultUiStateMessageEvent.Error -> {
									DlErrorSnackBar.make(
										container = binding.root,
										text = it.message
									).show()
								}
							}
						}
					}
				}
			}
		}
	}

	internal fun internalQuit() {
		// popBackStack returns false when there is nothing to pop, so the host activity is
		// finished instead.
		if (!findNavController().popBackStack()) {
			activity?.finish()
		}
	}

	internal fun internalShowDeleteAccountConfirmDialog(defaultScope: CoroutineScope) {
		// Uses the Main dispatcher because showing a fragment dialog must happen on the main
		// thread.
		defaultScope.dlLaunch(context = Dispatchers.Main) {
			val results = DlConfirmBottomSheetDialogFragment.of(
				title = getString(
					R.string.setting_delete_account_confirm_dialog_title
				),
				description =  getString(
					R.string.setting_delete_account_confirm_dialog_desc
				),
				confirmButtonText = getString(
					R.string.setting_delete_account_confirm_dialog_confirm_button
				),
				cancelButtonText = getString(
					R.string.setting_delete_account_confirm_dialog_cancel_button
				)
			).also {
				// awaitDismissed then suspends until the sheet closes and returns the chosen
				// result type.
				it.show(parentFragmentManager, TAG)
			}.awaitDismissed()

			// Any result other than accept still sends the feedback without deleting
			if (results == ConfirmDialogResultType.ACCEPT) {
				vm.deleteAccountWithFeedback()
			} else {
				vm.submitFeedbackOnly()
			}
		}
	}

	companion object {
		private const val TAG = "DeleteAccountFragment"
	}
}
