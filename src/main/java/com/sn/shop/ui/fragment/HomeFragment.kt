/*
 * Hosts the two main tabs in a ViewPager, with a TabLayout whose tabs use custom icon-and-title
 * views. The child fragments are created once in onCreate. onViewCreated builds a new pager
 * adapter over them for each new view, links the tabs to the pager and hides the soft keyboard.
 */
package com.sn.shop.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ViewIds
import app.binding.FragmentHomeBinding
import app.ui.adapter.FragmentsPagerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.sn.library.view.FlexibleViewPager
import com.sn.shop.R

class HomeFragment : MainBaseFragment() {
    /**
     * Indexed by tab position alongside tabTitles. Both arrays need at least as many entries as
     * the pager has pages, or the loop below goes out of bounds.
     */
    private val tabIcons = arrayOf(
        R.drawable.home_tab_selector,
        R.drawable.me_tab_selector
    )
    private val tabTitles = arrayOf<CharSequence>("首页", "我的")
    private lateinit var pagerAdapter: FragmentsPagerAdapter
    private lateinit var binding: FragmentHomeBinding

    /**
     * Filled in onCreate, so view recreation reuses the same two fragment instances. The adapter
     * uses childFragmentManager, which ties them to this fragment.
     */
    private val fragments = ArrayList<Fragment>()

    @SuppressLint("InflateParams")
    private fun setupViewPager() {
        pagerAdapter = FragmentsPagerAdapter(
            context, childFragmentManager,
            fragments, tabTitles
        )

        val viewPager = requireView().findViewById<FlexibleViewPager>(ViewIds.viewPager)
        viewPager.apply {
            adapter = pagerAdapter
        }

        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tab_layout)
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call.
        tabLayout.setupWithViewPager(requireView().findViewById<FlexibleViewPager>(ViewIds.viewPager))


        tabLayout.apply {
            for (i in 0 until tabCount) {
                val tabView =
                    LayoutInflater.from(this@HomeFragment.context).inflate(R.layout.home_tab_view, null)
                tabView.findViewById<TextView>(R.id.text).text = tabTitles[i]
                tabView.findViewById<ImageView>(R.id.icon).setImageResource(tabIcons[i])

                getTabAt(i)?.customView = tabView
            }
        }

        // activity!! throws if the fragment is not attached; here it runs from onViewCreated,
        // while the fragment is attached.
        KeyboardUtils.hideSoftInput(activity!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragments.add(CategoryGoodsFragment.createFragment())
        fragments.add(MeFragment.newInstance())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
