// Stand-in for com.google.android.gms:play-services-auth (Google sign-in), which can't run here:
// only the members the app calls. The sign-in intent is answered by whoever launched it (a test,
// as the account picker would) with an Intent whose EXTRA_ID_TOKEN is the account's id token; the
// replacement server reads an unverified JWT's sub/email/name, or else takes the token itself.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_ID_TOKEN = "idToken"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    /** No token in [data]: fails as the real one does when sign-in was cancelled (status 12501). */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        data?.getStringExtra(EXTRA_ID_TOKEN)?.let { Tasks.forResult(GoogleSignInAccount(it)) }
            ?: Tasks.forException(ApiException(Status(12501)))
}

class GoogleSignInClient(val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
    /**
     * Succeeds at once without touching any account. The real signOut clears the account signed in
     * on the device.
     */
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInAccount(val idToken: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?) {
    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }

    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }
        /**
         * Ignored here. The real requestEmail adds the email scope to the options; this build
         * keeps only the server client id.
         */
        fun requestEmail() = this
        fun build() = GoogleSignInOptions(serverClientId)
    }
}
