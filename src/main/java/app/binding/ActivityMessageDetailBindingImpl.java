/*
 * Maps the message detail layout's views into the fields of ActivityMessageDetailBinding and
 * tracks only a dirty flag, since nothing is observed. invalidateAll sets the flag and schedules a
 * pass. executeBindings clears the flag without touching any view, so after the first pass
 * hasPendingBindings returns false until the next invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sn.shop.R;

/**
 * Binding with no variables: executeBindings() only clears the dirty flags and writes nothing to the views.
 */
public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding  {

    /**
     * There are no included layouts, so mapBindings receives a null include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 are found by id; slot 0 is the root, passed on as bodyLayout.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.message_actionBar_left_arrow, 2);
        sViewsWithIds.put(R.id.action_bar_center_title, 3);
        sViewsWithIds.put(R.id.message_detail_web, 4);
    }

    public ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots, matching indices 0 to 4 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding ever sets.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

	public ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered for observation. The casts put slot 1 in
        // headerLayout, slot 3 in titleText, slot 2 in iconImage and slot 4 in footerLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout)bindings[1]
            , (TextView)bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView)bindings[2]
            , (FrameLayout) bindings[4]
            );
        // Only the root bodyLayout has its tag cleared; the other four views are looked up by id.
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields every id returns false, so no field change ever requests a
        // rebind.
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }
}
