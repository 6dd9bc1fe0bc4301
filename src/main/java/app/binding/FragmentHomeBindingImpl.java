/*
 * Keeps the home screen's tab strip and pager in step with two Boolean LiveData values held by
 * AppState.INSTANCE and SwitchState.INSTANCE. A change to either source reaches onFieldChange,
 * which sets bit 1 for slot 0 or bit 2 for slot 1 in dirtyFlags, and invalidateAll sets bit 4 and
 * schedules a pass. executeBindings takes and clears the bits, then re-registers and reads only
 * the sources whose bits are set. It then applies visibility to tabLayout and swappability to
 * viewPager through ViewPagerHelper. Every access to dirtyFlags happens under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.helper.ViewPagerHelper;
import app.state.AppState;
import app.state.SwitchState;

import com.google.android.material.tabs.TabLayout;
import com.sn.library.view.FlexibleViewPager;

/**
 * Binds to app-wide singletons rather than a view model. Only their LiveData changes or
 * invalidateAll trigger a pass.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null here, so every bound view is found by its binding tag and none by id.
     */
    public static final SparseIntArray viewIdMap = null;

    public final ConstraintLayout rootLayout;
    // 1: visible data changed, 2: enabled data changed, 4: full rebind requested
    public long dirtyFlags = -1;

    @Override // ViewDataBinding
    public void executeBindings() {
        long dirty;
        boolean swappable;
        int tabVisibility;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set by onFieldChange while this pass
            // runs stays in dirtyFlags for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 5 = 1|4, meaning the visible flag changed or a full rebind.
        long visibleDirty = dirty & 5;
        if (visibleDirty != 0) {
            LiveData<Boolean> visible = AppState.INSTANCE.getVisible();
            // Registering before reading ties slot 0 to this LiveData, so its later changes come
            // back as onFieldChange(0, ...) and set bit 1.
            updateLiveDataRegistration(0, visible);
            boolean isVisible = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
            if (visibleDirty != 0) {
                dirty |= isVisible ? 16L : 8L;
            }
            // The mapping is inverted: visible true hides the tab strip, while a
            // null or unset value shows it.
            tabVisibility = isVisible ? View.GONE : View.VISIBLE;
        } else {
            // This value is never applied, because the setVisibility call below is guarded by the
            // same 5 mask as this branch.
            tabVisibility = 0;
        }
        // 6 = 2|4. A null enabled value unboxes to false, so the pager is not swappable.
        long enabledDirty = 6 & dirty;
        if (enabledDirty != 0) {
            LiveData<Boolean> enabled = SwitchState.INSTANCE.getEnabled();
            // Slot 1 is watched the same way, and its changes set bit 2. Example: bit 2 alone
            // gives 2 & 5 = 0 and 2 & 6 = 2, so tabLayout is left alone and only the pager is
            // updated.
            updateLiveDataRegistration(1, enabled);
            swappable = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
        } else {
            swappable = false;
        }
        if ((dirty & 5) != 0) {
            this.tabLayout.setVisibility(tabVisibility);
        }
        if (enabledDirty != 0) {
            ViewPagerHelper.setViewPagerSwappable(this.viewPager, swappable);
        }
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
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
            // Overwrites rather than ORs, because bit 4 alone already selects both the visibility
            // and the pager blocks.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 the pager and 2 the tab strip.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields, matching LiveData ids 0 and 1 in executeBindings.
        super(bindingComponent, view, 2, (TabLayout) bindings[2], (FlexibleViewPager) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the binding tags now that mapBindings has used them to find these three views.
        constraintLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        // Replaces the initial -1 with only the full-rebind bit.
        invalidateAll();
    }

    /**
     * The liveData argument is not read. Only fieldId 0 marks bit 1, and the value itself is
     * fetched in the next pass.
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

    @Override // ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelVisible((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelEnabled((MutableLiveData) object, fieldId);
    }

    public final boolean onChangeViewModelEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
