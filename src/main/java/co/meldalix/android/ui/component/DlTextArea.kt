/*
 * Text input container that builds one AppCompatEditText in code and draws its state background on
 * the surrounding LinearLayoutCompat. XML attributes are first gathered into a TextAreaAttrs
 * snapshot, then used to set the container padding and build the edit text. The public state
 * (ENABLED, DISABLED, ERROR) and the edit text's focus feed updateState, which derives one of four
 * internal states; updateUi then swaps the background and the enabled flag to match. Most
 * accessors forward straight to the inner edit text. The top-level binding adapters expose state,
 * two-way text, hint and minLines to data binding.
 */
package co.meldalix.android.ui.component

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import co.meldalix.android.R

class DlTextArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "Component.DlTextArea"

        private const val DEFAULT_TEXT_SIZE_IN_SP = 16f
        private const val EDIT_TEXT_MIN_HEIGHT_IN_DP = 18f

        private const val DEFAULT_INNER_PADDING_START_IN_DP = 16f
        private const val DEFAULT_INNER_PADDING_TOP_IN_DP = 16f
        private const val DEFAULT_INNER_PADDING_END_IN_DP = 16f
        private const val DEFAULT_INNER_PADDING_BOTTOM_IN_DP = 16f
    }

    /**
     * Snapshot of the parsed XML attributes; padding values are in pixels, and null fields mean
     * the attribute was absent or out of range.
     */
    data class TextAreaAttrs(
        val state: TextAreaState,
        val text: CharSequence? = null,
        val textSizeInPixel: Float? = null,
        val hint: CharSequence? = null,
        val inputType: TextAreaInputType,
        val minLines: Int? = null,
        val maxLines: Int? = null,
        val innerPaddingTop: Int,
        val innerPaddingBottom: Int,
        val innerPaddingStart: Int,
        val innerPaddingEnd: Int,
        val defaultBackground: Drawable?,
        val activeBackground: Drawable?,
        val disabledBackground: Drawable?,
        val errorBackground: Drawable?
    )

    enum class TextAreaState {
        ENABLED, DISABLED, ERROR
    }

    enum class TextAreaInputType {
        SINGLE_LINE_TEXT, MULTI_LINE_TEXT, NUMBER_DECIMAL, PASSWORD
    }

    /**
     * Drawn state: DISABLED and ERROR follow the public state, while DEFAULT and ACTIVE depend on
     * whether the edit text has focus.
     */
    private enum class InternalTextAreaState {
        DEFAULT, ACTIVE, DISABLED, ERROR
    }

    // region colors
    private val textColor = context.getColor(R.color.vlum_component_text_area_text_color)
    private val hintTextColor = context.getColor(R.color.gray_600)
    private val alertColor = context.getColor(R.color.signal_light_red)
    // endregion

    // region ui attributes
    private var state = TextAreaState.ENABLED
    private var inputType = TextAreaInputType.SINGLE_LINE_TEXT
    /**
     * Requested line limits, kept apart from the edit text so they can be reapplied whenever the
     * input type switches back to MULTI_LINE_TEXT.
     */
    private var mMinLines: Int? = null
    private var mMaxLines: Int? = null
    // endregion

    // region states
    private var internalState = InternalTextAreaState.DEFAULT
    /**
     * Mirrors the inner edit text's focus; only its focus listener updates it.
     */
    private var hasFocus = false
    // endregion

    // region views
    private var editText: EditText
    // endregion

    // region backgrounds
    private val defaultBackground: Drawable?
    private val activeBackground: Drawable?
    private val disabledBackground: Drawable?
    private val errorBackground: Drawable?
    // endregion

    private var focusChangeListener: OnFocusChangeListener? = null

    /**
     * The order matters here: mMinLines and mMaxLines must be set before initEditText, because
     * setInputTypeInternal reads them for multi-line input. editText must also exist before
     * updateUi touches it.
     */
    init {
        val attrs = loadAttributes(attrs)
        initLayout(attrs)

        state = attrs.state
        inputType = attrs.inputType
        mMinLines = attrs.minLines
        mMaxLines = attrs.maxLines
        editText = initEditText(attrs)

        defaultBackground = attrs.defaultBackground
        activeBackground = attrs.activeBackground
        disabledBackground = attrs.disabledBackground
        errorBackground = attrs.errorBackground

        // With the default ENABLED state and no focus, the internal state stays DEFAULT. updateUi
        // is called unconditionally so that the first background and enabled flag are applied even
        // when nothing changed.
        updateState()
        updateUi()
    }

    /**
     * Returns true only when the internal state moved, so callers redraw only on a real change.
     */
    private fun updateState(): Boolean {
        val curState = internalState
        // The branches are checked in order, so DISABLED or ERROR in the public state override
        // focus. Example: state ENABLED, current DEFAULT, focus gained gives ACTIVE. Example:
        // setState(ENABLED) while the current state is ERROR and there is no focus gives DEFAULT.
        val nextState = when {
            state == TextAreaState.DISABLED -> InternalTextAreaState.DISABLED
            state == TextAreaState.ERROR -> InternalTextAreaState.ERROR
            curState == InternalTextAreaState.DEFAULT && hasFocus -> InternalTextAreaState.ACTIVE
            curState == InternalTextAreaState.ACTIVE && !hasFocus -> InternalTextAreaState.DEFAULT
            curState == InternalTextAreaState.DISABLED -> when {
                hasFocus -> InternalTextAreaState.ACTIVE
                else -> InternalTextAreaState.DEFAULT
            }
            curState == InternalTextAreaState.ERROR -> when {
                hasFocus -> InternalTextAreaState.ACTIVE
                else -> InternalTextAreaState.DEFAULT
            }
            else -> curState
        }
        Log.d(TAG, "updateState, curState: $curState, nextState: $nextState")
        val isStateChanged = curState != nextState
        if (isStateChanged) {
            internalState = nextState
        }
        return isStateChanged
    }

    private fun updateUi() {
        // A background may be null when neither the attribute nor the fallback drawable resolves,
        // which leaves the container without one.
        background = when (internalState) {
            InternalTextAreaState.DEFAULT -> defaultBackground
            InternalTextAreaState.ACTIVE -> activeBackground
            InternalTextAreaState.DISABLED -> disabledBackground
            InternalTextAreaState.ERROR -> errorBackground
        }

        // Only the DISABLED state blocks input; ERROR still lets the user type.
        editText.isEnabled = internalState != InternalTextAreaState.DISABLED
    }

    /**
     * Nothing is redrawn if the new public state maps to the same internal state, for example
     * ENABLED while already DEFAULT.
     */
    fun setState(state: TextAreaState) {
        this.state = state
        if (updateState()) {
            updateUi()
        }
    }

    /**
     * Returns an empty string rather than null when no hint is set.
     */
    fun getHint(): CharSequence = editText.hint ?: ""

    /**
     * The getter reports the edit text's real value, which is 1 for single-line types even after a
     * different value was stored here.
     */
    var minLines: Int
        get() = editText.minLines
        set(value) {
            // The value is stored even when the input type isn't multi-line, so a later switch to
            // MULTI_LINE_TEXT picks it up.
            mMinLines = value
            if (inputType == TextAreaInputType.MULTI_LINE_TEXT) editText.minLines = value
        }

    var maxLines: Int
        get() = editText.maxLines
        set(value) {
            mMaxLines = value
            if (inputType == TextAreaInputType.MULTI_LINE_TEXT) editText.maxLines = value
        }

    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    fun setHint(value: CharSequence) {
        editText.hint = value
    }

    fun getText(): Editable? = editText.text

    fun setText(text: CharSequence) = editText.setText(text)

    fun getInputType(): TextAreaInputType = inputType

    /**
     * Reapplies the line limits and input flags. Switching to a single-line type forces one line,
     * and switching back restores the stored limits.
     */
    fun setInputType(inputType: TextAreaInputType) {
        this.inputType = inputType
        setInputTypeInternal(editText, inputType)
    }

    fun getSelectionStart(): Int = editText.selectionStart

    fun getSelectionEnd(): Int = editText.selectionEnd

    fun setSelection(pos: Int) = editText.setSelection(pos)

    fun setSelection(start: Int, end: Int) = editText.setSelection(start, end)

    fun setInputFilter(inputFilter: List<InputFilter>) {
        // Replaces the edit text's whole filter array instead of adding to it.
        editText.filters = inputFilter.toTypedArray()
    }

    /**
     * Fires after each text change; the returned watcher is the handle for removing the callback
     * again.
     */
    fun addTextChangedListener(afterTextChanged: (Editable?) -> Unit): TextWatcher {
        return editText.addTextChangedListener(afterTextChanged = afterTextChanged)
    }

    fun setOnEditorActionListener(onEditorAction: (textView: TextView, actionId: Int, event: KeyEvent?) -> Boolean) {
        editText.setOnEditorActionListener { tv, id, e -> onEditorAction(tv, id, e) }
    }

    /**
     * Not registered on the container itself. The listener is stored and invoked from the edit
     * text's focus listener, with this DlTextArea passed as the view.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        this.focusChangeListener = l
    }

    /**
     * Matches are found before the old spans are removed. Example: text "Cat cat" with the target
     * "cat" gives the ranges 0..2 and 4..6, which become the spans [0,3) and [4,7).
     */
    fun highlight(targetWordList: List<String>) {
        editText.text?.let { editable ->
            val matchResultList = matchWords(editable.toString(), targetWordList)
            clearHighlight(editable)
            setHighlight(editable, matchResultList)
        }
    }

    private fun matchWords(text: String, targetWordList: List<String>): List<MatchResult> =
        mutableListOf<MatchResult>().apply {
            // LITERAL makes regex characters in a target word match as plain text, and IGNORE_CASE
            // lets "CAT" match "cat". Matches from different words may overlap, and each gets its
            // own span.
            for (targetWord in targetWordList) {
                addAll(
                    Regex(
                        targetWord,
                        setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL)
                    ).findAll(text).toList()
                )
            }
        }

    private fun setHighlight(editable: Editable, matchResult: List<MatchResult>) {
        // Empty text can hold no span, so nothing is colored.
        if (editable.isEmpty()) return
        matchResult.forEach { matchedResult ->
            editable.setSpan(
                ForegroundColorSpan(alertColor),
                matchedResult.range.first,
                matchedResult.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun clearHighlight(editable: Editable) {
        // Removes every ForegroundColorSpan in the text, including any that were not set by
        // highlight.
        val spans = editable.getSpans(0, editable.length, ForegroundColorSpan::class.java)
        spans.forEach { span ->
            editable.removeSpan(span)
        }
    }

    private fun loadAttributes(attrs: AttributeSet?): TextAreaAttrs {
        val typeArr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Component_DlTextArea,
            0,
            0
        )
        try {
            // A size of 0 or less, or no attribute at all, becomes null, and initEditText then
            // falls back to 16sp.
            val textSizeInPixel = typeArr.getDimension(
                R.styleable.Component_DlTextArea_textSize,
                -1f
            ).let {
                if (it > 0) it else null
            }
            // A drawable set in XML wins; otherwise the component's default resource for that
            // state is used.
            val defaultBackground = typeArr.getDrawable(
                R.styleable.Component_DlTextArea_defaultBackground
            ) ?: ContextCompat.getDrawable(context, R.drawable.bg_vlum_component_text_area_default)
            val activeBackground = typeArr.getDrawable(
                R.styleable.Component_DlTextArea_activeBackground
            ) ?: ContextCompat.getDrawable(context, R.drawable.bg_vlum_component_text_area_active)
            val disabledBackground = typeArr.getDrawable(
                R.styleable.Component_DlTextArea_disabledBackground
            ) ?: ContextCompat.getDrawable(
                context,
                R.drawable.bg_vlum_component_text_area_disabled
            )
            val errorBackground = typeArr.getDrawable(
                R.styleable.Component_DlTextArea_errorBackground
            ) ?: ContextCompat.getDrawable(
                context,
                R.drawable.bg_vlum_component_text_area_error
            )
            // The XML int maps 1 to DISABLED and 2 to ERROR; 0, the default when the attribute is
            // absent, and any other value map to ENABLED.
            val state = when (
                typeArr.getInt(
                    R.styleable.Component_DlTextArea_state,
                    0
                )
            ) {
                1 -> {
                    TextAreaState.DISABLED
                }

                2 -> {
                    TextAreaState.ERROR
                }

                else -> {
                    TextAreaState.ENABLED
                }
            }
            val text = typeArr.getText(
                R.styleable.Component_DlTextArea_text
            )
            val hint = typeArr.getText(
                R.styleable.Component_DlTextArea_hint
            )
            // The default is 1, so an area without this attribute is multi-line; unknown values
            // are also treated as multi-line.
            val inputType = when (typeArr.getInt(R.styleable.Component_DlTextArea_inputType, 1)) {
                0 -> TextAreaInputType.SINGLE_LINE_TEXT
                2 -> TextAreaInputType.NUMBER_DECIMAL
                3 -> TextAreaInputType.PASSWORD
                else -> TextAreaInputType.MULTI_LINE_TEXT
            }
            // -1 marks the attribute as absent; 0 is kept as given.
            val minLines = typeArr.getInt(R.styleable.Component_DlTextArea_minLines, -1).let {
                if (it > -1) it else null
            }
            val maxLines = typeArr.getInt(R.styleable.Component_DlTextArea_maxLines, -1).let {
                if (it > -1) it else null
            }
            // The 16dp defaults are converted to pixels and truncated by toInt. For example, at
            // density 2.625 this gives 42px, and at density 1.5 it gives 24px.
            val innerPaddingTop = typeArr.getDimension(
                R.styleable.Component_DlTextArea_innerPaddingTop,
                convertDpToPx(DEFAULT_INNER_PADDING_TOP_IN_DP)
            ).toInt()
            val innerPaddingBottom = typeArr.getDimension(
                R.styleable.Component_DlTextArea_innerPaddingBottom,
                convertDpToPx(DEFAULT_INNER_PADDING_BOTTOM_IN_DP)
            ).toInt()
            val innerPaddingStart = typeArr.getDimension(
                R.styleable.Component_DlTextArea_innerPaddingStart,
                convertDpToPx(DEFAULT_INNER_PADDING_START_IN_DP)
            ).toInt()
            val innerPaddingEnd = typeArr.getDimension(
                R.styleable.Component_DlTextArea_innerPaddingEnd,
                convertDpToPx(DEFAULT_INNER_PADDING_END_IN_DP)
            ).toInt()

            // The array is recycled in finally after the return value has been built, including
            // when a read throws.
            return TextAreaAttrs(
                state = state,
                text = text,
                textSizeInPixel = textSizeInPixel,
                hint = hint,
                inputType = inputType,
                minLines = minLines,
                maxLines = maxLines,
                innerPaddingTop = innerPaddingTop,
                innerPaddingBottom = innerPaddingBottom,
                innerPaddingStart = innerPaddingStart,
                innerPaddingEnd = innerPaddingEnd,
                defaultBackground = defaultBackground,
                activeBackground = activeBackground,
                disabledBackground = disabledBackground,
                errorBackground = errorBackground
            ).also {
                Log.d(TAG, "loadAttributes, attrs: $it")
            }
        } finally {
            typeArr.recycle()
        }
    }

    private fun initLayout(attrs: TextAreaAttrs) {
        orientation = VERTICAL
        setPadding(attrs.innerPaddingStart, 0, attrs.innerPaddingEnd, 0)
    }

    private fun initEditText(attrs: TextAreaAttrs): EditText {
        // The ContextThemeWrapper applies the component's text area style to the edit text being
        // created.
        return AppCompatEditText(
            ContextThemeWrapper(
                context,
                R.style.VlumComponentTextArea
            )
        ).apply {
            // A generated id gives the edit text an identity for the framework's view state save
            // and restore.
            id = generateViewId()
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            minHeight = convertDpToPx(EDIT_TEXT_MIN_HEIGHT_IN_DP).toInt()
            setPadding(0, attrs.innerPaddingTop, 0, attrs.innerPaddingBottom)

            // These limits are then overridden by setInputTypeInternal: single-line types force 1,
            // and multi-line reapplies the stored values.
            attrs.minLines?.let(::setMinLines)
            attrs.maxLines?.let(::setMaxLines)
            setInputTypeInternal(this, attrs.inputType)
            attrs.text?.let(::setText)
            // setTextSize returns Unit, which is not null, so the 16sp fallback runs only when no
            // pixel size was parsed.
            attrs.textSizeInPixel?.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            } ?: setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_IN_SP)
            setTextColor(textColor)
            attrs.hint?.let(::setHint)
            setHintTextColor(hintTextColor)
            // Removing the edit text's own background lets the container's state background show
            // through.
            background = null
            gravity = Gravity.START or Gravity.TOP
            isVerticalScrollBarEnabled = true
            isScrollbarFadingEnabled = false

            // EditText has no addView, so this call resolves to the container and makes the edit
            // text its only child.
            addView(this)

            // Needed because inside apply, an unqualified hasFocus would refer to the edit text
            // rather than the container's field.
            val view = this@DlTextArea
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                view.hasFocus = hasFocus
                if (view.updateState()) {
                    view.updateUi()
                }
                // The outside listener is called after the state and background have been updated,
                // so it sees the current look.
                focusChangeListener?.onFocusChange(view, hasFocus)
            }
        }
    }

    /**
     * Single-line types capture the caret before changing the input type and set it again
     * afterwards; the multi-line branch does not.
     */
    private fun setInputTypeInternal(editText: EditText, inputType: TextAreaInputType) {
        when (inputType) {
            TextAreaInputType.SINGLE_LINE_TEXT -> {
                val selectionStart = editText.selectionStart
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.minLines = 1
                editText.maxLines = 1
                editText.setSelection(selectionStart)
            }

            TextAreaInputType.MULTI_LINE_TEXT -> {
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.minLines = mMinLines ?: 1
                // Without a stored maximum, the area can grow without a line limit.
                editText.maxLines = mMaxLines ?: Int.MAX_VALUE
            }

            TextAreaInputType.NUMBER_DECIMAL -> {
                val selectionEnd = editText.selectionEnd
                editText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                editText.minLines = 1
                editText.maxLines = 1
                editText.setSelection(selectionEnd)
            }

            TextAreaInputType.PASSWORD -> {
                val selectionStart = editText.selectionStart
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Setting a password input type makes TextView switch to a monospace typeface, so
                // the default typeface is restored here.
                editText.typeface = Typeface.DEFAULT
                editText.minLines = 1
                editText.maxLines = 1
                editText.setSelection(selectionStart)
            }
        }
    }

    /**
     * Multiplies by the display density, so for example 18dp becomes 54px at density 3.
     */
    private fun convertDpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * Lets layouts bind the public state; it goes through setState, which redraws only on a real
 * change.
 */
