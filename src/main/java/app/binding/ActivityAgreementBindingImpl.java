/*
 * Binds the agreement page. The page view model's getEnabled LiveData switches between the frame
 * container and the page content, and the product view model is passed on to the included toolbar
 * binding. Setters and the LiveData callback set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, updates visibility, gives the toolbar its model when needed
 * and always runs the toolbar's own pending bindings. The lifecycle owner and full refreshes are
 * both passed on to the toolbar, so its LiveData are observed and its listeners installed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.login.FlagViewModel;
import app.login.NavigationViewModel;

import com.sn.shop.R;

public class ActivityAgreementBindingImpl extends ActivityAgreementBinding {
  /**
   * Seven slots. The included action bar layout under root slot 0 is bound into slot 3 as the
   * toolbar binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  /**
   * Maps the error image, hint and reload text into slots 4, 5 and 6, the indices the second
   * constructor casts.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, new String[] {"action_bar_layout"}, new int[] {3}, new int[] {R.layout.action_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_img, 4);
    sViewsWithIds.put(R.id.error_hint, 5);
    sViewsWithIds.put(R.id.agreement_error_reload, 6);
  }

  /**
   * Bits: 0x1 loading LiveData, 0x2 toolbar, 0x4 page view model, 0x8 product view model, 0x10
   * full refresh.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  /**
   * Collects seven slots: 0 root, 1 container, 2 page content, 3 toolbar binding, and 4 to 6 the
   * error views mapped by id.
   */
  public ActivityAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2. Slot 0 is the loading LiveData and slot 1 is the toolbar
    // binding, as onFieldChange routes them.
    super(bindingComponent, root, 2
        , (TextView) bindings[6]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (ActionBarLayoutBinding) bindings[3]
        );
    this.container.setTag(null);
    this.pageContent.setTag(null);
    // The root is kept here because the base class has no field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves a full refresh pending. The first pass therefore reads the LiveData and hands the
    // toolbar a model, null if no setter has run yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is inside both 0x15 and 0x18, so one pass redoes the visibility and also gives the
        // toolbar its model.
        mDirtyFlags = 0x10L;
    }
    // Cascades the full refresh so the toolbar also installs its listeners and rereads its view
    // model.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending for the page.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setProductViewModel(NavigationViewModel ProductViewModel) {
    this.mProductViewModel = ProductViewModel;
    synchronized(this) {
        // 0x8 meets only the toolbar mask 0x18, so the container visibility is not recomputed.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setPageViewModel(FlagViewModel PageViewModel) {
    this.mPageViewModel = PageViewModel;
    synchronized(this) {
        // 0x4 reruns the visibility block, which moves the slot 0 registration to the new model's
        // LiveData. The toolbar model is not reassigned.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar observes its own LiveData, so it needs the same lifecycle owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 changes set 0x1 and slot 1 changes set 0x2. Any other slot is ignored.
    switch (localFieldId) {
        case 0 :
            return onLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onToolbarChanged((ActionBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> object, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }
  public final boolean onToolbarChanged(ActionBarLayoutBinding object, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are zeroed under the lock, so bits set during this pass carry over to the next
        // one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FlagViewModel pageViewModel = mPageViewModel;
    NavigationViewModel productViewModel = mProductViewModel;
    // Both stay 0, which is View.VISIBLE, when the block is skipped. They are written only under
    // the same 0x15 mask, though.
    int pageViewModelLoadingViewVISIBLEViewGONE = 0;
    int pageViewModelLoadingViewGONEViewVISIBLE = 0;

    // 0x15 means a loading change, a new page view model or a full refresh.
    if ((dirtyFlags & 0x15L) != 0) {
        LiveData<java.lang.Boolean> pageViewModelLoading = null;
        if(pageViewModel != null) {
            // read pageViewModel.loading
            pageViewModelLoading = pageViewModel.getEnabled();
        }
        // A null page model or null LiveData drops any earlier slot 0 observer, and safeUnbox then
        // gives false.
        updateLiveDataRegistration(0, pageViewModelLoading);

        // read safeUnbox(pageViewModel.loading.getValue())
        boolean pageViewModelLoadingGetValue = safeUnbox(pageViewModelLoading != null ? pageViewModelLoading.getValue() : null);
        if((dirtyFlags & 0x15L) != 0) {
            if(pageViewModelLoadingGetValue) {
                    dirtyFlags |= 0x40L | 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L | 0x80L;
            }
        }

        // Loading true shows the container and hides the page content. False or null does the
        // reverse, so exactly one of the two is visible.
        pageViewModelLoadingViewGONEViewVISIBLE = ((pageViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        pageViewModelLoadingViewVISIBLEViewGONE = ((pageViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x18 means a new product view model or a full refresh.
    long toolbarDirtyFlags = dirtyFlags & 0x18L;
    // This uses the same mask as the read above, so both values written here were computed in this
    // pass.
    if ((dirtyFlags & 0x15L) != 0) {
            this.container.setVisibility(pageViewModelLoadingViewVISIBLEViewGONE);
            this.pageContent.setVisibility(pageViewModelLoadingViewGONEViewVISIBLE);
    }
    if (toolbarDirtyFlags != 0) {
            // Set before executeBindingsOn so the toolbar binds the new model in this same pass.
            this.toolbar.setViewModel(productViewModel);
    }
    // Runs every time, even when this page had nothing dirty.
    executeBindingsOn(toolbar);
  }
}
