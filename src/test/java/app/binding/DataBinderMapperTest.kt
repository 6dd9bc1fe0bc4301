/*
 * Checks that DataBindingUtil.bind resolves a binding from a view's root tag and returns the
 * existing binding on a later call, both for a plainly inflated row and for an included toolbar.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sn.shop.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun bindFindsTheLayoutsBindingFromItsRootTag() {
        // A row inflated plainly, as the section adapter's holder does, gets its binding on bind.
        val header = inflater.inflate(R.layout.item_category_goods_header, null)
        val binding = DataBindingUtil.bind<ViewDataBinding>(header)
        assertTrue(binding is ItemCategoryGoodsHeaderBindingImpl)
        // A second bind on the same view must return the same object, not a new binding.
        assertSame(binding, DataBindingUtil.bind<ViewDataBinding>(header))

        // An included layout is bound once, by the layout that includes it.
        val login = DataBindingUtil.inflate<FragmentLoginBindingImpl>(inflater, R.layout.fragment_login, null, false)
        val toolbar = login.root.findViewById<View>(R.id.toolbar)
        // mboundView7 is the toolbar's binding made while fragment_login was inflated, and binding
        // the toolbar view again must return that object.
        assertTrue(login.mboundView7 is LayoutToolbarWithBackBindingImpl)
        assertSame(login.mboundView7, DataBindingUtil.bind<ViewDataBinding>(toolbar))
    }
}
