/*
 * Describes what the image viewer opens: an Image or a Media, each paired with a
 * ClubPostImageViewerConfig. Each subclass writes its payload first and its config second. Its
 * CREATOR reads them back in that same order, so writer and reader must change together.
 */
package co.meldalix.android.ui.model.club.post.imageViewer

import android.os.Parcel
import android.os.Parcelable

sealed class ClubPostImageViewerTarget : Parcelable {

    abstract val config: ClubPostImageViewerConfig

    data class Image(
        val image: co.meldalix.android.ui.model.Image,
        override val config: ClubPostImageViewerConfig
    ) : ClubPostImageViewerTarget() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Image is written inline with no type tag, so reading relies on Image.CREATOR
            // consuming exactly these bytes before the config starts.
            image.writeToParcel(dest, flags)
            config.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image = Image(
                co.meldalix.android.ui.model.Image.CREATOR.createFromParcel(parcel),
                ClubPostImageViewerConfig.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    data class Media(
        val media: co.meldalix.android.ui.model.Media,
        override val config: ClubPostImageViewerConfig
    ) : ClubPostImageViewerTarget() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable stores the class name, so the reader must pass a class loader. On
            // read, the !! turns a null result into an exception.
            dest.writeParcelable(media, flags)
            config.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media =
                Media(
                    parcel.readParcelable(Media::class.java.classLoader)!!,
                    ClubPostImageViewerConfig.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}
