/*
 * Runs the sign-in home screen by binding a view model, wiring the Google button and turning the
 * view model's one-shot events into dialogs, navigation, snackbars and tooltips. Taps go to the
 * view model first, and it answers through flows that are collected while the view is at least
 * STARTED. Each event is marked handled before it is acted on. Google sign-in is a round trip: a
 * LaunchGoogleSignIn event starts the launcher, and its result comes back to the view model as an
 * ID token, a cancel or an error. The terms dialog carries a reserved step, which is handed back
 * only after the user confirms.
 */
package co.meldalix.android.ui.auth

import android.app.Activity
import android.content.Intent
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
import androidx.navigation.fragment.findNavController
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.datastore.PolicyPreference
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.databinding.FragmentAuthHomeBinding
import co.meldalix.android.repo.AuthRepositoryImpl
import co.meldalix.android.repo.PolicyRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.VlumTooltip
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.auth.AuthHomeUiStateEvent
import co.meldalix.android.ui.model.auth.EmailSignUpGivenInputs
import co.meldalix.android.ui.model.auth.ShowTermsAgreementData
import co.meldalix.android.ui.model.auth.TermsAgreementDialogResult
import co.meldalix.android.ui.model.auth.TermsAgreementReservedAction
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AuthHomeFragment : Fragment() {
    companion object {
        private const val TAG = "AuthHomeFragment"
    }

    /**
     * The factory lambda runs lazily on first access of vm, which here is in onCreateView, so
     * requireActivity and requireContext are called only once the fragment is attached.
     */
    private val vm: AuthHomeViewModel by viewModels {
        AuthHomeViewModel.Factory(
            app = requireActivity().application,
            repo = VlumRepository.getInstance(),
            authRepo = AuthRepositoryImpl(
                authApi = VlumAuthApi.getInstance(),
                keyValueDao = VlumDb.getOrInit(
                    appContext = requireActivity().applicationContext,
                ).keyValueDao(),
            ),
            policyRepo = PolicyRepositoryImpl(
                policyPreference = PolicyPreference(context = requireContext()),
            ),
        )
    }

    private var _binding: FragmentAuthHomeBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it must only be read while the view
     * exists, as the STARTED-bound collectors below do.
     */
    private val binding get() = _binding!!

    /**
     * Stays null if onCreate ran without a context; the Google button handler then fails its
     * checkNotNull, and the failure is logged instead of starting sign-in.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Registered as a property initializer so registration happens before the fragment reaches
     * CREATED, which the Activity Result API requires.
     */
    private val googleSignInLauncher: ActivityResultLauncher<Intent> =
        registerGoogleSignInLauncher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            /*
            Configure sign-in to request the user's ID, email address, and basic profile. ID and
            basic profile are included in DEFAULT_SIGN_IN.
             */
            val gso: GoogleSignInOptions = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("<GOOGLE_SERVER_CLIENT_ID>")
                .requestEmail()
                .build()

            /*
            Build a GoogleSignInClient with the options specified by gso.
             */
            googleSignInClient = GoogleSignIn.getClient(it, gso)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAuthHomeBinding.inflate(inflater)
        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click does not start sign-in directly; the intent goes to the view model, and the
        // actual launch happens only if it later emits LaunchGoogleSignIn.
        binding.googleButton.setOnClickListener {
            try {
                val gOneTapClient =
                    checkNotNull(googleSignInClient) { "invalid googleSignInClient" }

                vm.beginGoogleSignIn(signInIntent = gOneTapClient.signInIntent)
            } catch (e: Exception) {
                DlLog.e(TAG, "beginGoogleSignIn failed", e)
                DlSentry.capture(e)
            }
        }

        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after destruction, while the
        // fragment itself may live on in the back stack.
        _binding = null
    }

    private fun registerGoogleSignInLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // Three outcomes reach the view model: OK yields an ID token, CANCELED stops
                // without an error, and any other code throws and is routed to stopGoogleSignIn
                // with that exception.
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // getResult throws ApiException when the sign-in task failed, and that
                        // exception ends up in the catch below.
                        val googleSignInAccount =
                            GoogleSignIn.getSignedInAccountFromIntent(result.data)
                                .getResult(ApiException::class.java)

                        // An account without an ID token is treated as a failure, since
                        // proceedGoogleSignIn needs the token.
                        val idToken = checkNotNull(googleSignInAccount?.idToken) {
                            "invalid idToken"
                        }
                        vm.proceedGoogleSignIn(idToken = idToken)
                    }
                    Activity.RESULT_CANCELED -> {
                        vm.stopGoogleSignIn()
                    }
                    else -> throw IllegalStateException("invalid resultCode, code: ${result.resultCode}")
                }
            } catch (e: Exception) {
                vm.stopGoogleSignIn(e = e)
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // The block is restarted on each STARTED and cancelled on STOP, so all four collectors
            // stop touching the view while it is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiStateEvent.collect { event ->
                        if (event == null) return@collect

                        // Clearing before handling means a restarted collector after a stop and
                        // start does not replay the same navigation or dialog.
                        vm.setUiStateEventHandled()
                        when (event) {
                            is AuthHomeUiStateEvent.ShowTermsAgreementDialog -> {
                                // The scope of this collector is passed in, so the dialog is
                                // awaited in its own coroutine rather than blocking this collect
                                // lambda.
                                internalShowTermsAgreementDialog(
                                    defaultScope = this,
                                    data = event.data
                                )
                            }
                            is AuthHomeUiStateEvent.GoToEmailLogin -> {
                                internalGoToEmailLogin()
                            }
                            is AuthHomeUiStateEvent.GoToEmailSignUp -> {
                                internalGoToEmailSignUp(givenInputs = event.givenInputs)
                            }
                            is AuthHomeUiStateEvent.LaunchGoogleSignIn -> {
                                googleSignInLauncher.launch(event.intent)
                            }
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect { event ->
                        if (event == null) return@collect

                        vm.setMessageEventHandled()
                        when (event) {
                            is DefaultUiStateMessageEvent.Info -> {
                                // Info and Error differ only in the snackbar style; both attach to
                                // the root view of this screen.
                                DlDefaultTextSnackBar
                                    .make(container = binding.root, text = event.message)
                                    .show()
                            }
                            is DefaultUiStateMessageEvent.Error -> {
                                DlErrorSnackBar
                                    .make(container = binding.root, text = event.message)
                                    .show()
                            }
                        }
                    }
                }
                dlLaunch {
                    vm.isLastProviderEmailTooltipVisibleFlow.collect { isVisible ->
                        if (isVisible) {
                            // Each true value builds and shows a fresh tooltip on the email button
                            // and keeps it so a later false can dismiss it; tapping outside does
                            // not close it.
                            lastProviderEmailTooltip = VlumTooltip(
                                context = requireContext(),
                                lifecycleOwner = viewLifecycleOwner,
                                text = getString(R.string.auth_home_last_provider_tooltip),
                                anchorView = binding.emailLoginButton,
                                dismissOnTouchOutside = false,
                            ).also { it.show() }
                        } else {
                            lastProviderEmailTooltip?.dismiss()
                        }
                    }
                }
                dlLaunch {
                    vm.isLastProviderGoogleTooltipVisibleFlow.collect { isVisible ->
                        if (isVisible) {
                            // Same as the email tooltip, but anchored to the Google button with
                            // its own stored reference.
                            lastProviderGoogleTooltip = VlumTooltip(
                                context = requireContext(),
                                lifecycleOwner = viewLifecycleOwner,
                                text = getString(R.string.auth_home_last_provider_tooltip),
                                anchorView = binding.googleButton,
                                dismissOnTouchOutside = false,
                            ).also { it.show() }
                        } else {
                            lastProviderGoogleTooltip?.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set and cleared only by the tooltip collectors above; null until the first true value
     * arrives.
     */
    private var lastProviderEmailTooltip: VlumTooltip? = null
    private var lastProviderGoogleTooltip: VlumTooltip? = null

    private fun internalShowTermsAgreementDialog(
        defaultScope: CoroutineScope,
        data: ShowTermsAgreementData,
    ) {
        // Runs on the main thread while awaiting the dialog; showIfNotShowing returns null when
        // a dialog is already up, and the result then fails the Confirmed check.
        defaultScope.dlLaunch(Dispatchers.Main) {
            // The activity's fragment manager hosts the dialog, so the visible-dialog check is
            // made at activity level.
            val result = TermsAgreementDialogFragment
                .showIfNotShowing(
                    fragmentManager = requireActivity().supportFragmentManager,
                    confirmButtonTitle = data.confirmButtonTitle,
                )
                ?.awaitDismissed()
            if (result !is TermsAgreementDialogResult.Confirmed) return@dlLaunch

            // The agreement is stored before the reserved step runs, so that step sees the terms
            // as accepted. For example, after a Google tap that needed consent, confirming calls
            // setTermsAgreed and then launchGoogleSignIn with the saved intent.
            vm.setTermsAgreed(termsAgreement = result.agreement)

            when (val reservedAction = data.reservedAction) {
                is TermsAgreementReservedAction.GoToEmailLogin -> vm.goToEmailLogin()
                is TermsAgreementReservedAction.GoToEmailSignUp -> vm.goToEmailSignUp()
                is TermsAgreementReservedAction.LaunchGoogleSignIn -> {
                    vm.launchGoogleSignIn(intent = reservedAction.intent)
                }
                is TermsAgreementReservedAction.GoogleSignUp -> {
                    vm.signUpByGoogle(idToken = reservedAction.idToken)
                }
            }
        }
    }

    /**
     * navigateSafe is used in place of a plain navigate call on the same controller.
     */
    private fun internalGoToEmailLogin() {
        AuthHomeFragmentDirections
            .actionAuthHomeToEmailLogin()
            .let(findNavController()::navigateSafe)
    }

    /**
     * givenInputs is passed into the sign-up destination's arguments; null, the default, passes
     * none.
     */
    private fun internalGoToEmailSignUp(givenInputs: EmailSignUpGivenInputs? = null) {
        AuthHomeFragmentDirections
            .actionAuthHomeToEmailSignUp(givenInputs)
            .let(findNavController()::navigateSafe)
    }
}
