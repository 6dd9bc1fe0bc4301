/*
 * Ignores the emitted value. Each change reloads the fragment's category through its view model,
 * and the reload is skipped while categoryId is null.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.CategoryAllFragment

class CategoryAllObserver<T>(private val fragment: CategoryAllFragment) : Observer<T> {

    override fun onChanged(data: T) {
        val id = fragment.categoryId
        if (id != null) {
            fragment.viewModel.loadCategory(id)
        }
    }

}
