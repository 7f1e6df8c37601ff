/*
 * Carries one viewer setting, whether screen capture is enabled, across a Parcel as a single int.
 */
package co.meldalix.android.ui.model.club.post.imageViewer

import android.os.Parcel
import android.os.Parcelable

data class ClubPostImageViewerConfig(
    val isScreenCaptureEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0, while createFromParcel treats any nonzero int as true, so both sides
        // must keep this one-int layout.
        dest.writeInt(if (isScreenCaptureEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ClubPostImageViewerConfig> {

        override fun createFromParcel(parcel: Parcel): ClubPostImageViewerConfig =
            ClubPostImageViewerConfig(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ClubPostImageViewerConfig?> =
            arrayOfNulls(size)
    }
}
