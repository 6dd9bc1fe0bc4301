/*
 * Binds a layout whose only bound content is an included action bar header, and passes the product
 * view model on to it. setProductViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes the bits, reassigns the header's model when 0x2 or 0x4 is set, and then
 * runs the header's pending bindings in the same pass. hasPendingBindings, invalidateAll and
 * setLifecycleOwner all reach into the header, so the two behave as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.login.NavigationViewModel;

import com.sn.shop.R;

/**
 * Binding for a layout that includes the action bar layout as its header. The header's own
 * bindings run inside this binding's pass.
 */
public class ActivityJgPushNotificationBindingImpl extends ActivityJgPushNotificationBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    // Dirty bits: 0x1 header, 0x2 productViewModel, 0x4 rebind everything.
    public long dirtyFlags = 0xffffffffffffffffL;
    /**
     * The root view comes from slot 0, because the abstract base keeps no field for it.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Three slots are mapped: the root at 0, the included action bar at 1 and the push message
        // web container at 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"action_bar_layout"}, new int[]{1}, new int[]{R.layout.action_bar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.push_message_web, 2);
    }

    public ActivityJgPushNotificationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 3-slot array in that index order, and the other constructor casts by
        // position.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    public void setProductViewModel(NavigationViewModel productViewModel) {
        this.mProductViewModel = productViewModel;
        // The bit is set under the lock because executeBindings reads and clears the flags under
        // the same lock.
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so waiting on this binding also waits
        // for the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This replaces the flags rather than ORing them. 0x4 alone makes executeBindings
                // reassign the header view model.
                dirtyFlags = 0x04L;
        }
        // The header also gets a full refresh, so its click listeners and LiveData registrations
        // are set up again.
        header.invalidateAll();
        requestRebind();
    }

    public ActivityJgPushNotificationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 1: field 0 is the header, which onFieldChange routes to
        // onActionBarChanged.
        super(dataBindingComponent, view, 1, (ActionBarLayoutBinding) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view so that this binding can be found from it.
        setRootTag(view);
        // Starts with a full rebind pending so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is known, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onActionBarChanged((ActionBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onActionBarChanged(ActionBarLayoutBinding Header, int fieldId) {
        // Only fieldId 0 marks the header dirty. Other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under one lock keeps bits set by a setter during the pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so the header gets one consistent model for this pass.
        NavigationViewModel productViewModel = this.mProductViewModel;
        // 0x6 means productViewModel changed (0x2) or a full rebind (0x4). A header-only change
        // (0x1) skips the reassignment.
        if ((dirtyFlags & 0x06L) != 0) {
            // If the model is null, the header drops its LiveData registrations on its next pass
            // and its clicks do nothing.
            this.header.setViewModel(productViewModel);
        }
        // Runs the header's pending bindings now, in the same pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
