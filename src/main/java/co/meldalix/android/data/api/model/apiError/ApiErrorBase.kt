package co.meldalix.android.data.api.model.apiError

/**
 * An API error body {name, desc}; apiErrorName is null for a name the app doesn't know.
 */
abstract class ApiErrorBase(
    open val name: String,
    open val desc: String?,
) {
    /**
     * Scans every value; an unknown name gives null instead of throwing.
     */
    val apiErrorName: ApiErrorName?
        get() = ApiErrorName.values().firstOrNull { it.id == name }
}
