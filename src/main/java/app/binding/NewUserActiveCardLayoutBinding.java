/*
 * Base binding for a card of new-user data. It keeps the icon view that the subclass passes in and
 * a CategoryGoodsViewModel. The subclass reads that view model to build the card title and to
 * handle clicks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.login.CategoryGoodsViewModel;

/**
 * Base for card bindings. mViewModel is assigned by setCardViewModel and read both when binding
 * and on clicks.
 */
public abstract class NewUserActiveCardLayoutBinding extends ViewDataBinding {
    public final ImageView mIconImage;
    public CategoryGoodsViewModel mViewModel;

    public NewUserActiveCardLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.mIconImage = iconImage;
    }

    public abstract void setCardViewModel(CategoryGoodsViewModel cardViewModel);
}
