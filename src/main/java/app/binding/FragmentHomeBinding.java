/*
 * Abstract holder for the home layout's tab strip and pager. Each is assigned once in the
 * constructor, while ViewDataBinding keeps the binding component, root view and local field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sn.library.view.FlexibleViewPager;

/**
 * Tab strip and pager views; this binding declares no view model variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final FlexibleViewPager viewPager;

    /**
     * FragmentHomeBindingImpl passes 2 as localFieldCount, one slot for each LiveData it watches.
     */
    public FragmentHomeBinding(Object bindingComponent, View view, int localFieldCount, TabLayout tabLayout, FlexibleViewPager flexibleViewPager) {
        super(bindingComponent, view, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = flexibleViewPager;
    }
}
