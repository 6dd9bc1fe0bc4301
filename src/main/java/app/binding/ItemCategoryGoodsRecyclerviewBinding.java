/*
 * Gives list code typed access to the twelve views of a goods item through public final fields,
 * set once from the subclass's mapped slots. The abstract setters are where the subclass flags and
 * schedules each rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ProductClickListener;

import com.sn.library.data.CategoryGoodsData;

/**
 * Views of one goods list item plus the product and click handler bound to them. The view fields
 * are fixed at construction. The two variables change only through the setters, which also
 * schedule a rebind.
 */
public abstract class ItemCategoryGoodsRecyclerviewBinding extends ViewDataBinding {
  /**
   * Read on every rebind and again at click time, so a null product clears the texts and is still
   * passed to the handler.
   */
  public CategoryGoodsData.Product mProduct;

  /**
   * Read only when the root is clicked, never while binding, so changing it needs no view update.
   */
  public ProductClickListener mHandler;

  public final TextView primaryPrice;

  public final TextView unitPrice;

  /**
   * Declared as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  public final View vipPrice;

  public final TextView vipPriceLabel;

  public final TextView groupTag;

  /**
   * contentLayout and priceUnit come from ids alone, and no binding step writes to them.
   */
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView productImage;

  public final TextView limitTag;

  public final TextView goodsName;

  /**
   * A plain View shown and hidden together with limitTag.
   */
  public final View limitDivider;

  public final TextView priceUnit;

  public ItemCategoryGoodsRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryPrice, TextView unitPrice, View vipPrice, TextView vipPriceLabel,
      TextView groupTag, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      ImageView productImage, TextView limitTag, TextView goodsName, View limitDivider,
      TextView priceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryPrice = primaryPrice;
    this.unitPrice = unitPrice;
    this.vipPrice = vipPrice;
    this.vipPriceLabel = vipPriceLabel;
    this.groupTag = groupTag;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.limitTag = limitTag;
    this.goodsName = goodsName;
    this.limitDivider = limitDivider;
    this.priceUnit = priceUnit;
  }

  public abstract void setHandler(ProductClickListener handler);

  public abstract void setProduct(CategoryGoodsData.Product product);
}
