/*
 * Immutable holder for one base URL string.
 */
package co.meldalix.android.data.api.model

data class RetrofitServiceConfig(
    val baseUrl: String
)
