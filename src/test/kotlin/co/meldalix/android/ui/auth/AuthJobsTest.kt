/*
 * Drives the app's sign-in and sign-up flows end to end under Robolectric, starting each test from
 * the launcher with no user signed in and talking to the harness's server. Each test goes through
 * the helpers: startSignedOut launches the app and waits for the auth home, screen and awaitScreen
 * read the auth graph's current destination, awaitDialog and agreeToTerms drive the terms dialog,
 * and type and click act on views found by id. Assertions compare the repository's token with the
 * user id the server holds and check the requests the server recorded. The terms preference, the
 * stored login and the app are reset around every test, so no test depends on another's leftovers.
 */
package co.meldalix.android.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness
import co.meldalix.android.AppHarness.call
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.datastore.PolicyPreference
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.repo.AuthRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.tap
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.auth.AccountProvider
import co.meldalix.android.start.SignedIn
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The auth jobs (3 to 7), from the launcher of a signed-out app, against the replacement server. */
@RunWith(AndroidJUnit4::class)
class AuthJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * A fresh install: terms never agreed on this device (DataStore outlives a test in this JVM).
     * Frames come as the looper's clock moves: the main screen keeps animating, and an unpaused
     * choreographer would run its frames within one idle() forever.
     */
    @Before fun freshInstall() {
        ShadowChoreographer.setPaused(true)
        // The terms flag is written before any activity starts, so the first log-in or sign-up in
        // a test meets the terms dialog.
        call { PolicyPreference(app).setTermsAgreedAsync(false) }
    }

    /** Signs out too: the stored token would outlive this class and start later tests signed in. */
    @After fun signOutAndReset() {
        val repo = VlumRepository.getInstance()
        // Only a repository whose auth is ready is logged out, and the wait for NotAuthed keeps
        // resetApp from running while the log-out is still changing state.
        if (repo.state.value.isAuthReady) {
            call { repo.setLoggedOut() }
            waitUntil { repo.state.value is AppState.NotAuthed }
        }
        AppHarness.resetApp()
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Starts the app from its launcher, signed out and online, and waits for the auth home. */
    private fun startSignedOut(): AuthActivity {
        // Marking the user signed out before the launch makes the launcher route to AuthActivity;
        // launch is told to expect that activity, and the cast relies on it.
        SignedIn.signedOut()
        val intent = Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = AppHarness.launch(intent, AuthActivity::class.java) as AuthActivity
        // Waiting for some text as well as the fragment keeps the first tap from reaching a home
        // screen that shows nothing yet.
        waitUntil { screen() is AuthHomeFragment && texts().isNotEmpty() }
        return activity
    }

    /**
     * AppHarness.current is read on every access, so after a move to another activity this refers
     * to the new one; the cast throws if that activity is not a FragmentActivity.
     */
    private val activity get() = AppHarness.current as FragmentActivity

    /** The destination the auth graph shows. */
    private fun screen(): Fragment? = (AppHarness.current as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.authNavHostFragment)?.let { it as NavHostFragment }?.childFragmentManager?.primaryNavigationFragment

    /**
     * The wait covers the view as well as the type, because callers call requireView on the result
     * at once and that throws while the view is still being created.
     */
    private inline fun <reified T : Fragment> awaitScreen(): T { waitUntil { screen() is T && screen()!!.view != null }; return screen() as T }

    /** A dialog fragment shown under [tag] in the activity's or the auth graph's fragment manager. */
    private fun dialog(tag: String): DialogFragment? = (activity.supportFragmentManager.findFragmentByTag(tag)
        ?: screen()?.parentFragmentManager?.findFragmentByTag(tag)) as DialogFragment?

    private fun awaitDialog(tag: String): View {
        // A dialog counts only once its fragment has a view and its Dialog is showing; the decor
        // view returned spans the whole dialog window, so find and click search all of its
        // content.
        waitUntil { dialog(tag)?.let { it.view != null && it.dialog?.isShowing == true } == true }
        return dialog(tag)!!.requireDialog().window!!.decorView
    }

    /**
     * An id that is absent fails the test here with a null-pointer error, at the view that was
     * expected.
     */
    private fun View.find(id: Int): View = findViewById<View>(id)!!

    /**
     * tap reports whether the tap landed, and check turns a false result into a failure instead of
     * a silent no-op.
     */
    private fun View.click(id: Int) { check(find(id).tap()) }

    /** Types into a text area as a person would, into its edit text. */
    private fun View.type(id: Int, text: String) {
        val area = find(id)
        // The id may name a wrapper layout rather than the EditText, so edit searches depth first
        // and returns the first EditText beneath it; a text-input layout holding one edit text
        // yields that edit text.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(area)!!.setText(text)
        // A wait whose condition is already true, used as one settling step after setText before
        // the caller's next action.
        waitUntil { true }
    }

    private fun agreeToTerms() {
        // All-agree is tapped before confirm, with a wait in between, and the final wait keeps the
        // next screen lookup from still finding the dialog attached.
        val terms = awaitDialog("TermsAgreementDialog")
        terms.click(R.id.allAgreeButton)
        waitUntil { true }
        terms.click(R.id.confirmButton)
        waitUntil { dialog("TermsAgreementDialog") == null }
    }

    private fun home() = awaitScreen<AuthHomeFragment>().requireView()

    private fun awaitMain(): Activity {
        // follow switches the harness to MainActivity, so current refers to it once this returns.
        AppHarness.follow(MainActivity::class.java)
        return AppHarness.current!!
    }

    private fun string(id: Int) = app.getString(id)

    // ---- email log-in --------------------------------------------------------------------

    @Test
    fun emailLogInWithTheRightPasswordReachesTheMainScreen() {
        startSignedOut()
        home().click(R.id.emailLoginButton)
        agreeToTerms()
        val login = awaitScreen<EmailLoginFragment>().requireView()
        login.type(R.id.emailInput, "fan@vlum.example")
        login.type(R.id.passwordInput, "fan-password-1")
        login.click(R.id.loginButton)

        awaitMain()
        // The token's uid must equal the id the server assigned to this email, which shows that
        // the client stored the session the server issued.
        assertEquals(server.userId("fan@vlum.example"), VlumRepository.getInstance().token!!.uid)
        // The server records each request as a "METHOD path" string, so this checks that the
        // log-in went to the email endpoint.
        assertTrue(server.requests.contains("POST /api/auth/email/login"))
    }

    @Test
    fun emailLogInRefusesAnEmptyPasswordAndShowsTheServersMessageForAWrongOne() {
        startSignedOut()
        home().click(R.id.emailLoginButton)
        agreeToTerms()
        val login = awaitScreen<EmailLoginFragment>().requireView()
        // Counting before any input lets the later assertion show that exactly one log-in request
        // was sent for the wrong password.
        val before = server.requests.count { it == "POST /api/auth/email/login" }
        login.type(R.id.emailInput, "fan@vlum.example")
        // Fifteen settling passes give the button's enabled state time to update; with an email
        // but no password it must stay off.
        repeat(15) { waitUntil { true } }
        assertFalse(login.find(R.id.loginButton).isEnabled)

        login.type(R.id.passwordInput, "not-the-password")
        waitUntil { login.find(R.id.loginButton).isEnabled }
        login.click(R.id.loginButton)

        // The message shown is the server's own text for a wrong password.
        waitUntil { "The email or password is not correct." in texts() }
        assertEquals(before + 1, server.requests.count { it == "POST /api/auth/email/login" })
        // A failed log-in leaves the user on AuthActivity with no token.
        assertTrue(AppHarness.current is AuthActivity)
        assertNull(VlumRepository.getInstance().token)
    }

    // ---- email sign-up ---------------------------------------------------------------------

    /** From the auth home through the terms to the sign-up screen, with [email]'s code requested. */
    private fun requestSignUpCode(email: String): View {
        startSignedOut()
        home().click(R.id.emailSignUpButton)
        agreeToTerms()
        val signUp = awaitScreen<EmailSignUpFragment>().requireView()
        signUp.type(R.id.emailInput, email)
        signUp.click(R.id.requestCodeButton)
        // The code input is only shown after the code request succeeds, so once this wait passes
        // the server holds a code for the email and callers can read it.
        waitUntil { signUp.find(R.id.codeInput).isShown }
        return signUp
    }

    private fun View.verifyCode(code: String) {
        type(R.id.codeInput, code)
        click(R.id.verifyButton)
    }

    @Test
    fun emailSignUpVerifiesTheCodeCreatesTheAccountAndReachesTheMainScreen() {
        val email = "new.fan@vlum.example"
        val signUp = requestSignUpCode(email)
        // verificationCode returns the code the server generated for this email, the one a person
        // would read from the mail.
        signUp.verifyCode(server.verificationCode(email)!!)
        // The password input appears only after the code has been verified.
        waitUntil { signUp.find(R.id.passwordInput).isShown }
        signUp.type(R.id.passwordInput, "new-fan-password")
        signUp.click(R.id.submitButton)

        awaitMain()
        val uid = server.userId(email)
        // A non-null uid shows that the sign-up created the account on the server.
        assertNotNull(uid)
        assertEquals(uid, VlumRepository.getInstance().token!!.uid)
    }

    @Test
    fun emailSignUpRefusesAWrongCodeAndOffersToLinkAnAccountOfAnotherProvider() {
        val email = "jo@gmail.example"
        val signUp = requestSignUpCode(email)
        val code = server.verificationCode(email)!!
        // Enters six digits that differ from the real code: if the real code is all zeros, ones
        // are used instead, so the wrong code can never match by chance.
        signUp.verifyCode(if (code == "000000") "111111" else "000000")
        waitUntil { "The verification code is not correct." in texts() }
        // After a wrong code the flow does not advance to the password step.
        assertFalse(signUp.find(R.id.passwordInput).isShown)

        signUp.verifyCode(code)
        waitUntil { signUp.find(R.id.passwordInput).isShown }
        signUp.type(R.id.passwordInput, "jo-password-1")
        signUp.click(R.id.submitButton)

        // The server already holds this email under another provider, so submitting asks to link
        // accounts; the dialog must name both the email and google.
        val link = awaitDialog("AccountLinkConfirm")
        assertTrue(texts(link).toString(), email in texts(link) && "google" in texts(link))
        link.click(R.id.confirmButton)
        awaitMain()
        // After the link is confirmed, the signed-in uid is the server's existing account id for
        // the email.
        assertEquals(server.userId(email), VlumRepository.getInstance().token!!.uid)
    }

    // ---- auth home and terms ------------------------------------------------------------------

    @Test
    fun authHomeShowsTheLastProviderAndHoldsASignUpUntilTheTermsAreAgreed() {
        val db = VlumDb.getOrInit(appContext = app)
        // Storing EMAIL as the last provider before the launch gives the auth home a last provider
        // for its tooltip to point at.
        call { AuthRepositoryImpl(VlumAuthApi.getInstance(), db.keyValueDao()).setLastAuthedProvider("uid", AccountProvider.EMAIL) }
        startSignedOut()
        // The tooltip is a popup window, and its content must show only the tooltip string.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        assertEquals(listOf(string(R.string.auth_home_last_provider_tooltip)),
            texts(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView))

        home().click(R.id.emailSignUpButton)
        // Cancelling the terms keeps the user on the auth home, and the sign-up does not go ahead.
        awaitDialog("TermsAgreementDialog").click(R.id.cancelButton)
        waitUntil { dialog("TermsAgreementDialog") == null }
        assertTrue(screen() is AuthHomeFragment)

        home().click(R.id.emailSignUpButton)
        agreeToTerms()
        awaitScreen<EmailSignUpFragment>()
        // Agreeing persists the flag: the preference reads true once the sign-up screen is
        // reached.
        assertTrue(call { PolicyPreference(app).getTermsAgreedAsync() }!!)

        // Back on the auth home, its screen shows the tooltip once, not once for each time it was shown.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen<AuthHomeFragment>()
        val tooltip = string(R.string.auth_home_last_provider_tooltip)
        // A wait for at least one window, then one more pass before asserting exactly one, so a
        // tooltip stacked again on each return would show up as two or more.
        waitUntil { windowsShowing(tooltip) > 0 }
        waitUntil { true }
        assertEquals(1, windowsShowing(tooltip))
    }

    /** How many windows (the activity's, dialogs, popups) show [text]. */
    private fun windowsShowing(text: String): Int {
        // The window manager's private view list is read by reflection because it holds every
        // window's root, while the popup check above sees only the latest popup.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // Counts root views, one for each window, that are shown and contain the text.
        return views.count { it is View && it.isShown && text in texts(it) }
    }

    // ---- reset-password request ------------------------------------------------------------

    private fun openResetPassword(): View {
        startSignedOut()
        home().click(R.id.emailLoginButton)
        agreeToTerms()
        awaitScreen<EmailLoginFragment>().requireView().click(R.id.findPasswordButton)
        return awaitDialog("ResetPasswordRequestDialog")
    }

    @Test
    fun resetPasswordRequestSendsTheEmail() {
        val reset = openResetPassword()
        reset.type(R.id.emailInput, "mina@vlum.example")
        reset.click(R.id.requestButton)

        // The dialog closes first and the success description then appears on the screen beneath;
        // the server must have recorded a reset request for this email.
        waitUntil { dialog("ResetPasswordRequestDialog") == null }
        waitUntil { string(R.string.reset_password_request_dialog_result_succeeded_description) in texts() }
        assertTrue("mina@vlum.example" in server.resetPasswordRequests)
    }

    @Test
    fun resetPasswordRequestRefusesAnInvalidEmail() {
        val reset = openResetPassword()
        // The count taken here shows later that an invalid email sends no request.
        val before = server.requests.count { it == "POST /api/auth/email/send-reset-password-email" }
        reset.type(R.id.emailInput, "not-an-email")
        reset.click(R.id.requestButton)

        // The invalid-email message appears inside the dialog, and the dialog stays open.
        waitUntil { string(R.string.reset_password_request_dialog_invalid_email_description) in texts(reset) }
        assertNotNull(dialog("ResetPasswordRequestDialog"))
        assertEquals(before, server.requests.count { it == "POST /api/auth/email/send-reset-password-email" })
        reset.click(R.id.cancelButton)
        waitUntil { dialog("ResetPasswordRequestDialog") == null }
    }

    // ---- Google sign-in ------------------------------------------------------------------------

    /** Answers the Google sign-in intent the app started with [idToken], as the account picker would; null when it was closed. */
    private fun answerGooglePicker(idToken: String?) {
        val shadow = shadowOf(activity)
        // Waits until the app has started the Google sign-in intent for a result.
        waitUntil { shadow.peekNextStartedActivityForResult()?.intent?.action == GoogleSignIn.ACTION_SIGN_IN }
        // receiveResult delivers RESULT_OK to the activity's result handling; with a null idToken
        // the result carries no token extra, as when the picker is closed without choosing an
        // account.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { idToken?.let { putExtra(GoogleSignIn.EXTRA_ID_TOKEN, it) } })
        // The picker was answered here; it is no activity of the app's to follow.
        with(shadowOf(RuntimeEnvironment.getApplication())) { if (peekNextStartedActivity()?.action == GoogleSignIn.ACTION_SIGN_IN) nextStartedActivity }
    }

    /** Terms were agreed on this device before (a returning device); this session has no agreement yet. */
    private fun termsAgreedBefore() = call { PolicyPreference(app).setTermsAgreedAsync(true) }

    @Test
    fun googleSignInOfANewTokenAsksForTermsThenSignsUp() {
        termsAgreedBefore()
        startSignedOut()
        home().click(R.id.googleButton)
        answerGooglePicker("new.google.fan@gmail.example")

        // For an account the server does not know, the terms dialog appears even though the device
        // agreed before, and its confirm button carries the sign-up label; the server has no user
        // for it until the terms are agreed.
        val terms = awaitDialog("TermsAgreementDialog")
        assertEquals(string(R.string.auth_home_terms_confirm_button_sign_up), (terms.find(R.id.confirmButton) as android.widget.TextView).text.toString())
        assertNull(server.userId("new.google.fan@gmail.example"))
        agreeToTerms()

        awaitMain()
        val uid = server.userId("new.google.fan@gmail.example")
        assertNotNull(uid)
        assertEquals(uid, VlumRepository.getInstance().token!!.uid)
    }

    @Test
    fun googleSignInOfAKnownTokenSignsIn() {
        termsAgreedBefore()
        startSignedOut()
        // Closing the picker without an account leaves the Google button ready for another try.
        home().click(R.id.googleButton)
        answerGooglePicker(null)
        // After a closed picker the Google button must be enabled again before the second try.
        waitUntil { home().find(R.id.googleButton).isEnabled }

        home().click(R.id.googleButton)
        answerGooglePicker("google-sub-jo")

        awaitMain()
        // A token the server already knows signs in without asking for the terms.
        assertNull(dialog("TermsAgreementDialog"))
        // This token resolves on the server to the same account as that email.
        assertEquals(server.userId("jo@gmail.example"), VlumRepository.getInstance().token!!.uid)
    }
}
