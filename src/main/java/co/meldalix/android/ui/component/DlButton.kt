/*
 * Extends a Material button with a loading mode driven by isLoading, which can be set from XML,
 * from code or through data binding. Turning loading on saves the current text and icon settings
 * into savedState and swaps in a rotating icon with no text. Turning it off writes the saved
 * settings back. Each change also refreshes the drawable state, so a selector using state_loading
 * can restyle the button.
 */
package co.meldalix.android.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import co.meldalix.android.R
import com.google.android.material.button.MaterialButton

class DlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MaterialButton(context, attrs, defStyleAttr) {

    private val loadingIconDrawable: Drawable?

    data class DlButtonAttrs(val isLoading: Boolean)

    /**
     * The setter acts only on a real change, so setting true twice does not overwrite the saved
     * state with the loading UI's own values.
     */
    var isLoading = false
        set(value) {
            val prev = field
            field = value
            if (prev != value) {
                onLoadingStateChanged(value)
                refreshDrawableState()
            }
        }

    /**
     * The icon must be loaded before isLoading is assigned, because a true value from XML runs
     * showLoadingUi at once.
     */
    init {
        loadingIconDrawable =
            ContextCompat.getDrawable(context, R.drawable.ic_loading_rotating)
        val dlButtonAttrs = loadAttributes(attrs)
        isLoading = dlButtonAttrs.isLoading
    }

    companion object {
        private const val TAG = "Component.DlButton"
        private const val LOADING_ICON_SIZE_IN_DP = 24f
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one spare slot, so mergeDrawableStates has room to append state_loading.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isLoading) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_loading))
        }
        return drawableState
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        Log.d(TAG, "onLoadingStateChanged, isLoading: $isLoading")
        when (isLoading) {
            true -> {
                saveState()
                showLoadingUi()
            }

            false -> restoreState()
        }
    }

    data class DlButtonSavedState(
        val text: CharSequence?,
        val icon: Drawable?,
        val iconSize: Int,
        val iconPadding: Int,
        val iconTint: ColorStateList?,
        val iconTintMode: PorterDuff.Mode?,
        val iconGravity: Int,
    )

    /**
     * Holds the look from before loading. It is not cleared on restore, so each new loading period
     * overwrites it.
     */
    private var savedState: DlButtonSavedState? = null

    private fun saveState() {
        this.savedState = DlButtonSavedState(
            text = text,
            icon = icon,
            iconSize = iconSize,
            iconPadding = iconPadding,
            iconTint = iconTint,
            iconTintMode = iconTintMode,
            iconGravity = iconGravity,
        )
    }

    private fun restoreState() {
        // If nothing was ever saved, turning loading off leaves the button as it is.
        savedState?.let { state ->
            text = state.text
            icon = state.icon
            setIconSize(state.iconSize)
            iconPadding = state.iconPadding
            iconTint = state.iconTint
            iconTintMode = state.iconTintMode
            iconGravity = state.iconGravity
        }
    }

    private fun showLoadingUi() {
        text = ""
        icon = loadingIconDrawable
        iconSize = convertDpToPx(LOADING_ICON_SIZE_IN_DP).toInt()
        iconPadding = 0
        // A transparent tint in ADD mode adds zero to each pixel, so the loading drawable keeps
        // its own colors.
        iconTint = ContextCompat.getColorStateList(context, android.R.color.transparent)
        iconTintMode = PorterDuff.Mode.ADD
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

        // Starts the animation whether the drawable is the platform or the compat animated vector
        // type; other drawables stay static.
        when (val icon = icon) {
            is AnimatedVectorDrawable -> icon.start()
            is AnimatedVectorDrawableCompat -> icon.start()
        }
    }

    private fun loadAttributes(attrs: AttributeSet?): DlButtonAttrs {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Component_DlButton,
            0,
            0
        )
        return try {
            val isLoading =
                typedArray.getBoolean(R.styleable.Component_DlButton_isLoading, false)
            val dlButtonAttrs = DlButtonAttrs(isLoading)
            Log.d(TAG, "loadAttributes, attrs: $dlButtonAttrs")
            dlButtonAttrs
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading the attribute
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * For example, 24 dp at density 2.0 gives 48 px; the caller truncates the result with toInt.
     */
    private fun convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }
}
