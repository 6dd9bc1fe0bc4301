package app.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import b.n.a.J

// 1: only the current fragment is resumed
class FragmentsPagerAdapter(private val context: Context?, fm: FragmentManager, private val fragments: List<Fragment>, private val titles: Array<CharSequence>)
    : J(fm, 1) {
    /**
     * Page count comes from fragments. Titles needs at least as many entries, or a title lookup
     * throws.
     */
    override fun a() = fragments.size

    override fun c(position: Int) = fragments[position]

    override fun a(position: Int) = titles[position]
}
