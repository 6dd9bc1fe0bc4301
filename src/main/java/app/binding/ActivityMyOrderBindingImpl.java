/*
 * Drives the order page's two-state view swap: a Boolean LiveData from
 * ToggleViewModel.getEnabled() decides whether layoutContent or layoutToolbar is visible.
 * setViewModel and the LiveData callback only set bits under the lock and request a rebind.
 * executeBindings copies and clears the bits and re-registers the LiveData in local field 0. It
 * then writes both visibilities together and runs the included toolbar's bindings. invalidateAll
 * also invalidates the include and setLifecycleOwner forwards the owner to it, so parent and
 * include stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.login.ToggleViewModel;
import com.sn.shop.R;

/**
 * Switches between order content and the toolbar area from viewModel.getEnabled(). Dirty bits: 0x1
 * that LiveData changed, 0x4 viewModel, 0x8 full rebind.
 */
public class ActivityMyOrderBindingImpl extends ActivityMyOrderBinding {

    /**
     * 7 slots, one of them taken by the included toolbar at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Filled in the static block with the three views found by id, in slots 4 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    // include layout
    public final WebviewMyOrderToolbarLayoutBinding includedToolbar;
    /**
     * The outer ConstraintLayout from slot 0, which contains the include; only its tag is touched
     * here.
     */
    public final ConstraintLayout layoutRoot;

    static {
        // Includes webview_my_order_toolbar_layout inside slot 0 and stores its binding in slot 3.
        sIncludes.setIncludes( 0
              , new String[] {"webview_my_order_toolbar_layout"}
              , new int[] {3}
              , new int[] {R.layout.webview_my_order_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // These ids place error_img in slot 4, error_hint in slot 5 and order_error_reload in slot
        // 6, which the constructor casts to ivIcon, tvTitle and tvErrorHint.
        sViewsWithIds.put(R.id.error_img, 4);
        sViewsWithIds.put(R.id.error_hint, 5);
        sViewsWithIds.put(R.id.order_error_reload, 6);
    }

    public ActivityMyOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 must equal the size given to sIncludes; the other constructor reads indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

	/**
	 * @param viewModel The viewModel to set
	 */
	@Override
	public void setViewModel(ToggleViewModel viewModel) {
        // Stored before bit 0x4 is set, so the pass triggered here reads this model. 20 is the
        // property id announced for it.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
	}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the loading-state LiveData; any other id returns false.
            return onChangeLoadingState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ToggleViewModel viewModel = this.viewModel;
        // 0xd = 0x1 | 0x4 | 0x8, so a LiveData change, a new viewModel or a full rebind each
        // recompute visibility.
        long dirtyViewModel = dirtyFlags & 0xdL;
        // visibility of layoutContent, gone while the state is set
        int layoutContentVisibility = 0;
        // visibility of layoutToolbar, shown while the state is set
        int layoutToolbarVisibility;
        if (dirtyViewModel != 0) {
            // viewModel != null ? viewModel.getEnabled() : null
            LiveData viewModelLoadingState;
            if (viewModel != null) {
                // The model is asked again on each matching pass, so if it returns a different
                // LiveData, that one replaces the old registration.
                viewModelLoadingState = viewModel.getEnabled();
            }
            else {
                viewModelLoadingState = null;
            }
            // Registering null when there is no model drops the previous observation in slot 0.
            updateLiveDataRegistration(0, viewModelLoadingState);
            // A null viewModel, a null LiveData or a null value all count as false.
            boolean viewModelLoadingStateGet = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
            if (dirtyViewModel != 0) {
                if(viewModelLoadingStateGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // The two views are exclusive: true shows the toolbar and hides content, false hides
            // the toolbar and leaves content VISIBLE.
            layoutToolbarVisibility = viewModelLoadingStateGet ? android.view.View.VISIBLE : android.view.View.GONE;
            if (viewModelLoadingStateGet) {
                layoutContentVisibility = android.view.View.GONE;
            }
        }
        else {
            // This value is never applied, because the write below needs the same 0xd mask that
            // was just found clear.
            layoutToolbarVisibility = 0;
        }

        // Example: with the value true, content gets 8 (GONE) and the toolbar gets 0 (VISIBLE).
        // Both writes always happen together, under the mask used to compute them.
        if ((dirtyFlags & 0xdL) != 0) {
            this.layoutContent.setVisibility(layoutContentVisibility);
            this.layoutToolbar.setVisibility(layoutToolbarVisibility);
        }
        // Runs on every pass, even when none of this binding's bits were set, so the toolbar's own
        // pending changes are flushed.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the parent reports dirty until both
        // are bound.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 alone passes the 0xd mask, so the next pass recomputes both visibilities.
                mDirtyFlags = 8;
        }
        // Invalidates the include as well, so both layouts are fully rebound.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

	public ActivityMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 covers the single observed LiveData.
        super(bindingComponent, root, 1
            , (TextView)bindings[5]
            , (ImageView)bindings[4]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (TextView)bindings[6]
            );
        this.layoutContent.setTag(null);
        // The include binding sits in slot 3; setContainedBinding links it to this binding as its
        // parent, so its rebind requests go through this binding.
        this.includedToolbar = (WebviewMyOrderToolbarLayoutBinding) bindings[3];
        setContainedBinding(this.includedToolbar);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutToolbar.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidation, so the first pass binds both layouts.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to the included toolbar binding.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 marks the state dirty and returns true; other ids are ignored.
     */
    public final boolean onChangeLoadingState(MutableLiveData<Boolean> loadingState, int fieldId) {
        // Field id 0 is what the LiveData observer reports when the value changes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
