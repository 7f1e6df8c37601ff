/*
 * Typed KeyValueDao wrappers that store values as JSON, using the reified type to pick the Moshi
 * adapters.
 */
package co.meldalix.android.data.db.dao

import co.meldalix.android.data.db.model.KeyValueEntity
import co.meldalix.android.utils.serialize.VlumMoshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend inline fun <reified T> KeyValueDao.getValue(key: String): T? = get(key)?.let {
  VlumMoshi.fromJson(it.valueJson, T::class.java)
}

/**
 * Emits null while the row is absent, and otherwise the decoded value on each emission.
 */
inline fun <reified T> KeyValueDao.getFlowValue(key: String): Flow<T?> = getFlow(key).map {
  it?.let { entity -> VlumMoshi.fromJson(entity.valueJson, T::class.java) }
}

suspend inline fun <reified T : Any> KeyValueDao.set(key: String, value: T) {
  val json = VlumMoshi.moshi.adapter(T::class.java).toJson(value)
  val entity = KeyValueEntity(key = key, valueJson = json)
  set(entity)
}
