/*
 * Holds embed markup and its Size; buildHtml wraps that markup in a minimal page whose iframes
 * stretch to fill the body.
 */
package co.meldalix.android.ui.model.article

import android.util.Size

data class ArticleBlockDataVideo(
    val html: String,
    val size: Size
) {
    fun buildHtml(): String {

        // Removes every "allowfullscreen" substring from the markup before inserting it;
        // trimIndent strips the template's shared indentation, and the Size plays no part here.
        return """
            <html>
                <style>
                    iframe {
                        width: 100%;
                        height: 100%;
                    }
                </style>
                <body style="padding: 0px; margin: 0px;">
                    ${html.replace("allowfullscreen", "")}
                </body>
            </html>
        """.trimIndent()
    }
}
