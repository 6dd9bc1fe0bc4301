/*
 * Declares the views and bound values of a goods card so that callers can reach them by name. It
 * holds ten final views set once in the constructor, a click listener, two product values and the
 * category goods. The subclass passes the views in its own binding order, fills the values through
 * setters and reads them when it redraws and when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ProductItemClickListener;

import com.sn.library.data.CategoryGoodsData;

/**
 * Base for the category goods item binding. It holds the item views and bound values, and the
 * subclass maps the views and runs the bindings.
 */
public abstract class ItemGoodSeeMoreVouchersViewBinding extends ViewDataBinding {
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
  public ProductItemClickListener mListener;

  /**
   * Supplies the card's name, prices, picture and group-buy and limit flags; when it is null the
   * texts are null and the group-buy and price unit views are hidden.
   */
  public CategoryGoodsData.Product mProduct;

  /**
   * Kept apart from mProduct. The card reads only its limit flag, and uses it to show limitView.
   */
  public CategoryGoodsData.Product mLimitedProduct;

  /**
   * Stored by the subclass setter only; the subclass's redraw never reads this field.
   */
  public CategoryGoodsData mCategoryGoods;

  public ItemGoodSeeMoreVouchersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView productImage, TextView secondaryPriceText, View dividerView,
      TextView salesText, TextView stockText, TextView primaryPriceText, View limitView,
      TextView nameText, TextView tagText) {
    // _localFieldCount is the number of observed fields the subclass tracks. The card passes 0.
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
   * Implementations store the listener that item clicks are forwarded to.
   */
  public abstract void setListener(ProductItemClickListener listener);
}
