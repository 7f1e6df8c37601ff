/*
 * An entry in an option sheet, labelled by a string resource.
 */
package co.meldalix.android.ui.component.optionSheet.model

interface DlOptionBottomSheetItem {
    val titleStrRes: Int
}
