/*
 * Binds a two-button dialog so that the left button asks the ListEventViewModel to refresh and the
 * right button asks it to load more. Construction maps five views, creates two click listeners
 * tagged 1 and 2, and calls invalidateAll. The pass that follows sees bit 2 and attaches them.
 * onClick routes by the tag and reads viewModel at click time, so changing the model needs no
 * rebind, and a null model makes clicks do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.click.BindingClickListener;
import app.login.ListEventViewModel;

import com.sn.shop.R;

/**
 * Binds two buttons to click callbacks only. It has no observed fields, so localFieldCount is 0
 * and onFieldChange always returns false.
 */
public class DialogQuitLoginLayoutBindingImpl extends DialogQuitLoginLayoutBinding implements BindingClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;

    /**
     * Carries source id 1, so its clicks call requestLoadMore.
     */
    public final View.OnClickListener firstClickListener;
    // 2: full rebind requested
    public long dirtyFlags;

    /**
     * Carries source id 2, so its clicks call requestRefresh.
     */
    public final View.OnClickListener secondClickListener;
    /**
     * Set from slot 0, the root layout found by mapBindings.
     */
    public final ConstraintLayout bottomLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The values are slots in the bindings array, and mapBindings is sized 5, so every slot
        // must be below 5.
        sparseIntArray.put(R.id.bottom_layout, 3);
        sparseIntArray.put(R.id.dialog_horizontal_split, 4);
    }

    @Override // ViewDataBinding
    public void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock so that a flag set during this pass is kept for the
        // next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListEventViewModel listEventViewModel = this.viewModel;
        if ((dirty & 2) != 0) {
            // The left button goes to source 2 (requestRefresh) and the right button to source 1
            // (requestLoadMore); see onClick.
            this.leftButton.setOnClickListener(this.secondClickListener);
            this.rightButton.setOnClickListener(this.firstClickListener);
        }
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after each invalidateAll until
        // the next pass.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Example: executeBindings then reads 2. Since 2 & 2 is nonzero, both listeners are
            // attached.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public DialogQuitLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Slots 1 and 2 are the right and left buttons, found by their binding tags. Slots 3 and 4
        // come from viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIdMap));
    }

    public DialogQuitLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (Button) bindings[2], (View) bindings[4], (Button) bindings[1]);
        // This value holds only until invalidateAll below replaces it with the full-rebind bit.
        this.dirtyFlags = -1;
        // Clear the tags that mapBindings used to locate these views.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.bottomLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll so that the rebind it schedules installs
        // non-null listeners.
        this.firstClickListener = new BindingClickListener(this, 1);
        this.secondClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override // ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.databinding.click.BindingClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        // Any other source id is ignored.
        if (sourceId == 1) {
            ListEventViewModel listEventViewModel = this.viewModel;
            boolean hasViewModel = listEventViewModel != null;
            if (hasViewModel) {
                listEventViewModel.requestLoadMore();
            }
        } else if (sourceId == 2) {
            ListEventViewModel listEventViewModel = this.viewModel;
            boolean hasViewModel = listEventViewModel != null;
            if (hasViewModel) {
                listEventViewModel.requestRefresh();
            }
        }
    }
}
