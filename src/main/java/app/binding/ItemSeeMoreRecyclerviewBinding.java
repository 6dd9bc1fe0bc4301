/*
 * Declares the abstract product-card binding: twelve final view references fixed in constructor
 * order, and two public variables. One is the product to display, the other the presenter that
 * receives clicks. A subclass's setters replace these, and its bind pass and click handler read
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ProductItemClickListener;
import com.sn.library.data.CategoryGoodsData;

/**
 * Holds the view references and variables for a goods item; subclasses set the variables and map
 * bindings array slots to views.
 */
public abstract class ItemSeeMoreRecyclerviewBinding extends ViewDataBinding {

    // variables
    public CategoryGoodsData.Product product;
    /**
     * The shown subclass reads this at click time, so replacing it needs no view rewrite.
     */
    public ProductItemClickListener presenter;
    // fields
    public final TextView tvFirstUnit;
    public final TextView tvSecondaryPrice;
    public final View viewDivider;
    public final TextView tvSecondaryPriceUnit;
    public final TextView tvGroupBuyTag;
    public final TextView tvLimitTag;
    /**
     * This view is only exposed for access: the shown subclass fills it by id and never writes to
     * it, as with tvFirstUnit.
     */
    public final ConstraintLayout layoutPricing;
    /**
     * In the shown subclass this is the root view, and the click callback is attached to it.
     */
    public final ConstraintLayout layoutClickable;
    public final ImageView ivPicture;
    public final TextView tvName;
    public final TextView tvPrimaryPrice;
    public final View viewBottomDivider;

    /**
     * Each argument is assigned to the field of the same position, so subclasses must pass views
     * in exactly this order; swapping two of the same type still compiles but binds the wrong
     * view.
     */
    public ItemSeeMoreRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvFirstUnit
        , TextView tvSecondaryPrice
        , View viewDivider
        , TextView tvSecondaryPriceUnit
        , TextView tvGroupBuyTag
        , TextView tvLimitTag
        , ConstraintLayout layoutPricing
        , ConstraintLayout layoutClickable
        , ImageView ivPicture
        , TextView tvName
        , TextView tvPrimaryPrice
        , View viewBottomDivider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirstUnit = tvFirstUnit;
        this.tvSecondaryPrice = tvSecondaryPrice;
        this.viewDivider = viewDivider;
        this.tvSecondaryPriceUnit = tvSecondaryPriceUnit;
        this.tvGroupBuyTag = tvGroupBuyTag;
        this.tvLimitTag = tvLimitTag;
        this.layoutPricing = layoutPricing;
        this.layoutClickable = layoutClickable;
        this.ivPicture = ivPicture;
        this.tvName = tvName;
        this.tvPrimaryPrice = tvPrimaryPrice;
        this.viewBottomDivider = viewBottomDivider;
    }
	
	/**
	 * Subclasses must store the presenter so that later clicks reach it.
	 */
	public abstract void setPresenter(ProductItemClickListener presenter);
}
