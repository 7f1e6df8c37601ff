package androidx.databinding

/** The merged mapper that DataBindingUtil loads; the data-binding compiler would generate it. */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    /**
     * Registers the app module's mapper, so its layouts resolve to their binding classes.
     */
    init { addMapper(co.meldalix.android.DataBinderMapperImpl()) }
}
