/*
 * Holds a FrameViewModel and one FrameLayout container but binds no value to any view. The dirty
 * flags exist only to drive hasPendingBindings. invalidateAll sets them and requests a rebind, and
 * executeBindings just zeroes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.FrameViewModel;

/**
 * Binding with one mapped view and no bound expressions. executeBindings only clears the flags.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Both stay null, so mapBindings gets no includes and no views mapped by id, and fills its
     * single slot with the container.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Asks for one slot, which the other constructor casts to the container.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewsWithIds));
    }

    @Override
    public void setFrameViewModel(FrameViewModel frameViewModel) {
        // Stores the view model without a dirty bit or a rebind request.
        this.mFrameViewModel = frameViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full rebind. With nothing to bind, it only keeps hasPendingBindings
                // true until the next pass.
                dirtyFlags = 0x02L;
        }
        requestRebind();
    }

    public ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 0, so nothing is observed, which is why onFieldChange always
        // returns false.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
