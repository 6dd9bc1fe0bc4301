/*
 * Binds the goods screen from three Boolean LiveData of the view model: banner visibility,
 * new-user presence and emptiness. These become VISIBLE or GONE on the banner, on the active-card
 * include's root, and on the contentLayout and scroller pair. Observers and setViewModel OR bits
 * into dirtyFlags and request a rebind. executeBindings re-registers only the LiveData whose bits
 * are set and writes only the views those bits guard. It also hands the view model to the card,
 * wires retry to refreshGoods and runs both includes' pending bindings. The constructor creates
 * the listener before invalidateAll schedules the first full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.MutableLiveData;

import app.databinding.click.BindingClickListener;
import app.login.CategoryGoodsViewModel;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.sn.shop.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Observes the two includes (local fields 0–1) and three LiveData flags of the view model (2–4).
 * Each flag drives a different view's visibility.
 */
public class FragmentCategoryGoodsBindingImpl extends FragmentCategoryGoodsBinding implements BindingClickListener.ClickHandler {
    /**
     * Both includes nest under the root at slot 0. The constructor's casts rely on these slot
     * numbers.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids with no binding expression: the list at 7, the error image at 8 and the error hint at 9.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Retry button listener with source id 1, forwarding taps to onClick.
     */
    public final View.OnClickListener clickListener;
    // 1: card include, 2: toolbar include, 4/8/16: view model LiveData fields 2/3/4,
    // 32: view model set, 64: full rebind requested
    public long dirtyFlags;
    /**
     * The root and the scroller come from slots 0 and 1 and are kept only in this class, not in
     * the base class.
     */
    public final RelativeLayout rootLayout;
    public final ConsecutiveScrollerLayout scrollerLayout;

    static {
        // 10 is the bindings array size. The includes fill slots 5 and 6 under the root at index
        // 0.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"webview_toolbar_layout", "new_user_active_card_layout"}, new int[]{5, 6}, new int[]{R.layout.webview_toolbar_layout, R.layout.new_user_active_card_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.shou_ye_recyclerView, 7);
        viewIdMap.put(R.id.error_img, 8);
        viewIdMap.put(R.id.error_hint, 9);
    }

