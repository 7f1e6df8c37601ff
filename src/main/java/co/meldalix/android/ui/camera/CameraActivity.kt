/*
 * Hosts an AR camera screen in which a state machine checks camera permissions and ARCore
 * availability, and then creates the AR scene. The activity is both the owner of that machine and
 * its callback, so each onXxx state hook runs the matching check and sends the next event. Every
 * new state is also copied into the view model. The view model's UI state is collected while the
 * activity is started and drives the internal methods. Those methods show dialogs, animate the
 * model list, change the frame ratio and place a single GLB model node. Window insets reposition
 * the toolbar and controls around the scene frame, and the shutter copies that frame's pixels into
 * a bitmap.
 */
package co.meldalix.android.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumArModelApi
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.ArModelState
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.databinding.ActivityCameraBinding
import co.meldalix.android.databinding.ItemArModelGroupTabLayoutBinding
import co.meldalix.android.repo.ArModelRepositoryImpl
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.repo.CameraRepositoryImpl
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.ui.VlumActivity
import co.meldalix.android.ui.camera.arModelList.ArModelGroupFragmentStateAdapter
import co.meldalix.android.ui.camera.gestrueGuide.CameraGestureGuideDialogFragment
import co.meldalix.android.ui.camera.subscriptionDialog.ArCameraSubscriptionDialogFragment
import co.meldalix.android.ui.club.join.ClubJoinDialogFragment
import co.meldalix.android.ui.model.camera.ArCameraState
import co.meldalix.android.ui.model.camera.ArCameraStateEvent
import co.meldalix.android.ui.model.camera.ArCameraStateSideEffect
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogData
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogResult
import co.meldalix.android.ui.model.camera.ArModelGroup
import co.meldalix.android.ui.model.camera.ArModelItem
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import co.meldalix.android.ui.model.camera.CameraFrameRatio
import co.meldalix.android.ui.model.club.join.ClubJoinDialogData
import co.meldalix.android.ui.model.club.join.ClubJoinDialogFrom
import co.meldalix.android.ui.model.club.join.ClubJoinDialogTarget
import co.meldalix.android.utils.SystemUi
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.layoutObserver.DlWindowLayoutObserver
import co.meldalix.android.utils.common.layoutObserver.DlWindowLayoutObserverListener
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.eventAnalytics.mixpanel
import com.google.android.material.tabs.TabLayoutMediator
import com.google.ar.core.ArCoreApk
import com.tinder.StateMachine
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.ar.ArSceneView
import io.github.sceneview.ar.node.ArModelNode
import io.github.sceneview.ar.node.PlacementMode
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class CameraActivity : VlumActivity(), ArCameraStateMachineStateUpdatedCallback {
    /**
     * The factory builds the view model's repositories from shared singletons obtained through
     * getOrInit; the view model itself is created lazily on first access.
     */
    internal val vm by viewModels<CameraViewModel> {
        CameraViewModel.Factory(
            application,
            ArModelRepositoryImpl(
                VlumArModelApi.getOrInit(),
                ArModelState.getOrInit(),
            ),
            CameraRepositoryImpl(
                VlumDb.getOrInit(application).keyValueDao(),
            ),
            ClubRepositoryImpl(
                VlumClubApi.getOrInit(),
                ClubJoinState.getOrInit(),
            ),
            BridgeRepositoryImpl(),
        )
    }

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    private val permissionRequestLauncher = registerPermissionRequestLauncher()

    /**
     * Set in initWindowLayoutObserver and cleared in onDestroy; it is null outside that span.
     */
    private var windowLayoutObserver: DlWindowLayoutObserver? = null

    /**
     * Stays null until the state machine reaches initializing, so capture and
     * createAndPlaceModelNode must tolerate its absence.
     */
    private var arSceneView: ArSceneView? = null

    private val requiredPermissions = mutableListOf(
        Manifest.permission.CAMERA,
    ).apply {
        // Storage write permission is added only on API 28 and lower; newer devices ask for the
        // camera alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The first callback sends every new state to vm.setState; the second makes this activity
     * receive the per-state hooks below.
     */
    private val stateMachine: StateMachine<ArCameraState, ArCameraStateEvent, ArCameraStateSideEffect> =
        ArCameraStateMachine.create(
            onStateUpdated = { vm.setState(it) },
            onStateUpdatedCallback = this,
        )

    /**
     * Holds the one model currently in the scene; createAndPlaceModelNode destroys it before
     * replacing it.
     */
    private var modelNode: ArModelNode? = null

    /**
     * Updated from the window layout observer, and kept so that later code can reuse the last
     * inset values.
     */
    internal var statusBarHeight: Int = 0

    internal var navigationBarHeight: Int = 0

    internal lateinit var binding: ActivityCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the init calls below, because each of them reads views
        // from it.
        binding = ActivityCameraBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.vm = vm
        setContentView(binding.root)

        SystemUi.setLayoutFullScreen(window, true)
        SystemUi.setStatusBarColor(window, android.R.color.transparent)
        SystemUi.setNaviStatusBarColor(window, android.R.color.transparent)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initCameraLayout()
        initArModelListLayout()

        initWindowLayoutObserver()
        initUiStateObserver()

        trackEnterArCamera()

        // Starts the flow: the permission check runs first, and availability and initialization
        // follow from there.
        stateMachine.transition(ArCameraStateEvent.CheckPermission)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the first one right after onCreate, so permissions
        // granted in system settings are noticed when the user returns.
        checkPermissionAgain()
        checkAvailabilityAgain()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is released after super so its listener cannot keep updating views of a
        // destroyed activity.
        releaseWindowLayoutObserver()
    }

    override fun onBackPressed() {
        // super is not called, so the system default of finishing does not happen here; the view
        // model decides what back does.
        vm.onBackInvoked()
    }

    override fun onInitialized() {
        // do nothing
    }

    /**
     * checkPermission returns true when something is missing, so the early return handles the
     * fully granted case. For CheckPermission the system dialog is shown. For
     * CheckPermissionAgain, which is sent from onStart, no dialog is shown and the state goes
     * straight to denied.
     */
    override fun onCheckingPermission(event: ArCameraStateEvent) {
        try {
            if (!checkPermission()) {
                stateMachine.transition(ArCameraStateEvent.CheckAvailability)
                return
            }

            when (event) {
                is ArCameraStateEvent.CheckPermission -> {
                    requestPermission()
                }
                is ArCameraStateEvent.CheckPermissionAgain -> {
                    stateMachine.transition(ArCameraStateEvent.DenyPermission)
                }
                else -> {
                    // The exception is caught just below, so an unexpected event is only logged.
                    throw IllegalStateException("invalid state, event: $event")
                }
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCheckingPermission failed", e)
        }
    }

    override fun onCheckingAvailability() {
        checkAvailability()
    }

    override fun onNotAvailable(state: ArCameraState.NotAvailable) {
        // do nothing
    }

    override fun onInitializing() {
        // The scene view is added first, so arSceneView is non-null before any model can be
        // placed.
        initArSceneView()

        stateMachine.transition(ArCameraStateEvent.SetInitialized)
    }

    private fun initUiStateObserver() {
        lifecycleScope.dlLaunch {
            // Collection stops below STARTED and restarts on each return, so UI updates never
            // touch a stopped activity.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateCollector(this@CameraActivity)
            }
        }
    }

    // true if any required permission is still missing
    private fun checkPermission() = requiredPermissions.any { permission ->
        ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
    }

    private fun registerPermissionRequestLauncher() = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The map holds each permission and whether it was granted; any single refusal counts as a
        // denial.
        val result = it.filter { entry -> !entry.value }
        if (result.isNotEmpty()) {
            stateMachine.transition(ArCameraStateEvent.DenyPermission)
        } else {
            stateMachine.transition(ArCameraStateEvent.CheckAvailability)
        }
    }

    private fun requestPermission() {
        permissionRequestLauncher.launch(requiredPermissions.toTypedArray())
    }

    private fun checkPermissionAgain() {
        stateMachine.transition(ArCameraStateEvent.CheckPermissionAgain)
    }

    private fun checkAvailability() {
        // ARCore may report a transient checking state, and every value that is neither installed
        // nor installable goes to SetNotAvailable(false).
        lifecycleScope.dlLaunch(Dispatchers.Main) {
            ArCoreApk.getInstance().checkAvailabilityAsync(applicationContext) {
                DlLog.i(TAG, "checkAvailability, $it")

                when (it) {
                    ArCoreApk.Availability.SUPPORTED_INSTALLED -> {
                        stateMachine.transition(ArCameraStateEvent.Initialize)
                    }
                    // The two states where ARCore is supported but missing or outdated produce
                    // SetNotAvailable(true), unlike every other non-installed value.
                    ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED,
                    ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD -> {
                        stateMachine.transition(ArCameraStateEvent.SetNotAvailable(true))
                    }
                    else -> {
                        stateMachine.transition(ArCameraStateEvent.SetNotAvailable(false))
                    }
                }
            }
        }
    }

    private fun checkAvailabilityAgain() {
        stateMachine.transition(ArCameraStateEvent.CheckAvailabilityAgain)
    }

    internal fun changeFrameRatio(ratio: CameraFrameRatio) {
        // Cloning the current constraints keeps all the other layout rules and changes only the
        // ratio of the scene frame.
        ConstraintSet().apply {
            clone(binding.cameraLayout)
            setDimensionRatio(
                R.id.sceneViewFrame,
                when (ratio) {
                    CameraFrameRatio.RATIO_9_16 -> "9:16"
                    CameraFrameRatio.RATIO_3_4 -> "3:4"
                    CameraFrameRatio.RATIO_1_1 -> "1:1"
                },
            )
        }.applyTo(binding.cameraLayout)
    }

    private fun initWindowLayoutObserver() {
        windowLayoutObserver = DlWindowLayoutObserver(this, binding.root).apply {
            initialize()
            addListener(object : DlWindowLayoutObserverListener {
                override fun onChanged(
                    statusBarHeight: Int,
                    navigationBarHeight: Int,
                    isKeyboardVisible: Boolean,
                    keyboardHeight: Int,
                    isLandscape: Boolean,
                ) {
                    this@CameraActivity.statusBarHeight = statusBarHeight
                    this@CameraActivity.navigationBarHeight = navigationBarHeight
                    // Positions depend on both insets, so each change relayouts the toolbar, the
                    // controls and the list padding together.
                    updateLayout(statusBarHeight, navigationBarHeight)
                }
            })
        }
    }

    private fun releaseWindowLayoutObserver() {
        windowLayoutObserver?.apply {
            release()
            windowLayoutObserver = null
        }
    }

    internal fun updateLayout(statusBarHeight: Int, navigationBarHeight: Int) {
        // Posted so that the frame bounds read by the calc methods come from a later pass on the
        // UI thread, after pending layout, rather than from stale values.
        binding.cameraLayout.post {
            updateToolbarLocation(
                toolbarTop = calcToolbarTop(statusBarHeight),
            )
            updateControlLayoutLocation(
                controlLayoutBottom = calcControlLayoutBottom(navigationBarHeight),
            )
        }
        binding.modelListLayout.post {
            updateModelListLayout(
                modelListLayoutBottomPadding = navigationBarHeight,
            )
        }
    }

    private fun calcToolbarTop(statusBarHeight: Int): Int {
        val toolbarHeight = resources.getDimensionPixelSize(R.dimen.camera_toolbar_height)
        // The gap between the status bar and the frame top is clamped at zero. If the gap is no
        // larger than the toolbar, the toolbar sits at the frame top. Otherwise it sits just under
        // the status bar. Example: toolbar 56, status 24, frame top 60 gives gap 36 and top 60;
        // frame top 200 gives gap 176, which exceeds 56, so top is 24.
        val toolbarMarginTop = max(binding.sceneViewFrame.top - statusBarHeight, 0).let {
            if (it <= toolbarHeight) {
                it
            } else {
                0
            }
        }
        return statusBarHeight + toolbarMarginTop
    }

    private fun updateToolbarLocation(toolbarTop: Int) {
        binding.toolbar.apply {
            val lp = (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = toolbarTop
            }
            layoutParams = lp
        }
    }

    private fun calcControlLayoutBottom(navigationBarHeight: Int): Int {
        val controlLayoutHeight = resources.getDimensionPixelSize(R.dimen.camera_control_layout_height)
        // This mirrors calcToolbarTop for the bottom edge. Example: layout 2000, frame bottom 1800
        // and nav bar 48 give a gap of 152. With a control height of 200 the margin becomes 200. A
        // gap of 400 would exceed 200 and give 48, pinning the controls just above the nav bar.
        val controlLayoutMarginBottom =
            max(binding.cameraLayout.height - binding.sceneViewFrame.bottom - navigationBarHeight, 0)
                .let {
                    if (it <= controlLayoutHeight) {
                        it
                    } else {
                        0
                    }
                }
        return navigationBarHeight + controlLayoutMarginBottom
    }

    private fun updateControlLayoutLocation(controlLayoutBottom: Int) {
        binding.controlLayout.apply {
            val lp = (binding.controlLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = controlLayoutBottom
            }
            layoutParams = lp
        }
        // The capture-result controls get the same bottom margin, so they line up with the shutter
        // controls.
        binding.captureResultControlLayout.apply {
            val lp = (binding.captureResultControlLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = controlLayoutBottom
            }
            layoutParams = lp
        }
    }

    private fun updateModelListLayout(modelListLayoutBottomPadding: Int) {
        binding.modelListLayout.apply {
            // Only the bottom padding is set, so the list content clears the navigation bar while
            // the background reaches the edge.
            setPadding(
                0,
                0,
                0,
                modelListLayoutBottomPadding,
            )
        }
    }

    private fun initCameraLayout() {
        binding.shutterButton.setOnClickListener {
            // The shutter overlay fades in over 30 ms and out over another 30 ms, then is hidden
            // again so it no longer covers the preview.
            binding.shutterView.visibility = View.VISIBLE
            binding.shutterView.post {
                binding.shutterView
                    .animate()
                    .alpha(1f)
                    .setDuration(30)
                    .withEndAction {
                        binding.shutterView
                            .animate()
                            .alpha(0f)
                            .setDuration(30)
                            .withEndAction {
                                binding.shutterView.visibility = View.GONE
                            }
                    }

                // Take a photo
                val r = binding.sceneViewFrame.run { Rect(left, top, right, bottom) }
                capture(r)
            }
        }
        binding.gestureGuideButton.setOnClickListener {
            vm.closeTooltip()
            CameraGestureGuideDialogFragment.showIfNotShowing(supportFragmentManager)
        }
    }

    internal fun initArModelListAdapter(groupList: List<ArModelGroup>) {
        DlLog.d(TAG, "initArModelListAdapter, groupList: ${groupList.map { it.id }}")
        binding.modelListViewPager.apply {
            adapter = ArModelGroupFragmentStateAdapter(
                supportFragmentManager,
                lifecycle,
                groupList,
            )
            // Swiping is off, so groups change only through the tabs.
            isUserInputEnabled = false
        }
        binding.modelGroupTabLayout.apply {
            // Each tab gets a custom view with the group's title and icon, taken from groupList at
            // the tab's position.
            TabLayoutMediator(binding.modelGroupTabLayout, binding.modelListViewPager) { tab, position ->
                val group = groupList[position]
                val tabItem = ItemArModelGroupTabLayoutBinding
                    .inflate(LayoutInflater.from(this@CameraActivity))
                    .apply {
                        title.text = group.title
                        DlGlide.loadProfile(icon, group.iconUrl)
                    }
                tab.customView = tabItem.root
            }.attach()
        }
    }

    private fun initArModelListLayout() {
        binding.modelGroupTabLayout.addOnTabSelectedListener(ArModelListTabListener())
    }

    private fun capture(rect: Rect) {
        // The shutter does nothing until the scene view exists.
        val arSceneView = arSceneView ?: return

        try {
            val data = vm.arModelListUiState.value.takePhotoAnalyticsData
            if (data != null) {
                data.toMixpanelEvent()?.let { mixpanel.track(this, it) }
            }

            // A zero-width or zero-height frame makes createBitmap throw, which ends in the catch
            // block below.
            val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            // PixelCopy delivers its result on this dedicated thread. The thread is quit in the
            // callback whatever the result, and only SUCCESS hands the bitmap to the view model.
            val handlerThread = HandlerThread("pixelCopy").apply { start() }
            PixelCopy.request(arSceneView, rect, bitmap, {
                DlLog.d(TAG, "takePhoto, result: $it")
                if (it == PixelCopy.SUCCESS) {
                    vm.onCaptureSucceeded(bitmap)
                }
                handlerThread.quitSafely()
            }, Handler(handlerThread.looper))
        } catch (e: Exception) {
            DlLog.e(TAG, "capture failed", e)
            DlSentry.capture(e)
        }
    }

    internal fun internalShowClubJoinDialog(data: ClubJoinDialogData) {
        ClubJoinDialogFragment.showIfNotShowing(
            supportFragmentManager,
            ClubJoinDialogTarget(data.clubId, ClubJoinDialogFrom.ArCamera),
        )
    }

    internal fun internalShowSubscriptionDialog(
        defaultScope: CoroutineScope,
        data: ArCameraSubscriptionDialogData,
    ) {
        defaultScope.dlLaunch {
            // showIfNotShowing may return null when a dialog is already up; the result is then
            // null and falls into the do-nothing branch.
            val result = ArCameraSubscriptionDialogFragment
                .showIfNotShowing(supportFragmentManager, data)
                ?.awaitDismissed()
            when (result) {
                is ArCameraSubscriptionDialogResult.OpenSubscription -> {
                    vm.openSubscription(data.clubId)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    internal fun internalOpenCustomTab(uri: Uri) {
        DlExternalBrowserUtil.openCustomTab(this, uri)
    }

    internal fun internalOpenApplicationSettings() {
        // Opens this app's details page in system settings, where permissions refused earlier can
        // be granted; onStart checks them again on return.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    internal fun internalRequestArCoreInstall() {
        // The true argument marks the install as requested by the user; the returned status is not
        // used here.
        ArCoreApk.getInstance().requestInstall(this, true)
    }

    internal fun internalShowArModelList() {
        // Showing slides the list up by its own height and fades it in over 200 ms; hiding
        // reverses both back to a translation of zero and alpha of zero.
        val translationY = binding.modelListLayout.height.toFloat()
        binding.modelListLayout
            .animate()
            .translationY(-translationY)
            .alpha(1f)
            .setDuration(200)
    }

    internal fun internalHideArModelList() {
        binding.modelListLayout
            .animate()
            .translationY(0f)
            .alpha(0f)
            .setDuration(200)
    }

    internal fun internalQuit() {
        finish()
    }

    private fun initArSceneView() {
        arSceneView = ArSceneView(this).apply {
            // Availability and camera permission were already checked by the state machine, so the
            // scene view's own checks are turned off.
            arCore.checkAvailability = false
            arCore.checkCameraPermission = false
            planeRenderer.isVisible = false

            // A generated id is needed so that the ConstraintSet connections below can refer to
            // this view.
            id = ViewGroup.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                0,
            )
            // Index 0 draws the scene under every other child of the camera layout. With size 0
            // and constraints on all four sides, it fills the layout.
            binding.cameraLayout.addView(this, 0)
            ConstraintSet().apply {
                clone(binding.cameraLayout)
                connect(id, ConstraintSet.TOP, R.id.cameraLayout, ConstraintSet.TOP)
                connect(id, ConstraintSet.BOTTOM, R.id.cameraLayout, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.START, R.id.cameraLayout, ConstraintSet.START)
                connect(id, ConstraintSet.END, R.id.cameraLayout, ConstraintSet.END)
            }.applyTo(binding.cameraLayout)
        }
    }

    internal fun createAndPlaceModelNode(model: ArModelItem) {
        lifecycleScope.dlLaunch {
            try {
                val arSceneView = arSceneView ?: throw IllegalStateException("invalid arSceneView")

                // Only a model whose file is Ready can be loaded; any other file state is logged
                // and reported, and nothing is placed.
                when (model.fileState) {
                    is ArModelItemFileState.Ready -> {
                        // pass
                    }
                    else -> {
                        throw IllegalStateException("model item not ready")
                    }
                }

                // Only one model is kept: the previous node is detached and destroyed before the
                // new one is built.
                modelNode?.run {
                    arSceneView.removeChild(this)
                    this.destroy()
                }
                ArModelNode(arSceneView.engine, PlacementMode.BEST_AVAILABLE).apply {
                    isScaleEditable = true
                    isSmoothPoseEnable = false
                    isRotationEditable = false

                    val modelTransform = model.transform
                    val scale = modelTransform?.scale ?: 1f
                    modelScale = Float3(scale)
                    // Pinch scaling is bounded relative to the model's base scale; for example,
                    // scale 0.5 allows 0.1 up to 1.0. Without a transform the scale is 1 and the
                    // rotation is zero.
                    minEditableScale = scale / 5
                    maxEditableScale = scale * 2
                    modelRotation = modelTransform?.rotation?.let {
                        Float3(it.x, it.y, it.z)
                    } ?: Float3()

                    loadModelGlb(
                        context = this@CameraActivity,
                        glbFileLocation = (model.fileState as ArModelItemFileState.Ready).uri.toString(),
                        autoAnimate = true,
                        centerOrigin = modelTransform?.translation?.let {
                            Float3(it.x, it.y, it.z)
                        },
                        onError = LoadModelFailureHandler,
                    )
                }.also {
                    // After loading starts, the node is recorded, added, selected so gestures
                    // apply to it, and anchored.
                    modelNode = it
                    arSceneView.addChild(it)
                    arSceneView.selectedNode = it
                    it.anchor()
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "createAndPlaceModelNode", e)
                DlSentry.capture(e)
            }
        }
    }

    private fun trackEnterArCamera() {
        lifecycleScope.dlLaunch {
            // Only the first value of the flow is tracked, so the enter event is sent once per
            // activity creation.
            val data = vm.enterArCameraAnalyticsDataFlow.first()
            mixpanel.track(this@CameraActivity, data.toMixpanelEvent())
        }
    }

    companion object {
        private const val TAG = "CameraAct"
    }
}
