/*
 * Binds the error page: a LiveData<Boolean> from the view model's getLoading decides whether
 * rootLayout or reloadLayout is shown, and an included toolbar binding is refreshed with it.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later snapshots those bits, reads the model and applies visibility. The LiveData
 * is observed as local field 0, so its changes come back through onFieldChange and
 * onChangeViewModelVisible. The toolbar binding mboundView3 receives the same invalidate,
 * pending-check and lifecycle calls, so both layouts stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sn.shop.R;

import app.login.LoadingViewModel;

/**
 * Dirty bits: 0x1 visible, 0x2 viewModel and 0x4 everything. Mask 0x7 means any of them.
 */
public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The included toolbar layout takes slot 3 of 7. Slots 4 to 6 are views found by id.
        includedLayouts.setIncludes(0, new String[]{"webview_toolbar_layout"}, new int[]{3}, new int[]{R.layout.webview_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // These ids carry no binding expressions; their slots only hand the views to the base
        // constructor.
        viewsWithIds.put(R.id.error_img, 4);
        viewsWithIds.put(R.id.error_hint, 5);
        viewsWithIds.put(R.id.error_reload, 6);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final WebviewToolbarLayoutBinding mboundView3;
    public final RelativeLayout mboundView1;

    public FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a seven-slot array by tag, include and id before
        // any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field, registered as id 0 from getLoading.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[1]
            );
        // The tags served only to locate the bound views, so they are cleared once mapped.
        this.rootLayout.setTag(null);
        this.mboundView3 = (WebviewToolbarLayoutBinding) bindings[3];
        // Registers the toolbar binding as contained by this one.
        setContainedBinding(this.mboundView3);
        // Slot 0 holds the root RelativeLayout.
        this.mboundView1 = (RelativeLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.reloadLayout.setTag(null);
        setRootTag(root);
        // Must stay after the mboundView3 assignment, because invalidateAll calls
        // mboundView3.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits collapse into the full-refresh bit,
                // which the 0x7 test in executeBindings still matches.
                mDirtyFlags = 0x4L;
        }
        // The toolbar child is invalidated too, since it only refreshes through executeBindingsOn.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this layout's own flags are
        // zero.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoadingViewModel ViewModel) {
        // Null is allowed; the next pass then unregisters the LiveData and shows reloadLayout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 12 is the same property id the other bindings send from setViewModel.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the getLoading LiveData, is registered, so any other id is reported
        // as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData in binding expressions is only observed once a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's LiveData observers follow the same lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the base class schedule a
        // rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Changes arriving during the pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        LoadingViewModel viewModel = mViewModel;
        int viewModelVisibleBooleanValue3ViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelVisible = null;
        int viewModelVisibleBooleanValue3ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelVisible = viewModel.getLoading();
                }
                // Re-registers field 0 on every pass so a new view model's LiveData replaces the
                // old one; null drops the earlier registration.
                updateLiveDataRegistration(0, viewModelVisible);

                    // visible true shows rootLayout and hides reloadLayout. False or unset does
                    // the reverse, so the two are never shown together.
                    boolean viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                    // bits from 0x8 up record which side of each condition was taken
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x10L | 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L | 0x20L;
                    }
                    // read ViewModelVisible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleBooleanValue3ViewVISIBLEViewGONE = ((viewModelVisibleGet) ?
                        (View.VISIBLE) :
                        (View.GONE));
                    // read ViewModelVisible.get() ? View.GONE : View.VISIBLE
                    viewModelVisibleBooleanValue3ViewGONEViewVISIBLE = ((viewModelVisibleGet) ?
                        (View.GONE) :
                        (View.VISIBLE));
        }
        // Uses the same mask as the computation above, so both locals are always freshly set
        // before use; a viewModel-only change (0x2) also lands here.
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(viewModelVisibleBooleanValue3ViewVISIBLEViewGONE);
            this.reloadLayout.setVisibility(viewModelVisibleBooleanValue3ViewGONEViewVISIBLE);
        }
        // The included toolbar rebinds after this layout's own views.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): everything (invalidateAll)
    flag mapping end*/
}
