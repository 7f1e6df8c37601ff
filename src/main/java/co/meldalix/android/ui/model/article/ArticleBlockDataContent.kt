/*
 * Wraps embed HTML into a standalone page whose body has zero padding and margin; isFixedRatio
 * true adds a rule stretching every iframe to full size.
 */
package co.meldalix.android.ui.model.article

import android.util.Size

/**
 * buildHtml deletes every allowfullscreen substring from html before embedding it.
 */
data class ArticleBlockDataContent (
    val html: String,
    val size: Size?
) {
    // Only the part after the style content is trimmed.
    fun buildHtml(isFixedRatio: Boolean) = "\n            <html>\n                <style>\n                " +
            (if (isFixedRatio) "iframe {\n" +
                "    width: 100%;\n" +
                "    height: 100%;\n" +
                "}" else "") +
            """
                </style>
                <body style="padding: 0px; margin: 0px;">
                    ${html.replace("allowfullscreen", "")}
                </body>
            </html>
        """.trimIndent()
}
