/*
 * A Parcelable pair of an optional id and url, so it can be placed in Android Intents or Bundles.
 */
package com.sn.library.data

import android.os.Parcel
import android.os.Parcelable

data class FloatData(
    val id : Int?,
    val url: String?
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. readValue gives back null for
     * a null id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a null id, which writeInt could not.
        parcel.writeValue(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloatData> {
        override fun createFromParcel(parcel: Parcel): FloatData {
            return FloatData(parcel)
        }

        override fun newArray(size: Int): Array<FloatData?> {
            return arrayOfNulls(size)
        }
    }
}
