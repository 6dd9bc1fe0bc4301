/*
 * Declares the views and bound values of a product card: ten final views set once in the
 * constructor, a ProductClickListener and one product. The subclass passes the views in its own
 * binding order, stores values through the two abstract setters and reads them when it redraws and
 * when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ProductClickListener;

import com.sn.library.data.CategoryGoodsData;

/**
 * Base for the product item binding. It has the same views as ItemGoodSeeMoreVouchersViewBinding but takes a
 * ProductClickListener and exposes setProduct.
 */
public abstract class ItemGoodVouchersViewBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView productImage;

  public final TextView secondaryPriceText;

  public final View dividerView;

  public final TextView salesText;

  public final TextView stockText;

  public final TextView primaryPriceText;

  public final View limitView;

  public final TextView nameText;

  public final TextView tagText;

  /**
   * Read by the subclass when a click arrives, so a null here makes clicks do nothing.
   */
  public ProductClickListener mListener;

  /**
   * Source of the card's texts, picture and flags; when it is null the texts are null and the
   * group-buy and limit views are hidden.
   */
  public CategoryGoodsData.Product mProduct;

  public ItemGoodVouchersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView productImage, TextView secondaryPriceText, View dividerView,
      TextView salesText, TextView stockText, TextView primaryPriceText, View limitView,
      TextView nameText, TextView tagText) {
    // _localFieldCount is the number of observed fields. ItemGoodVouchersViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.productImage = productImage;
    this.secondaryPriceText = secondaryPriceText;
    this.dividerView = dividerView;
    this.salesText = salesText;
    this.stockText = stockText;
    this.primaryPriceText = primaryPriceText;
    this.limitView = limitView;
    this.nameText = nameText;
    this.tagText = tagText;
  }

  /**
   * The subclass stores the listener and marks it dirty, though only clicks read it.
   */
  public abstract void setListener(ProductClickListener listener);

  /**
   * ItemGoodVouchersViewBindingImpl's version marks the product dirty and requests a rebind.
   */
  public abstract void setProduct(CategoryGoodsData.Product product);
}
