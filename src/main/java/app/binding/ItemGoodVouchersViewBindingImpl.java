/*
 * Binds one product card. setProduct and setListener store their value, set a dirty bit under the
 * object lock, notify observers and request a rebind. executeBindings later reads and clears the
 * bits. A product change or the full-rebind bit redraws the picture, the three texts and the
 * group-buy and limit visibility in one block, and only a full rebind attaches the two click
 * listeners. Clicks from the root or the action button reach onClick, which passes mProduct to
 * mListener as they stand at click time.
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
import app.ui.listener.ProductClickListener;
import app.databinding.click.BindingClickListener;

import com.sn.library.data.CategoryGoodsData;
import com.sn.shop.R;

/**
 * Product item binding. Its own onClick receives clicks through BindingClickListener with source 1
 * for the root and 2 for the action button.
 */
public class ItemGoodVouchersViewBindingImpl extends ItemGoodVouchersViewBinding implements BindingClickListener.ClickHandler {

    /**
     * Null: the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    // Dirty bits: 0x1 product, 0x2 listener, 0x8 rebind everything.
    public long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Root container from slot 0; it receives rootClickListener on a full rebind.
     */
    public final ConstraintLayout rootLayout;
    /**
     * From slot 3; shown or hidden together with limitView according to the product's limit flag.
     */
    public final TextView priceUnitText;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener actionButtonClickListener;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // price_unit is mapped by id to slot 11 of the 12-slot array.
        viewsWithIds.put(R.id.price_unit, 11);
    }

    public ItemGoodVouchersViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps the layout into 12 slots; each slot must hold the view type that the next
        // constructor casts it to.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includes, viewsWithIds));
    }

    public ItemGoodVouchersViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Views are passed by binding index, not in field order. For example, the primary price is
        // index 6 and the name is index 5.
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
        // The ids 1 and 2 must match the cases in onClick.
        rootClickListener = new BindingClickListener(this, 1);
        actionButtonClickListener = new BindingClickListener(this, 2);
        // Starts with a full rebind pending, so listeners and all views are set on the first pass.
        invalidateAll();
    }

    @Override
    public void setProduct(CategoryGoodsData.Product product) {
        // Stored before the bit is set, so a click that arrives before the next pass already
        // forwards the new product.
        this.mProduct = product;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        // Example: setProduct(p) leaves 0x1 pending; the next pass matches 0x9 and redraws every
        // product view, but skips the listeners because 0x8 is clear.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending listener bit alone keeps this true, though the pass it leads to changes no
            // view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone enables every block in executeBindings, because each mask there
                // includes 0x8.
                dirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change causes a rebind.
        return false;
    }

    @Override
    public void setListener(ProductClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The listener's property id here is 9, while ItemGoodSeeMoreVouchersViewBindingImpl uses 8.
        notifyPropertyChanged(9);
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
        // The fields are copied once, so the whole pass uses one product even if setProduct runs
        // meanwhile.
        CategoryGoodsData.Product product = this.mProduct;
        ProductClickListener listener = this.mListener;
        String productMainPicUrl0 = null;
        boolean productIsGroupBuy = false;
        int groupBuyVisibility = 0;
        int limitVisibility = 0;
        boolean productLimit = false;
        String[] productMainPicUrl = null;
        String productName = null;
        String productSecondaryPrice = null;
        String productPrimaryPrice = null;

        // 0x9 means product changed or a full rebind. A listener change (0x2) alone updates no
        // view, because onClick reads the listener at click time.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null product leaves every text null and the group-buy and limit views GONE.
            if (product != null) {
                productName = product.getName();
                // The picture array may be null or empty. getFromArray returns null for an empty
                // array, and the loader then gets a null URL.
                productMainPicUrl = product.getMainPicUrl();
                productIsGroupBuy = product.isGroupBuy();
                productPrimaryPrice = product.getPrimaryPrice();
                productSecondaryPrice = product.getSecondaryPrice();
                productLimit = product.isLimit();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (productIsGroupBuy) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (productLimit) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null picture array leaves the URL null for the image loader.
            if (productMainPicUrl != null) {
                // first picture of the product
                productMainPicUrl0 = getFromArray(productMainPicUrl, 0);
            }

            // Example: a group-buy, limited product makes both visibilities VISIBLE, while a
            // product with neither flag makes both GONE.
            groupBuyVisibility = (productIsGroupBuy ? View.VISIBLE : View.GONE);
            // Here one limit flag drives both limitView and priceUnitText.
            limitVisibility = (productLimit ? View.VISIBLE : View.GONE);
        }
        // Click listeners are attached only on a full rebind and read the current fields at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The same loading drawable is passed for both drawable arguments.
            ImageLoader.loadImageWithPlaceholder(this.productImage, productMainPicUrl0, getDrawableFromResource(productImage, R.drawable.loading), getDrawableFromResource(productImage, R.drawable.loading));
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // redrawing the same product does not reset the text.
            TextViewBindingAdapter.setText(this.secondaryPriceText, productSecondaryPrice);
            this.secondaryPriceText.setVisibility(groupBuyVisibility);
            this.dividerView.setVisibility(groupBuyVisibility);
            this.salesText.setVisibility(groupBuyVisibility);
            this.stockText.setVisibility(groupBuyVisibility);
            TextViewBindingAdapter.setText(this.primaryPriceText, productPrimaryPrice);
            // Unlike the category goods card, limitView follows mProduct here, so no separate
            // limited product is involved.
            this.limitView.setVisibility(limitVisibility);
            this.priceUnitText.setVisibility(limitVisibility);
            TextViewBindingAdapter.setText(this.nameText, productName);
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
                ProductClickListener listener = mListener;
                if (listener != null) {
                    // Root clicks land here with the root layout as the view.
                    listener.onProductClick(view, product);
                }
                break;
            }
            case 2: {
                CategoryGoodsData.Product product = mProduct;
                ProductClickListener listener = mListener;
                if (listener != null) {
                    // The action button passes itself as the view; the listener gets the same
                    // product as for a root click.
                    listener.onProductClick(view, product);
                }
                break;
            }
        }
    }
}
