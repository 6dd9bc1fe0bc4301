/*
 * Binds one goods list item: each binding pass copies the product's name, prices, picture URL and
 * three flags into locals, then writes text, visibility and the image through library adapters and
 * ImageLoader. Setters and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, does view work only for a product change or
 * full refresh, and attaches the root click listener only on a full refresh. Clicks come back
 * through onClick, which reads the current product and handler fields, so the handler takes effect
 * without a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.click.BindingClickListener;
import app.ui.helper.ImageLoader;
import app.ui.listener.ProductClickListener;

import com.sn.library.data.CategoryGoodsData;
import com.sn.shop.R;

public class ItemCategoryGoodsRecyclerviewBindingImpl extends ItemCategoryGoodsRecyclerviewBinding implements BindingClickListener.ClickHandler {
  /**
   * No included layouts, so mapBindings fills the slots from tags and the id table only.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no binding expressions land at slots 10 and 11 of the twelve-slot
   * array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_category_goods_content_layout, 10);
    sViewsWithIds.put(R.id.price_unit, 11);
  }

  /**
   * Starts with all bits set, and the constructor then replaces it through invalidateAll. Bits:
   * 0x1 product, 0x2 handler, 0x10 full refresh.
   */
  public long mDirtyFlags = -1L;

  /**
   * A single listener instance, created in the constructor so a full refresh can attach it to
   * rootLayout.
   */
  public final View.OnClickListener mCallback;

  public ItemCategoryGoodsRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 12 must cover every tagged view plus the two id-only slots 10 and 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[0] is the root. Each cast must match the view type at that slot in the layout.
   */
  public ItemCategoryGoodsRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero LiveData fields are observed, which is why onFieldChange always reports no change.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (View) bindings[3]
        , (TextView) bindings[11]
        );
    // These tags only served mapBindings in locating the views, so they are cleared once mapped.
    this.primaryPrice.setTag(null);
    this.unitPrice.setTag(null);
    this.vipPrice.setTag(null);
    this.vipPriceLabel.setTag(null);
    this.groupTag.setTag(null);
    this.rootLayout.setTag(null);
    this.productImage.setTag(null);
    this.limitTag.setTag(null);
    this.goodsName.setTag(null);
    this.limitDivider.setTag(null);
    // Stores this binding on the root so it can be looked up from the view.
    setRootTag(root);
    mCallback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, so only the full-refresh bit remains. It is the only bit that
        // installs the click listener.
        mDirtyFlags = 0x10L;
    }
    // requestRebind schedules executeBindings rather than running it, so several setter calls
    // before the pass are handled in one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags count, since it contains no other binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setProduct(CategoryGoodsData.Product Product) {
    // Flags 0x1, which the 0x11 mask in executeBindings catches, so any product change rebinds the
    // whole item.
    this.mProduct = Product;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setHandler(ProductClickListener Handler) {
    // Sets bit 0x2, which no binding step tests, because the handler is read only when a click
    // arrives.
    this.mHandler = Handler;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter racing with this pass sets new bits that trigger
    // the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Copied once so the pass binds one consistent product even if a setter runs meanwhile.
    CategoryGoodsData.Product product = mProduct;
    ProductClickListener handler = mHandler;
    java.lang.String productPrimaryPrice = null;
    java.lang.String productName = null;
    boolean productIsGroupBuy = false;
    java.lang.String[] productMainPicUrl = null;
    java.lang.String productImageUrl = null;
    boolean productNeedShowSecondaryPrice = false;
    java.lang.String productSecondaryPrice = null;
    boolean productIsLimit = false;
    int limitVisibility = 0;
    int groupBuyVisibility = 0;
    int secondaryPriceVisibility = 0;

    // 0x11 means a product change or a full refresh, so handler-only changes skip all view work.
    if ((dirtyFlags & 0x11L) != 0) {
            // With a null product every local keeps its default: null strings, false flags and a
            // null picture array.
            if (product != null) {
                // read product.name
                productName = product.getName();
                // read product.isGroupBuy
                productIsGroupBuy = product.isGroupBuy();
                // read product.mainPicUrl
                productMainPicUrl = product.getMainPicUrl();
                // read product.needShowSecondaryPrice
                productNeedShowSecondaryPrice = product.needShowSecondaryPrice();
                // read product.secondaryPrice
                productSecondaryPrice = product.getSecondaryPrice();
                // read product.isLimit
                productIsLimit = product.isLimit();
                // read product.primaryPrice
                productPrimaryPrice = product.getPrimaryPrice();
            }
        // Records which branch each flag took in bits 0x20 to 0x400 of the local copy only; they
        // are never written back to mDirtyFlags. Example: isGroupBuy true adds 0x400, false adds
        // 0x200.
        if((dirtyFlags & 0x11L) != 0) {
            if(productIsGroupBuy) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(productNeedShowSecondaryPrice) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(productIsLimit) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

            // A null product leaves every flag false, so the group tag, limit tag and secondary
            // prices are hidden.
            groupBuyVisibility = ((productIsGroupBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            secondaryPriceVisibility = ((productNeedShowSecondaryPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: isLimit true makes limitTag and limitDivider VISIBLE; false or a null
            // product makes both GONE.
            limitVisibility = ((productIsLimit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Only the first picture is shown. A null array leaves the URL null for the loader.
            if (productMainPicUrl != null) {
                // read product.mainPicUrl[0]
                productImageUrl = getFromArray(productMainPicUrl, 0);
            }
    }
    if ((dirtyFlags & 0x11L) != 0) {
            // Every write in this block repeats for any product change, including the image load,
            // which receives a null URL when there is no picture.
            TextViewBindingAdapter.setText(this.primaryPrice, productPrimaryPrice);
            TextViewBindingAdapter.setText(this.unitPrice, productSecondaryPrice);
            this.unitPrice.setVisibility(secondaryPriceVisibility);
            // One flag drives the unit price, the VIP price and its label together.
            this.vipPrice.setVisibility(secondaryPriceVisibility);
            this.vipPriceLabel.setVisibility(secondaryPriceVisibility);
            this.groupTag.setVisibility(groupBuyVisibility);
            // The same loading drawable is passed for both drawable arguments.
            ImageLoader.loadImageWithPlaceholder(this.productImage, productImageUrl, getDrawableFromResource(this.productImage, R.drawable.loading), getDrawableFromResource(this.productImage, R.drawable.loading));
            this.limitTag.setVisibility(limitVisibility);
            TextViewBindingAdapter.setText(this.goodsName, productName);
            this.limitDivider.setVisibility(limitVisibility);
    }
    if ((dirtyFlags & 0x10L) != 0) {
            // Example: setProduct alone gives 0x1, which passes the 0x11 test but not 0x10, so the
            // existing listener is left in place.
            this.rootLayout.setOnClickListener(mCallback);
    }
  }

  /**
   * sourceId is ignored because only the root layout has a click callback.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    CategoryGoodsData.Product product = mProduct;
    ProductClickListener handler = mHandler;
    // With no handler the click is dropped. The product passed may be null.
    if (handler != null) {
        // The product passed is the one last set, which can differ from what the views show while
        // a rebind is still pending.
        handler.onProductClick(callbackArg_0, product);
    }
  }
}