    @Override // ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock so that changes during this pass mark the next
            // one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once for the whole pass. A setViewModel that runs meanwhile also sets bit 32, so
        // the next pass picks it up.
        CategoryGoodsViewModel categoryGoodsViewModel = this.viewModel;
        int bannerVisibility;
        int scrollerVisibility;
        int activeCardVisibility;
        int contentVisibility;
        // 124 = 4|8|16|32|64, meaning any LiveData change, a new view model, or a full rebind.
        if ((124 & dirty) != 0) {
            // 100 = 4|32|64, meaning the first-load flag changed, a new view model, or a full
            // rebind.
            long bannerVisibleDirty = dirty & 100;
            if (bannerVisibleDirty != 0) {
                LiveData<Boolean> bannerVisibleData;
                if (categoryGoodsViewModel != null) {
                    bannerVisibleData = categoryGoodsViewModel.getBannerVisible();
                } else {
                    bannerVisibleData = null;
                }
                // Points local field 2 at the current LiveData. A new view model moves the
                // observer to its LiveData, and null removes the observer.
                updateLiveDataRegistration(2, bannerVisibleData);
                // A null view model or value unboxes to false, which hides the banner (8 =
                // View.GONE).
                boolean bannerVisible = ViewDataBinding.safeUnbox(bannerVisibleData != null ? bannerVisibleData.getValue() : null);
                if (bannerVisibleDirty != 0) {
                    dirty |= bannerVisible ? 256L : 128L;
                }
                bannerVisibility = bannerVisible ? View.VISIBLE : View.GONE;
            } else {
                bannerVisibility = 0;
            }
            // 104 = 8|32|64. Local field 3 is the new-users LiveData, whose change sets bit 8.
            long newUsersDirty = dirty & 104;
            if (newUsersDirty != 0) {
                LiveData<Boolean> newUsersData;
                if (categoryGoodsViewModel != null) {
                    newUsersData = categoryGoodsViewModel.getHasNewUsers();
                } else {
                    newUsersData = null;
                }
                // Local field 3 follows getHasNewUsers. A change in it reaches
                // onChangeViewModelError, which sets bit 8.
                updateLiveDataRegistration(3, newUsersData);
                boolean hasNewUsers = ViewDataBinding.safeUnbox(newUsersData != null ? newUsersData.getValue() : null);
                if (newUsersDirty != 0) {
                    dirty |= hasNewUsers ? 1024L : 512L;
                }
                activeCardVisibility = hasNewUsers ? View.VISIBLE : View.GONE;
            } else {
                activeCardVisibility = 0;
            }
            // 112 = 16|32|64. Local field 4 is the empty LiveData, whose change sets bit 16.
            long emptyDirty = dirty & 112;
            if (emptyDirty != 0) {
                LiveData<Boolean> emptyData;
                if (categoryGoodsViewModel != null) {
                    emptyData = categoryGoodsViewModel.getEmpty();
                } else {
                    emptyData = null;
                }
                // With no view model, local field 4 is unregistered and empty unboxes to false, so
                // the scroller shows and contentLayout hides.
                updateLiveDataRegistration(4, emptyData);
                boolean empty = ViewDataBinding.safeUnbox(emptyData != null ? emptyData.getValue() : null);
                if (emptyDirty != 0) {
                    if (empty) {
                        dirty |= 4096 | 16384;
                    } else {
                        dirty |= 2048 | 8192;
                    }
                }
                // When empty, contentLayout shows and the scroller hides; otherwise the reverse.
                scrollerVisibility = empty ? View.GONE : View.VISIBLE;
                contentVisibility = empty ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = 0;
                scrollerVisibility = 0;
            }
        } else {
            // These defaults are never applied, because each setVisibility below is guarded by the
            // same mask that computed its value.
            contentVisibility = 0;
            activeCardVisibility = 0;
            scrollerVisibility = 0;
            bannerVisibility = 0;
        }
        if ((100 & dirty) != 0) {
            this.banner.setVisibility(bannerVisibility);
        }
        // For example, when getEmpty changes, onChangeViewModelEmpty sets 16 and the pass sees
        // dirty = 16. Only the empty branch runs; 100&16 and 104&16 are zero, so the banner and
        // card keep their visibility. If the new value is true, this block makes contentLayout
        // VISIBLE and the scroller GONE.
        if ((112 & dirty) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.scrollerLayout.setVisibility(scrollerVisibility);
        }
        // Only on a full rebind, because the listener object never changes.
        if ((64 & dirty) != 0) {
            this.retryButton.setOnClickListener(this.clickListener);
        }
        if ((96 & dirty) != 0) {
            // 96 = 32|64, so the card receives the view model only when it changes or on a full
            // rebind.
            this.activeCardInclude.setCardViewModel(categoryGoodsViewModel);
        }
        if ((dirty & 104) != 0) {
            // Visibility is set on the include's root view, so the whole card shows or hides.
            this.activeCardInclude.getRoot().setVisibility(activeCardVisibility);
        }
        // Both includes run their pending bindings in this pass regardless of the flags.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.activeCardInclude);
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include keeps this binding pending, since both are executed only
        // from this binding's pass.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.activeCardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits. Invalidating the includes as well makes them rebind
            // fully in the same pass.
            this.dirtyFlags = 64;
        }
        this.toolbarInclude.invalidateAll();
        this.activeCardInclude.invalidateAll();
        requestRebind();
    }

    public FragmentCategoryGoodsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 10-slot array from the inflated tree using includes and viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIdMap));
    }

    public FragmentCategoryGoodsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are 5 local fields: the includes at 0–1 and the LiveData at 2–4, matching
        // onFieldChange.
        super(bindingComponent, view, 5, (XBanner) bindings[2], (WebviewToolbarLayoutBinding) bindings[5], (TextView) bindings[9], (ImageView) bindings[8], (ConstraintLayout) bindings[3], (TextView) bindings[4], (NewUserActiveCardLayoutBinding) bindings[6], (RecyclerView) bindings[7]);
        // All bits are set here; invalidateAll at the end replaces them with 64.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.banner.setTag(null);
        this.contentLayout.setTag(null);
        this.retryButton.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        ConsecutiveScrollerLayout consecutiveScrollerLayout = (ConsecutiveScrollerLayout) bindings[1];
        this.scrollerLayout = consecutiveScrollerLayout;
        consecutiveScrollerLayout.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(view);
        // Must exist before invalidateAll, whose rebind sets it on retryButton.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.binding.FragmentCategoryGoodsBinding
    public void setViewModel(CategoryGoodsViewModel categoryGoodsViewModel) {
        this.viewModel = categoryGoodsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // Notifies property-change listeners under binding id 11, the id used for this variable.
        notifyPropertyChanged(11);
        // A rebind is requested on every call, even when the same view model is set again. Bit 32
        // then re-reads all three LiveData and passes the view model to the card.
        super.requestRebind();
    }

    @Override // ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Without an owner the LiveData registrations are not observed, so both includes receive
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.activeCardInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each handler ORs its bit into dirtyFlags and returns true, which makes the base class
     * request a rebind. An id outside 0–4 returns false.
     */
    @Override // ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations: 0 is the card, 1 the toolbar, and 2–4 the LiveData
        // registered in executeBindings.
        if (localFieldId == 0) {
            return onChangeActiveCard((NewUserActiveCardLayoutBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeToolbar((WebviewToolbarLayoutBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelBannerVisible((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelError((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelEmpty((MutableLiveData) object, fieldId);
    }

    /**
     * No mask in executeBindings tests bit 1. It only leaves the binding pending, so a pass runs
     * and executes the includes.
     */
    public final boolean onChangeActiveCard(NewUserActiveCardLayoutBinding cardBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * No mask in executeBindings tests bit 2 either. It only marks the binding pending, so a pass
     * runs and executes the toolbar's bindings.
     */
    public final boolean onChangeToolbar(WebviewToolbarLayoutBinding abstractExtendToolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2 is registered with getBannerVisible, so bit 4 re-evaluates the banner's
     * visibility.
     */
    public final boolean onChangeViewModelBannerVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 3 is registered with getHasNewUsers, so bit 8 re-evaluates the active card's
     * visibility.
     */
    public final boolean onChangeViewModelError(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 re-evaluates the visibility of contentLayout and the scroller.
     */
    public final boolean onChangeViewModelEmpty(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override // app.databinding.click.BindingClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        // A retry tap before a view model is set does nothing.
        CategoryGoodsViewModel categoryGoodsViewModel = this.viewModel;
        boolean hasViewModel = categoryGoodsViewModel != null;
        if (hasViewModel) {
            // The listener is attached only to the retry button, so sourceId and view are not
            // consulted.
            categoryGoodsViewModel.refreshGoods();
        }
    }
}
