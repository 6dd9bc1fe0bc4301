// Stand-in for the Fragment.navArgs() property delegate of navigation-fragment-ktx
// (androidx.navigation:navigation-fragment-ktx), which no registry serves.
package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import java.lang.reflect.InvocationTargetException

/**
 * Reads the fragment's arguments as [Args] on first use, through the static `fromBundle(Bundle)` the Args class
 * declares (a `@JvmStatic` companion function).
 */
inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy { argsFromBundle(Args::class.java, this) }

@PublishedApi
internal fun <Args : NavArgs> argsFromBundle(type: Class<Args>, fragment: Fragment): Args {
    val arguments = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    try {
        return type.cast(type.getMethod("fromBundle", Bundle::class.java).invoke(null, arguments))
    } catch (e: InvocationTargetException) {
        // What fromBundle throws (a missing or null argument) reaches the caller as is.
        throw e.targetException
    }
}
