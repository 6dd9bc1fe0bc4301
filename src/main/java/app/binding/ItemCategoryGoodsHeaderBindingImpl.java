/*
 * Binds one category header: the category's name goes into nameText, and a click on itemText is
 * routed to the presenter along with the current category. setCategory and setPresenter store
 * their value, set a dirty bit and request a rebind; executeBindings then writes only what the
 * snapshot of bits calls for. No LiveData is involved, so every update comes through the setters
 * or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sn.library.data.CategoryGoodsData;

import app.ui.listener.CategoryClickListener;
import app.databinding.click.BindingClickListener;

/**
 * Dirty bits: 0x1 presenter, 0x2 category and 0x8 everything.
 */
public class ItemCategoryGoodsHeaderBindingImpl extends ItemCategoryGoodsHeaderBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Both are null, so all three slots come from tagged views in the layout.
        includedLayouts = null;
        viewsWithIds = null;
    }
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback3;

    public ItemCategoryGoodsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root RelativeLayout, 1 nameText, 2 itemText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public ItemCategoryGoodsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.itemText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 1);
        // Runs after mCallback3 is created, so the first pass, flagged 0x8, has a listener to
        // attach to itemText; onClick ignores its source id.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, so a pending category or presenter bit is absorbed into the
                // full refresh, which the 0xa test also matches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(CategoryGoodsData.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 19 and 1 are the property ids sent for category and presenter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(CategoryClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a presenter change alone does no view
            // work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a setter during the pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryClickListener presenter = mPresenter;
        // Copied to locals once so the pass sees one consistent pair.
        CategoryGoodsData.Category category = mCategory;
        String categoryGetName = null;

        // 0xa is category or everything. A null category clears the name text.
        if ((dirtyFlags & 0xaL) != 0) {
            if (category != null) {
                // read category.getName()
                categoryGetName = category.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setCategory alone gives flags 0x2, and 0x2 & 0xa is nonzero, so the name is
            // rewritten; setPresenter alone gives 0x1, which skips it.
            TextViewBindingAdapter.setText(this.nameText, categoryGetName);
        }
        // Attached once. The click reads presenter and category when it fires, so later setters
        // need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        CategoryClickListener categoryClickListenerPresenter = mPresenter;
        // category
        CategoryGoodsData.Category category = mCategory;

        // The click is dropped without a presenter. The category is passed even when it is null.
        if ((categoryClickListenerPresenter)!=(null)) {
            // Both values are read at click time, so the presenter receives whatever category was
            // last set, not necessarily the one shown.
            categoryClickListenerPresenter.onCategoryClick(callbackArg_0, category);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): category
        flag 2 (0x4L): unused
        flag 3 (0x8L): everything (invalidateAll)
    flag mapping end*/
}
