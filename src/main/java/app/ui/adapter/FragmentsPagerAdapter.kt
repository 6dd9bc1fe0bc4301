/*
 * Serves a fixed list of fragments and titles to a ViewPager, with only the current page resumed.
 * A title is read at the same index as its fragment, so the titles array needs at least as many
 * entries as the list.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// only the current fragment is resumed
class FragmentsPagerAdapter(private val context: Context?, fm: FragmentManager, private val fragments: List<Fragment>, private val titles: Array<CharSequence>)
    : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]
}
