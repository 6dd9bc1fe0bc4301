/*
 * Declares the views of a category header item, a name text and an item text, plus the category
 * and click presenter the concrete subclass binds to them. The abstract setters are the only way
 * to change those variables, so the subclass can flag and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sn.library.data.CategoryGoodsData;

import app.ui.listener.CategoryClickListener;

/**
 * Base for a category list item. It holds the bound category, the click presenter and the item's
 * two text views.
 */
public abstract class ItemCategoryGoodsHeaderBinding extends ViewDataBinding {

    public CategoryGoodsData.Category mCategory;
    public CategoryClickListener mPresenter;
    public final TextView nameText;
    public final TextView itemText;

    public ItemCategoryGoodsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameText, TextView itemText) {
        // _localFieldCount is the number of LiveData fields the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.itemText = itemText;
    }

    public abstract void setCategory(CategoryGoodsData.Category category);

    public abstract void setPresenter(CategoryClickListener presenter);
}
