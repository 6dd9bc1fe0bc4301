/*
 * Finds the text of the latest toast by walking its view tree and taking the first TextView met.
 */
package app.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast: utilcode's ToastUtils shows it in a view of its own, not through makeText. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

/**
 * Depth-first with children in index order, so a nested group's texts come before those of later
 * siblings; other views add nothing.
 */
private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
