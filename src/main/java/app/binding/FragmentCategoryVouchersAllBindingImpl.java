/*
 * Binds the sub-category list screen. Each pass reads the loading LiveData of the
 * SubCategoryViewModel and swaps the list and contentLayout between VISIBLE and GONE. It also
 * wires the retry button to refresh and forwards the view model to the included toolbar.
 * setViewModel and the LiveData callback only OR bits into dirtyFlags and request a rebind.
 * executeBindings later applies the parts those bits select. The constructor must build the
 * listener and register the toolbar as contained before invalidateAll schedules the first full
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.MutableLiveData;

import app.databinding.click.BindingClickListener;
import app.login.SubCategoryViewModel;

import com.sn.shop.R;

/**
 * Observes one LiveData, the loading flag at local field 0, and passes the same view model to the
 * included toolbar.
 */
public class FragmentCategoryVouchersAllBindingImpl extends FragmentCategoryVouchersAllBinding implements BindingClickListener.ClickHandler {
    /**
     * Static layout metadata shared by every instance. Its slot numbers must match the casts in
     * the three-argument constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps ids that have no binding expression: error_img to slot 5 and error_hint to slot 6.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * A single listener with source id 1, attached only to the retry button, which calls back into
     * onClick.
     */
    public final View.OnClickListener clickListener;
    // 1: loading data changed, 2: view model set, 4: full rebind requested
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    /**
     * Binding of the included toolbar from slot 4. Its passes run from executeBindings rather than
     * on their own.
     */
    public final LayoutToolbarWithBackBinding toolbarBinding;

    static {
        // 7 is the bindings array size. The toolbar include fills slot 4 under the root at index
        // 0.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_with_back"}, new int[]{4}, new int[]{R.layout.layout_toolbar_with_back});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.error_img, 5);
        viewIdMap.put(R.id.error_hint, 6);
    }

    @Override // ViewDataBinding
    public void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock so that changes during this pass mark the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model. A later setViewModel sets bit 2 and is
        // applied on the next pass.
        SubCategoryViewModel subCategoryViewModel = this.viewModel;
        int contentVisibility = 0;
        int listVisibility = 0;
        // 7 = 1|2|4, so loading is re-read when it changed, when the view model changed, or on a
        // full rebind.
        if ((7 & dirty) != 0) {
            LiveData<Boolean> liveData = subCategoryViewModel != null ? subCategoryViewModel.getLoading() : null;
            // Moves the observer to the current LiveData; a null view model gives null, which
            // drops the registration.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns null into false. With no view model or no value yet, the list shows
            // and contentLayout is hidden.
            boolean loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if ((dirty & 7) != 0) {
                if (loading) {
                    dirty |= 16 | 64;
                } else {
                    dirty |= 8 | 32;
                }
            }
            // When loading is true, contentLayout shows and the list hides.
            contentVisibility = loading ? View.VISIBLE : View.GONE;
            listVisibility = loading ? View.GONE : View.VISIBLE;
        }
        // Re-tests the same mask, so both views are written whenever loading was read. For
        // example, on the first pass with dirty = 4 and no view model, loading is false: the list
        // shows and contentLayout is GONE.
        if ((7 & dirty) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((4 & dirty) != 0) {
            // Set only on a full rebind, because the listener object never changes.
            this.retryButton.setOnClickListener(this.clickListener);
        }
        // 6 = 2|4. The toolbar gets the view model when a new one is set or on a full rebind, not
        // when only loading changed.
        if ((6 & dirty) != 0) {
            this.toolbarBinding.setViewModel(subCategoryViewModel);
        }
        // Runs the toolbar's pending bindings in this same pass, whatever the flags are.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as well, because it is executed only from this
        // binding's pass.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 4 passes every mask in executeBindings. This
            // also replaces the constructor's -1.
            this.dirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar's LiveData is observed only with a lifecycle owner, so it gets the same one.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 is handled; returning true
     * makes the base class request a rebind.
     */
    public final boolean onChangeViewModelVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.databinding.click.BindingClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        // A retry tap before a view model is set does nothing. sourceId and view are not
        // consulted.
        SubCategoryViewModel subCategoryViewModel = this.viewModel;
        boolean hasViewModel = subCategoryViewModel != null;
        if (hasViewModel) {
            subCategoryViewModel.refresh();
        }
    }

    public FragmentCategoryVouchersAllBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into a 7-slot array using includes and viewIdMap.
        // The other constructor then casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIdMap));
    }

    public FragmentCategoryVouchersAllBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, the loading LiveData. Slots: 0 root, 1 list, 2 contentLayout, 3 retry
        // button, 4 toolbar, 5 error image, 6 error hint.
        super(bindingComponent, view, 1, (RecyclerView) bindings[1], (TextView) bindings[6], (ImageView) bindings[5], (ConstraintLayout) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        this.retryButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        LayoutToolbarWithBackBinding baseToolbarBinding = (LayoutToolbarWithBackBinding) bindings[4];
        this.toolbarBinding = baseToolbarBinding;
        setContainedBinding(baseToolbarBinding);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(view);
        // Must exist before invalidateAll, whose rebind sets it on retryButton.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.binding.FragmentCategoryVouchersAllBinding
    public void setViewModel(SubCategoryViewModel subCategoryViewModel) {
        this.viewModel = subCategoryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies property-change listeners under binding id 12, the id used for this variable.
        notifyPropertyChanged(12);
        // A rebind is requested on every call, even when the same view model is set again.
        super.requestRebind();
    }

    @Override // ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered here, so any other id returns false and requests
        // no rebind.
        if (localFieldId == 0) {
            return onChangeViewModelVisible((MutableLiveData) object, fieldId);
        }
        return false;
    }
}
