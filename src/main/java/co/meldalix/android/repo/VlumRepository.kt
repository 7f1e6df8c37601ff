/*
 * Runs one process-wide coordinator that moves the app through authentication, connection and
 * connected states with a StateMachine, and republishes each new state through a StateFlow. The
 * first init call creates the object and fires InitialAuthenticate. The machine then calls back
 * into onAuthentication, onAuthed, onConnecting and onConnected, because this object is passed to
 * AppStateMachine.create as its callback. Those callbacks load the token, set the Sentry and
 * Mixpanel identity, probe the network and the version requirement, and fire the next event. A
 * default network callback registered at construction fires Reconnect events when network
 * validation is lost or regained.
 */
package co.meldalix.android.repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import co.meldalix.android.VlumApplication
import co.meldalix.android.appScope
import co.meldalix.android.data.api.VlumAppInfoApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.datastore.AuthPreference
import co.meldalix.android.data.datastore.MessagingPreference
import co.meldalix.android.data.state.AppInfoState
import co.meldalix.android.data.state.MessagingState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.AppStateEvent
import co.meldalix.android.ui.model.AppStateSideEffect
import co.meldalix.android.ui.model.CheckVersionRequirementResult
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.InvalidReason
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token
import co.meldalix.android.ui.model.VersionRequirement
import co.meldalix.android.utils.VlumIntentUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.eventAnalytics.mixpanel

