package co.meldalix.android.utils.common.text

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * String.format for spanned text: the spans of the format and of CharSequence arguments given to a
 * plain %s stay in the result.
 */
object SpanFormatter {
    /**
     * Groups: an explicit index such as "2$", flags and width, and the conversion letter or %.
     */
    private val FORMAT_SPECIFIER = Regex("%(\\d+\\$)?([^a-zA-Z%]*)([a-zA-Z%])")

    fun format(format: CharSequence, vararg args: Any?): Spanned {
        val out = SpannableStringBuilder(format)
        var start = 0
        var nextArg = 0
        while (true) {
            val match = FORMAT_SPECIFIER.find(out, start) ?: break
            val (index, flags, type) = match.destructured
            val text: CharSequence = if (type == "%") "%" else {
                // An explicit index is 1-based: "%2$s" takes args[1]. Without one, arguments go in
                // order; too few arguments throws.
                val arg = args[index.dropLast(1).toIntOrNull()?.minus(1) ?: nextArg++]
                // Any flag, width or other conversion goes through String.format, which drops the
                // argument's spans.
                if (type == "s" && flags.isEmpty() && arg is CharSequence) arg else String.format("%$flags$type", arg)
            }
            out.replace(match.range.first, match.range.last + 1, text)
            // The search resumes after the inserted text, so a % inside an argument is never read
            // as a specifier.
            start = match.range.first + text.length
        }
        return out
    }
}
