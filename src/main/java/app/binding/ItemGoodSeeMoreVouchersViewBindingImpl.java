/*
 * Binds a category goods card. Setters store a product, a limited product or a listener, set a
 * dirty bit under the object lock, notify observers and request a rebind. executeBindings reads
 * and clears the bits, then updates only the parts whose bit, or the full-rebind bit 0x10, is set.
 * The product drives the picture, the texts and the group-buy and price unit views, while the
 * limited product drives only limitView. Both click listeners call onClick, which reads mProduct
 * and mListener at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.helper.ImageLoader;
import app.ui.listener.ProductItemClickListener;
import app.databinding.click.BindingClickListener;

import com.sn.library.data.CategoryGoodsData;
import com.sn.shop.R;

/**
 * Card binding for a category goods item. Its own onClick receives clicks through
 * BindingClickListener with source 1 for the root and 2 for the action button.
 */
public class ItemGoodSeeMoreVouchersViewBindingImpl extends ItemGoodSeeMoreVouchersViewBinding implements BindingClickListener.ClickHandler {

    /**
     * Null: the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    // Dirty bits: 0x1 limitedProduct, 0x2 product, 0x8 listener, 0x10 rebind everything.
    public long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Root container from slot 0; it receives rootClickListener on a full rebind.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Price unit view from slot 3, shown only when the product's isLimit() is true.
     */
    public final TextView priceUnitText;
    /**
     * Source 2, attached to actionButton on a full rebind.
     */
    public final View.OnClickListener actionButtonClickListener;
    public final View.OnClickListener rootClickListener;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // price_unit is mapped by id to slot 11 of the 12-slot array.
        viewsWithIds.put(R.id.price_unit, 11);
    }

    public ItemGoodSeeMoreVouchersViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps the layout into 12 slots; the next constructor casts each slot to the view type it
        // expects, so the layout must supply those types.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includes, viewsWithIds));
    }

    public ItemGoodSeeMoreVouchersViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Views are passed by binding index, not in field order. For example, the secondary price
        // is index 7 and the primary price is index 6.
        super(dataBindingComponent, view, 0, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[7],
                (View) bindings[10], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[6],
                (View) bindings[4], (TextView) bindings[5], (TextView) bindings[11]);
        // Each view from a tagged slot has its tag cleared; tagText, filled from the id-mapped
        // slot 11, is left as it is.
        this.actionButton.setTag(null);
        this.productImage.setTag(null);
        this.secondaryPriceText.setTag(null);
        this.dividerView.setTag(null);
        this.salesText.setTag(null);
        this.stockText.setTag(null);
        this.primaryPriceText.setTag(null);
        this.limitView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceUnitText = (TextView) bindings[3];
        this.priceUnitText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // The ids 2 and 1 must match the cases in onClick.
        actionButtonClickListener = new BindingClickListener(this, 2);
        rootClickListener = new BindingClickListener(this, 1);
        // Starts with a full rebind pending, so listeners and all views are set on the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These are the same ids passed to notifyPropertyChanged. An unknown id returns false and
        // changes nothing.
        if (6 == variableId) {
            // Each branch casts, so a value of the wrong type throws ClassCastException.
            setLimitedProduct((CategoryGoodsData.Product) variable);
        } else if (3 == variableId) {
            setProduct((CategoryGoodsData.Product) variable);
        } else if (16 == variableId) {
            // The category goods id is accepted and returns true, but the value is only stored.
            setCategoryGoods((CategoryGoodsData) variable);
        } else if (8 == variableId) {
            setListener((ProductItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so a pending listener change alone keeps this true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone enables every block in executeBindings, because each mask there
                // includes 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no change is ever reported.
        return false;
    }

    /**
     * Example: a limited product whose isLimit() is true sets 0x1; the next pass matches 0x11 and
     * shows limitView, but leaves the product views untouched because 0x12 is clear.
     */
    public void setLimitedProduct(CategoryGoodsData.Product limitedProduct) {
        this.mLimitedProduct = limitedProduct;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Sets 0x2, which makes the next pass redraw the image, the three texts and the group-buy and
     * price unit visibility.
     */
    public void setProduct(CategoryGoodsData.Product product) {
        this.mProduct = product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setCategoryGoods(CategoryGoodsData categoryGoods) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mCategoryGoods = categoryGoods;
    }

    @Override
    public void setListener(ProductItemClickListener listener) {
        // Stored before the bit is set. Because onClick reads this field, the new listener takes
        // effect at once, and the 0x8 bit matches no block in executeBindings.
        this.mListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock keeps bits set by a setter during this pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied once, so every block of this pass uses the same values even if a
        // setter runs meanwhile.
        CategoryGoodsData.Product limitedProduct = this.mLimitedProduct;
        CategoryGoodsData.Product product = this.mProduct;
        ProductItemClickListener listener = this.mListener;
        String productMainPicUrl0 = null;
        boolean productIsGroupBuy = false;
        // The visibility locals start at 0, but each is applied only inside a block that first
        // assigns it.
        int limitViewVisibility = 0;
        boolean productLimit = false;
        String[] productMainPicUrl = null;
        boolean limitedProductIsLimit = false;
        String productName = null;
        int priceUnitVisibility = 0;
        String productSecondaryPrice = null;
        String productPrimaryPrice = null;
        int groupBuyVisibility = 0;

        // 0x11 means limitedProduct changed or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null limited product counts as not limited, which leaves limitView GONE.
            if (limitedProduct != null) {
                limitedProductIsLimit = limitedProduct.isLimit();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (limitedProductIsLimit) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            limitViewVisibility = (limitedProductIsLimit ? View.VISIBLE : View.GONE);
        }
        // 0x12 means product changed or a full rebind. A null product leaves every text null and
        // the group-buy and price unit views GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            if (product != null) {
                productName = product.getName();
                // The picture array may be null or empty. getFromArray returns null for an empty
                // array, so the loader then gets a null URL.
                productMainPicUrl = product.getMainPicUrl();
                productIsGroupBuy = product.isGroupBuy();
                productPrimaryPrice = product.getPrimaryPrice();
                productSecondaryPrice = product.getSecondaryPrice();
                productLimit = product.isLimit();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (productIsGroupBuy) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (productLimit) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A null picture array leaves the URL null for the image loader.
            if (productMainPicUrl != null) {
                // first picture of the product
                productMainPicUrl0 = getFromArray(productMainPicUrl, 0);
            }

            // Example: a group-buy product that is not limited gives groupBuyVisibility VISIBLE
            // and priceUnitVisibility GONE, so the secondary price, divider, sales and stock views
            // show while the price unit is hidden.
            groupBuyVisibility = (productIsGroupBuy ? View.VISIBLE : View.GONE);
            priceUnitVisibility = (productLimit ? View.VISIBLE : View.GONE);
        }
        // Click listeners are attached only on a full rebind. They read mProduct and mListener at
        // click time, so later setters need no reattach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The same loading drawable is passed for both drawable arguments.
            ImageLoader.loadImageWithPlaceholder(this.productImage, productMainPicUrl0, getDrawableFromResource(productImage, R.drawable.loading), getDrawableFromResource(productImage, R.drawable.loading));
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // redrawing the same product does not reset the text.
            TextViewBindingAdapter.setText(this.secondaryPriceText, productSecondaryPrice);
            // One group-buy flag drives the secondary price, divider, sales and stock views
            // together.
            this.secondaryPriceText.setVisibility(groupBuyVisibility);
            this.dividerView.setVisibility(groupBuyVisibility);
            this.salesText.setVisibility(groupBuyVisibility);
            this.stockText.setVisibility(groupBuyVisibility);
            TextViewBindingAdapter.setText(this.primaryPriceText, productPrimaryPrice);
            // Example: after invalidateAll with a limited product in mProduct and mLimitedProduct
            // null, priceUnitText is VISIBLE and limitView is GONE.
            this.priceUnitText.setVisibility(priceUnitVisibility);
            TextViewBindingAdapter.setText(this.nameText, productName);
        }
        // limitView follows limitedProduct, while priceUnitText follows product.isLimit().
        if ((dirtyFlags & 0x11L) != 0) {
            this.limitView.setVisibility(limitViewVisibility);
        }
    }

    // 1: root layout clicked, 2: action button clicked
    @Override
    public final void onClick(int sourceId, View view) {
        // Both sources forward the current product, which may be null. Without a listener a click
        // does nothing.
        switch (sourceId) {
            case 1: {
                CategoryGoodsData.Product product = mProduct;
                ProductItemClickListener listener = mListener;
                if (listener != null) {
                    // Root clicks land here with the root layout as the view.
                    listener.onProductItemClick(view, product);
                }
                break;
            }
            case 2: {
                CategoryGoodsData.Product product = mProduct;
                ProductItemClickListener listener = mListener;
                if (listener != null) {
                    // The action button passes itself as the view; the listener gets the same
                    // product as for a root click.
                    listener.onProductItemClick(view, product);
                }
                break;
            }
        }
    }
}
