/*
 * Shows one club-post image full screen and connects the image view, the view model and
 * navigation. The navigation argument is read in onCreate, and the view model factory uses it, so
 * the view model is first touched only after that. Once the view exists, the fragment starts
 * collectors for the view model's one-shot events, messages and screen-capture flag. It then
 * registers the load-state listener and starts loading the image. Each load-state change flows
 * back into the view model, and the view model's events drive download, quit and snackbars here.
 */
package co.meldalix.android.ui.club.post.imageViewer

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
import co.meldalix.android.databinding.FragmentClubPostImageViewerBinding
import co.meldalix.android.ui.VlumActivity
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerTarget
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerUiStateEvent
import co.meldalix.android.utils.VlumFile
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.bigImageView.DlBigImageViewStateListener
import co.meldalix.android.utils.common.media.bigImageView.model.DlBigImageViewLoadState
import kotlinx.coroutines.flow.collectLatest

class ClubPostImageViewerFragment : Fragment() {

    companion object {
        private const val TAG = "ClubPostImageViewer"
    }

    private val args: ClubPostImageViewerFragmentArgs by navArgs()
    /**
     * Set from the navigation arguments in onCreate; reading it earlier, including through vm,
     * throws because it is lateinit.
     */
    private lateinit var target: ClubPostImageViewerTarget

    private var _binding: FragmentClubPostImageViewerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    internal val binding get() = _binding!!
    /**
     * Created lazily on first access, passing the application and the current target to the
     * factory.
     */
    internal val vm: ClubPostImageViewerViewModel by viewModels {
        ClubPostImageViewerViewModel.Factory(
            requireActivity().application,
            this.target
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.target = args.target
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentClubPostImageViewerBinding.inflate(inflater).also {
            // Uses the view's lifecycle so that bound LiveData or flows stop updating the layout
            // once the view is destroyed, even if the fragment remains.
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
        // The listener is registered before loadImage so that load-state changes from the very
        // start of loading reach the view model.
        initBigImageView()
        loadImage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released before the binding is cleared, because the binding getter throws once _binding
        // is null.
        binding.imageView.release()
        _binding = null
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // All three collectors run only while the view is at least STARTED; they are cancelled
            // below that state and relaunched when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiStateEvent.collect {
                        // A null value means no pending event. Each event is marked handled before
                        // it is acted on.
                        if (it != null) {
                            vm.setUiStateEventHandled()
                            when (it) {
                                is ClubPostImageViewerUiStateEvent.DownloadImage -> {
                                    internalDownloadImage(it.uri)
                                }

                                is ClubPostImageViewerUiStateEvent.Quit -> {
                                    internalQuit()
                                }
                            }
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect {
                        if (it != null) {
                            vm.setMessageEventHandled()
                            if (it is DefaultUiStateMessageEvent.Info) {
                                DlDefaultTextSnackBar.make(binding.root, it.message).show()
                            } else if (it is DefaultUiStateMessageEvent.Error) {
                                DlErrorSnackBar.make(binding.root, it.message).show()
                            }
                        }
                    }
                }
                dlLaunch {
                    // collectLatest keeps only the newest flag. Hosts that are not VlumActivity
                    // ignore it.
                    vm.isScreenCaptureEnabled.collectLatest {
                        when (val act = activity) {
                            is VlumActivity -> {
                                if (it) {
                                    act.enableScreenCapture()
                                } else {
                                    act.disableScreenCapture()
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    internal fun internalQuit() {
        // popBackStack returns false when there is nothing to pop, for example when this screen is
        // the only destination; the hosting activity is then finished instead.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    internal fun internalDownloadImage(uri: Uri) {
        // Does nothing when the fragment is no longer attached to a context.
        val context = this.context ?: return
        VlumFile.downloadFile(context, uri)
    }

    private fun initBigImageView() {
        binding.imageView.setListener(object : DlBigImageViewStateListener {
            override fun onLoadStateChanged(loadState: DlBigImageViewLoadState) {
                // Every state change reported by the image view is forwarded as is; the fragment
                // keeps no copy.
                vm.setImageViewLoadState(loadState)
            }
        })
    }

    private fun loadImage() {
        try {
            // Copying the lateinit var into a local val allows the smart cast in each branch.
            when (val target = this.target) {
                is ClubPostImageViewerTarget.Image -> {
                    binding.imageView.loadImage(
                        uri = Uri.parse(target.image.url),
                        size = target.image.size,
                    )
                }

                is ClubPostImageViewerTarget.Media -> {
                    binding.imageView.loadImage(
                        uri = Uri.parse(target.media.url),
                        size = target.media.size,
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure in parsing or loading is logged and reported instead of crashing, and
            // the image view is left without an image.
            DlLog.e(TAG, "loadImage failed", e)
            DlSentry.capture(e)
        }
    }
}