import com.tinder.StateMachine

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VlumRepository private constructor(
    private val app: VlumApplication,
) : AppStateMachineStateUpdatedCallback {

    companion object {
        private const val TAG = "VlumRepo"

        @Volatile
        private var instance: VlumRepository? = null

        /**
         * Double-checked locking means only the call that builds the instance runs afterInit. The
         * instance is assigned before afterInit, so getInstance already works in callbacks set off
         * by the first transition. Later calls return the existing object and ignore their app
         * argument.
         */
        fun init(app: VlumApplication): VlumRepository {
            return instance ?: synchronized(this) {
                instance ?: VlumRepository(app).also { newInstance ->
                    instance = newInstance
                    newInstance.afterInit()
                }
            }
        }

        /**
         * Throws unless init has already run, so anything calling this must run after application
         * startup has called init.
         */
        fun getInstance(): VlumRepository {
            return instance ?: throw IllegalStateException("VlumRepository not initialized")
        }
    }

    // preference
    internal val authPref = AuthPreference(app.applicationContext)

    /**
     * Each repository is built lazily on first use. This one is used only by the version check in
     * decideConnectedStateWithTimeout.
     */
    private val initRepo: AppInfoRepositoryImpl by lazy {
        AppInfoRepositoryImpl(
            appInfoApi = VlumAppInfoApi.getOrInit(),
            appInfoState = AppInfoState.getOrInit(),
        )
    }
    private val userRepo: UserRepositoryImpl by lazy {
        UserRepositoryImpl(
            userApi = VlumUserApi.getOrInit(),
            userState = UserState.getOrInit(),
        )
    }
    private val messagingRepo: MessagingRepositoryImpl by lazy {
        MessagingRepositoryImpl(
            messagingPref = MessagingPreference(app.applicationContext),
            messagingState = MessagingState.getOrInit(),
            userApi = VlumUserApi.getOrInit(),
        )
    }

    // appstate state publisher
    private val _state = MutableStateFlow<AppState>(AppState.Init.create())
    /**
     * Read-only view for observers. It holds AppState.Init until the machine's onStateUpdated
     * pushes a new state.
     */
    val state: StateFlow<AppState> = _state.asStateFlow()

    // appState state machine
    internal val appStateMachine: StateMachine<AppState, AppStateEvent, AppStateSideEffect> = AppStateMachine.create(
        onStateUpdated = {
            _state.value = it
        },
        onStateUpdatedCallback = this,
    )

    // token
    private var _token: Token? = null
    /**
     * The getter returns null whenever the current state is not isAuthReady, even if _token has a
     * value. Callers therefore see a token only after authentication has completed.
     */
    var token: Token?
        get() {
            return if (state.value.isAuthReady) {
                _token
            } else {
                null
            }
        }
        internal set(value) {
            _token = value
        }

    // network callback 등록
    init {
        (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also { cm ->
            cm.registerDefaultNetworkCallback(
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        DlLog.i(TAG, "networkCallback, onAvailable")
                    }

                    override fun onUnavailable() {
                        super.onUnavailable()
                        DlLog.i(TAG, "networkCallback, onUnavailable")
                    }

                    // Only a Connected state reacts. Reconnect(false) makes onConnecting choose
                    // SetNotConnected without probing again.
                    override fun onLost(network: Network) {
                        super.onLost(network)
                        DlLog.i(TAG, "networkCallback, onLost")
                        if (appStateMachine.state is AppState.Connected) {
                            // Connected 이후 NetworkLost
                            appStateMachine.transition(AppStateEvent.Reconnect(false))
                        }
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities,
                    ) {
                        super.onCapabilitiesChanged(network, networkCapabilities)

                        // NET_CAPABILITY_VALIDATED is the signal used both here and in
                        // isNetworkAvailable to mean the network really works.
                        val hasCapability = networkCapabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                        )
                        DlLog.i(
                            TAG,
                            "networkCallback, onCapabilitiesChanged, hasCapability: $hasCapability",
                        )

                        // Only two moves happen here: Connected to NotConnected when validation is
                        // lost, and NotConnected back to connected when it is gained. Changes in
                        // any other state, such as during the initial connect polling, are
                        // ignored.
                        if (appStateMachine.state is AppState.Connected && !hasCapability) {
                            // Connected 이후 NetworkLost
                            appStateMachine.transition(AppStateEvent.Reconnect(false))
                        } else if (appStateMachine.state is AppState.NotConnected && hasCapability) {
                            // NoNetwork 이후 Network Connected
                            appStateMachine.transition(AppStateEvent.Reconnect(true))
                        }
                    }
                },
            )
        }
    }

    /**
     * Returns false when there is no active network or no capabilities for it, because the
     * null-safe chain falls through to the false default.
     */
    private fun isNetworkAvailable(): Boolean {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nc = cm.getNetworkCapabilities(cm.activeNetwork)

        val hasCapability = nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        DlLog.i(TAG, "isNetworkAvailable, nc: $nc, hasCapability: $hasCapability")

        return hasCapability ?: false
    }

    // state callback
    override fun onAuthentication(event: AppStateEvent) {
        // Every auth event except the initial one restarts the UI from the launcher activity in a
        // cleared task. The initial event is skipped because it fires while the app is still
        // starting.
        if (event !is AppStateEvent.InitialAuthenticate) {
            // launcher Activity 를 clear task 로 launch
            val intent = VlumIntentUtil.getLauncherActivityWithClearTaskIntent(app)
            app.startActivity(intent)
        }

        // 토큰 로드
        appScope.dlLaunch {
            // The stored token is used on startup, and the token carried by Authenticate is used
            // on sign-in. Any other event yields null, which leads to the stored token being
            // cleared and SetUnauthenticated.
            val tokenPair: Token? = when (event) {
                is AppStateEvent.InitialAuthenticate -> {
                    authPref.getTokenAsync()
                }
                is AppStateEvent.Authenticate -> {
                    event.token
                }
                else -> {
                    null
                }
            }
            // Set before the transition, so the token is already in place when the state becomes
            // auth-ready and the getter starts returning it.
            token = tokenPair

            if (tokenPair != null) {
                initializeLibrary(tokenPair.uid)
                appStateMachine.transition(AppStateEvent.SetAuthenticated)
            } else {
                initializeLibrary(null)
                authPref.clearTokenAsync()
                appStateMachine.transition(AppStateEvent.SetUnauthenticated)
            }
        }
    }

    override fun onAuthed() {
        appStateMachine.transition(AppStateEvent.Connect)
    }

    /**
     * Connect polls in a coroutine. Reconnect is decided at once: true or false comes from the
     * network callback, and null means the network is probed here.
     */
    override fun onConnecting(event: AppStateEvent) {
        when (event) {
            is AppStateEvent.Connect -> {
                appScope.dlLaunch {
                    // 10초 이내 network 연결 시도
                    val newState = decideConnectedStateWithTimeout()
                    appStateMachine.transition(newState)
                }
            }
            is AppStateEvent.Reconnect -> {
                appStateMachine.transition(
                    when (event.hasNetworkCapability) {
                        true -> AppStateEvent.SetConnected
                        false -> AppStateEvent.SetNotConnected
                        null -> if (isNetworkAvailable()) {
                            AppStateEvent.SetConnected
                        } else {
                            AppStateEvent.SetNotConnected
                        }
                    },
                )
            }
            else -> {}
        }
    }

    /**
     * Tries 10 times (10_000 / 1_000), one second apart, with no wait after the last try, so it
     * waits about nine seconds in all. The first validated check runs the version check. Only
     * UpdateRequired gives SetInvalid; a failed version check still counts as connected.
     */
    private suspend fun decideConnectedStateWithTimeout(): AppStateEvent {
        val retryInterval = 1_000L

        for (i in 0 until (10_000 / retryInterval).toInt()) {
            if (isNetworkAvailable()) {
                return when (val vr = initRepo.checkVersionRequirement()) {
                    is CheckVersionRequirementResult.Succeeded -> {
                        when (vr.versionRequirement) {
                            is VersionRequirement.UpdateRequired -> {
                                AppStateEvent.SetInvalid(InvalidReason.UpdateRequired)
                            }
                            else -> {
                                AppStateEvent.SetConnected
                            }
                        }
                    }
                    else -> {
                        AppStateEvent.SetConnected
                    }
                }
            } else {
                // With 10 attempts, i runs 0..9, so the delay is skipped when i is 9 and the
                // method returns without a pointless final sleep.
                if (i < ((10_000 / retryInterval).toInt()) - 1) {
                    // 연결 실패 시 1초 후 재시도
                    delay(retryInterval)
                }
            }
        }

        // Reached only when none of the 10 checks found a validated network.
        return AppStateEvent.SetNotConnected
    }

    /**
     * A successful getMe attaches the full profile to the Sentry user. FCM is enabled whether or
     * not getMe succeeded.
     */
    override fun onConnected() {
        appScope.dlLaunch {
            when (val r = userRepo.getMe()) {
                is GetMeResult.Succeeded -> {
                    DlSentry.setSentryUser(r.me.uid, r.me)
                }
                else -> {}
            }

            // FCM 은 Network Connected 이후 할것
            messagingRepo.enableFcmAsync()
        }
    }

    /**
     * Sentry and then Mixpanel each catch their own exceptions, so a failure in one never stops
     * the other or the transition that follows.
     */
    internal suspend fun initializeLibrary(uid: String?) {
        initializeSentry(uid)
        initializeMixpanel(uid)
    }

    private fun initializeSentry(uid: String?) {
        try {
            if (uid != null) {
                DlSentry.setSentryUser(uid)
            } else {
                DlSentry.clearSentryUser()
            }
        } catch (exception: Exception) {
            DlLog.e(TAG, "initializeSentry failed", exception)
            DlSentry.capture(exception)
        }
    }

    private fun initializeMixpanel(uid: String?) {
        try {
            if (uid != null) {
                mixpanel.setDistinctId(uid)
            } else {
                mixpanel.clearDistinctId()
            }
        } catch (exception: Exception) {
            DlLog.e(TAG, "initializeMixpanel failed", exception)
            DlSentry.capture(exception)
        }
    }

    /**
     * Called by init inside the lock. Calling it again would fire InitialAuthenticate a second
     * time.
     */
    fun afterInit() {
        appStateMachine.transition(AppStateEvent.InitialAuthenticate)
    }

    /**
     * Saves the token and profile before Authenticate. onAuthentication takes the token from the
     * event itself, so it does not depend on the write having been read back.
     */
    suspend fun setSignedUp(token: Token, me: Me) {
        authPref.setTokenAsync(token)
        userRepo.setMeLocal(me)

        appStateMachine.transition(AppStateEvent.Authenticate(token))
    }

    /**
     * Same steps as setSignedUp: save the token and profile, then fire Authenticate, which
     * relaunches the launcher task.
     */
    suspend fun setLoggedIn(token: Token, me: Me) {
        authPref.setTokenAsync(token)
        userRepo.setMeLocal(me)

        appStateMachine.transition(AppStateEvent.Authenticate(token))
    }

    /**
     * Local credentials, FCM and the cached profile are cleared before Unauthenticate, so nothing
     * that runs after the transition finds stale auth data.
     */
    suspend fun setLoggedOut() {
        authPref.clearTokenAsync()
        messagingRepo.disableFcm()
        userRepo.clearMeLocal()
        appStateMachine.transition(AppStateEvent.Unauthenticate)
    }

    /**
     * Changes the token without any transition. The getter still hides it until the state is
     * auth-ready.
     */
    suspend fun updateToken(token: Token) {
        this.token = token
        authPref.setTokenAsync(token)
    }

    /**
     * Reconnect is built without an argument. When its hasNetworkCapability is null, onConnecting
     * probes isNetworkAvailable itself.
     */
    fun reconnect() {
        appStateMachine.transition(AppStateEvent.Reconnect())
    }
}