@BindingAdapter("state")
fun DlTextArea.setStateBinding(state: DlTextArea.TextAreaState) {
    this.setState(state)
}

/**
 * Change event for the two-way "text" binding; each text change tells data binding to read the
 * value again through getTextBinding.
 */
@BindingAdapter("textAttrChanged")
fun DlTextArea.setListener(listener: InverseBindingListener) {
    this.addTextChangedListener {
        listener.onChange()
    }
}


@BindingAdapter("text")
fun DlTextArea.setTextBinding(text: String) {
    // When the bound value already equals the content, setText is skipped. That way a value echoed
    // back by two-way binding does not start another round of text-change callbacks.
    if (this.getText()?.toString() != text) {
        this.setText(text)
    }
}

@InverseBindingAdapter(attribute = "text")
fun DlTextArea.getTextBinding(): String {
    // Null content is reported to the binding as an empty string.
    return this.getText()?.toString() ?: ""
}

@BindingAdapter("hint")
fun DlTextArea.setHintBinding(text: String) {
    this.setHint(text)
}

@BindingAdapter("minLines")
fun DlTextArea.setMinLinesBinding(minLines: Int) {
    // Goes through the minLines property, so it only reaches the edit text while the input type is
    // MULTI_LINE_TEXT.
    this.minLines = minLines
}
