/*
 * Restores the float dialog's required FloatData list from a navigation Bundle, rejecting an entry
 * that is missing or null.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sn.library.data.FloatData

@Suppress("unused")
data class FloatDialogFragmentArgs(val list: Array<FloatData>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloatDialogFragmentArgs {
            // The class loader is set first so the FloatData parcelables can be recreated when the
            // array is read.
            bundle.classLoader = FloatDialogFragmentArgs::class.java.classLoader
            val list : Array<FloatData>?
            if (bundle.containsKey("list")) {
                // Elements come back as Parcelable and are cast one by one; an element that is not
                // FloatData throws ClassCastException.
                list = bundle.getParcelableArray("list")?.map { it as FloatData }?.toTypedArray()
                if (list == null) {
                    throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            return FloatDialogFragmentArgs(list)
        }
    }
}
