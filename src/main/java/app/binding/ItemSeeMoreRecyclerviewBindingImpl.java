/*
 * Binds one product card. setProduct and setPresenter store a variable, set a dirty bit under the
 * lock and request a rebind. executeBindings() snapshots and clears the bits, derives the texts,
 * three visibility values and the first picture URL from the product, then writes the views.
 * Construction maps twelve slots, ten from layout tags and two by id, creates the click callback
 * and calls invalidateAll(), so the first pass writes everything and attaches the callback to the
 * root layout. onClick() reads the current presenter and product when a click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.helper.ImageLoader;
import app.ui.listener.ProductItemClickListener;
import app.databinding.click.BindingClickListener;
import com.sn.library.data.CategoryGoodsData;
import com.sn.shop.R;

/**
 * Binds one product card. Dirty bits: 0x1 product, 0x2 presenter, 0x4 full rebind set by invalidateAll().
 */
public class ItemSeeMoreRecyclerviewBindingImpl extends ItemSeeMoreRecyclerviewBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot numbers for the views that mapBindings finds by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll() narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback;

    static {
        // Slots 10 and 11 are filled by looking up these ids.
        sViewsWithIds.put(R.id.item_see_more_content_layout, 10);
        // first_unit goes to slot 11 (tvFirstUnit) and the content layout to slot 10
        // (layoutPricing). executeBindings() never writes either of them, and the constructor does
        // not clear their tags.
        sViewsWithIds.put(R.id.first_unit, 11);
    }

    public ItemSeeMoreRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots, matching indices 0 to 11 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Handles only ids 3 and 8; returns false for anything else.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 8 match the ids the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (3 == variableId) {
            setProduct((CategoryGoodsData.Product) variable);
        }
        else if (8 == variableId) {
            setPresenter((ProductItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps any bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CategoryGoodsData.Product product = this.product;
        ProductItemClickListener presenter = this.presenter;
        // Product or full rebind (0x1 | 0x4) gates every view write below; a presenter change
        // alone rewrites nothing.
        long dirtyProduct = dirtyFlags & 0x5L;
        java.lang.String productName;
        java.lang.String productPrimaryPrice;
        java.lang.String productSecondaryPrice;
        // first image of product.mainPicUrl
        java.lang.String productMainPicUrl0 = null;
        // When the product is dirty these three ints hold View.VISIBLE or View.GONE. Otherwise
        // they hold 0, and in that case they are never written.
        int productIsLimitVisibility;
        int productNeedShowSecondaryPriceVisibility;
        int productIsGroupBuyVisibility;
        if (dirtyProduct != 0) {
            boolean productNeedShowSecondaryPrice;
            java.lang.String[] productMainPicUrl;
            boolean productIsGroupBuy;
            boolean productIsLimit;
            if(product!=null) {
                productNeedShowSecondaryPrice = product.needShowSecondaryPrice();
                productName = product.getName();
                productMainPicUrl = product.getMainPicUrl();
                productIsGroupBuy = product.isGroupBuy();
                productPrimaryPrice = product.getPrimaryPrice();
                productSecondaryPrice = product.getSecondaryPrice();
                productIsLimit = product.isLimit();
            }
            else {
                // With a null product every text is null and every flag false, so secondary price,
                // group-buy and limit views are hidden.
                productName = null;
                productMainPicUrl = null;
                productPrimaryPrice = null;
                productSecondaryPrice = null;
                productIsLimit = false;
                productNeedShowSecondaryPrice = false;
                productIsGroupBuy = false;
            }
            if (dirtyProduct != 0) {
                if (productNeedShowSecondaryPrice) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productIsGroupBuy) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productIsLimit) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Defaults to GONE and turns VISIBLE only when isLimit is true; tvLimitTag and
            // viewBottomDivider share this value.
            productIsLimitVisibility = android.view.View.GONE;
            // tvSecondaryPrice, viewDivider and tvSecondaryPriceUnit share one visibility, so the
            // price, its unit and the separator appear or disappear together.
            if (productNeedShowSecondaryPrice) {
                productNeedShowSecondaryPriceVisibility = android.view.View.VISIBLE;
            }
            else {
                productNeedShowSecondaryPriceVisibility = android.view.View.GONE;
            }
            // Example: isGroupBuy true with isLimit false and needShowSecondaryPrice false makes
            // tvGroupBuyTag VISIBLE. The secondary price, its unit, the divider, the limit tag and
            // the bottom divider all become GONE.
            productIsGroupBuyVisibility = productIsGroupBuy ? android.view.View.VISIBLE : android.view.View.GONE;
            if (productIsLimit) {
                productIsLimitVisibility = android.view.View.VISIBLE;
            }
            // A null picture array leaves the URL null, and null is what ImageLoader receives.
            if((productMainPicUrl) != (null)) {
                // Only element 0 is used, so later pictures in the array are ignored.
                productMainPicUrl0 = ViewDataBinding.getFromArray(productMainPicUrl, 0);
            }
        }
        else {
            // These values are never applied: with 0x5 clear, the writes below are skipped.
            productName = null;
            productPrimaryPrice = null;
            productSecondaryPrice = null;
            productIsLimitVisibility = 0;
            productNeedShowSecondaryPriceVisibility = 0;
            productIsGroupBuyVisibility = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.tvSecondaryPrice.setVisibility(productNeedShowSecondaryPriceVisibility);
            // The text is set even when the view is hidden, so a later switch to VISIBLE shows
            // current data.
            this.tvSecondaryPrice.setText(productSecondaryPrice);
            this.viewDivider.setVisibility(productNeedShowSecondaryPriceVisibility);
            this.tvSecondaryPriceUnit.setVisibility(productNeedShowSecondaryPriceVisibility);
            this.tvGroupBuyTag.setVisibility(productIsGroupBuyVisibility);
            this.tvLimitTag.setVisibility(productIsLimitVisibility);
            ImageView picture = this.ivPicture;
            // Both trailing arguments are built from R.drawable.loading.
            ImageLoader.loadImageWithPlaceholder(picture, productMainPicUrl0, ViewDataBinding.getDrawableFromResource(picture, R.drawable.loading),
                    ViewDataBinding.getDrawableFromResource(this.ivPicture, R.drawable.loading));
            TextViewBindingAdapter.setText(this.tvName, productName);
            TextViewBindingAdapter.setText(this.tvPrimaryPrice, productPrimaryPrice);
            // The bottom divider follows isLimit, so it shows exactly when the limit tag shows.
            this.viewBottomDivider.setVisibility(productIsLimitVisibility);
        }
        // The click listener is attached only on a full rebind; the callback reads presenter and
        // product when clicked, so later changes need no rewrite.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutClickable.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any pending bit, even a presenter-only 0x2 change whose pass writes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 so the first executeBindings() writes all views and attaches
                // the listener.
                mDirtyFlags = 4;
        }
        // Schedules the pass instead of running executeBindings() immediately.
        requestRebind();
    }

	public ItemSeeMoreRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observables are registered, which matches onFieldChange
        // always returning false. Each cast slot lines up with the base constructor's parameter
        // order: 11 first unit, 7 secondary price, 9 divider, 8 unit, 5 group-buy, 2 limit, 10
        // pricing, 0 clickable root, 1 picture, 4 name, 6 primary price, 3 bottom divider.
        super(bindingComponent, root, 0
            , (TextView)bindings[11]
            , (TextView)bindings[7]
            , (View)bindings[9]
            , (TextView)bindings[8]
            , (TextView)bindings[5]
            , (TextView)bindings[2]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView)bindings[4]
            , (TextView)bindings[6]
            , (View)bindings[3]
            );
        this.tvSecondaryPrice.setTag(null);
        this.viewDivider.setTag(null);
        this.tvSecondaryPriceUnit.setTag(null);
        this.tvGroupBuyTag.setTag(null);
        this.tvLimitTag.setTag(null);
        this.layoutClickable.setTag(null);
        this.ivPicture.setTag(null);
        this.tvName.setTag(null);
        this.tvPrimaryPrice.setTag(null);
        this.viewBottomDivider.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

	public void setProduct(CategoryGoodsData.Product mproduct) {
        this.product = mproduct;
        synchronized(this) {
            // 0x1 falls inside the 0x5 mask, so the next pass rewrites every product view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
	}

	@Override
	public void setPresenter(ProductItemClickListener mpresenter) {
        this.presenter = mpresenter;
        synchronized(this) {
            // 0x2 falls outside both masks in executeBindings(), so the pass this requests writes
            // no view. The new presenter is used by onClick() instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
	}

    /**
     * Calls the presenter only when it is non-null; product is passed even when null.
     */
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
		// product
        CategoryGoodsData.Product product = this.product;
		// presenter
        ProductItemClickListener presenter = this.presenter;
		// presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);

        if(presenterJavaLangObjectNull) {
            // The clicked view is passed on, so the presenter receives layoutClickable, the only
            // view the callback is attached to.
            presenter.onProductItemClick(view, product);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }
}
