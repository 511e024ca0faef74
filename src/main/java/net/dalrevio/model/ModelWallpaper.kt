package net.dalrevio.model

import android.os.Parcel
import android.os.Parcelable

/** One wallpaper; its id is the image file's URL. Parcelable so lists of it travel in intents. */
data class ModelWallpaper(
    val id: String,
    val category_name: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order must match createFromParcel: id, then category_name.
        dest.writeString(id)
        dest.writeString(category_name)
    }

    companion object CREATOR : Parcelable.Creator<ModelWallpaper> {
        override fun createFromParcel(source: Parcel) =
            ModelWallpaper(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ModelWallpaper>(size)
    }
}
