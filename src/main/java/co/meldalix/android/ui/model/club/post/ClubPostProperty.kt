/*
 * Carries either a post field's value or Masked, whose Nothing type lets one object stand for any
 * T because T is declared out.
 */
package co.meldalix.android.ui.model.club.post

sealed class ClubPostProperty<out T> {
    data class Property<T>(val value: T) : ClubPostProperty<T>()
    object Masked : ClubPostProperty<Nothing>()
}
