/*
 * Describes who may use an AR model: anyone, or only one club's members or subscribers.
 */
package co.meldalix.android.ui.model.camera

sealed class ArModelPermission {
    object Public : ArModelPermission()
    data class MemberOnly(val clubId: String) : ArModelPermission()
    data class SubscriberOnly(val clubId: String) : ArModelPermission()
}
