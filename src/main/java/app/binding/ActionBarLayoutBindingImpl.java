/*
 * Keeps an action bar's title, subtitle and logo in step with a NavigationViewModel, and routes
 * logo and subtitle clicks back to it. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, rereads just the LiveData whose bits are set, registers them again in slots 0 to 3 and
 * writes the views. The click listeners are installed once, on a full refresh, and look up the
 * current view model on each click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.login.NavigationViewModel;
import app.databinding.click.BindingClickListener;

/**
 * Binds four LiveData of the view model. They are observed only once a lifecycle owner is set on
 * the binding.
 */
public class ActionBarLayoutBindingImpl extends ActionBarLayoutBinding implements BindingClickListener.ClickHandler {
  /**
   * Both are null, so mapBindings finds the four views by their binding tags, which the
   * constructor then clears.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits 0x1 to 0x8 cover LiveData slots 0 to 3. 0x10 marks a replaced view model and 0x20 a full
   * refresh.
   */
  public long mDirtyFlags = -1L;

  /**
   * Source id 2 handles subtitle clicks and emits a reload.
   */
  public final View.OnClickListener mCallback2;
  /**
   * Source id 1 handles logo clicks and emits navigation.
   */
  public final View.OnClickListener mCallback1;

  /**
   * Collects the views into an array indexed 0 container, 1 logo, 2 title and 3 subtitle, the
   * order in which the other constructor casts them.
   */
  public ActionBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActionBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, matching registration slots 0 to 3 in executeBindings.
    super(bindingComponent, root, 4
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // The tags mapBindings used to find these views are removed once the views are mapped.
    this.title.setTag(null);
    this.logo.setTag(null);
    this.cardContainer.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Both listeners are created once here, and executeBindings attaches them to the logo and
    // subtitle on the 0x20 pass.
    mCallback2 = new BindingClickListener(this, 2);
    mCallback1 = new BindingClickListener(this, 1);
    // The constructor ends with a full refresh, so the first pass attaches the listeners and reads
    // all four LiveData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only a full refresh installs the two click listeners.
        mDirtyFlags = 0x20L;
    }
    // Asks for executeBindings to run later rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This is true from construction until the first executeBindings, and again after any
        // setter call or LiveData change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(NavigationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Sets 0x10, which every read mask includes, so all four LiveData are fetched and
        // registered again.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots as registered in executeBindings are 0 loading, 1 subtitle, 2 toolbar visibility and 3
    // title. Each handler sets the bit of its slot.
    switch (localFieldId) {
        case 0 :
            return onLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onTitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onVisibleChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onSubtitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
    }
    // A slot that is not known reports no change, so no rebind is requested.
    return false;
  }
  public final boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> object, int fieldId) {
    // LiveData changes arrive with field id 0. Any other id returns false and requests no rebind.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }
  /**
   * Sets 0x2, which selects the block registered in slot 1 that rereads the subtitle.
   */
  public final boolean onTitleChanged(MutableLiveData<java.lang.String> object, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }
  /**
   * Sets 0x4, which selects the block that recomputes the logo visibility.
   */
  public final boolean onVisibleChanged(MutableLiveData<java.lang.Boolean> object, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    return false;
  }
  /**
   * Sets 0x8, which selects the slot 3 block that rereads the title.
   */
  public final boolean onSubtitleChanged(MutableLiveData<java.lang.String> object, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags under one lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The view model is read once, so the whole pass uses one model even if setViewModel runs at
    // the same time.
    NavigationViewModel viewModel = mViewModel;
    // These defaults are used only when a block is skipped. Each view write below uses the same
    // mask as its read, so a default is never written to a view.
    java.lang.String viewModelTitleGetValue = null;
    java.lang.String viewModelSubtitleGetValue = null;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    int viewModelVisibleViewVISIBLEViewGONE = 0;

    // 0x3f is any of the six request bits. Each block below tests its own slot bit plus 0x30.
    if ((dirtyFlags & 0x3fL) != 0) {

        // Example: a loading change alone leaves 0x1, so only this block and the subtitle
        // visibility write at the end run. A new view model (0x10) runs all four blocks.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<java.lang.Boolean> viewModelLoading = null;
            if(viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Replaces the observer for slot 0. A null LiveData just drops the old one.
            updateLiveDataRegistration(0, viewModelLoading);

            // A missing view model, LiveData or value all unbox to false, which hides the
            // subtitle.
            boolean viewModelLoadingGetValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<java.lang.String> viewModelSubtitle = null;
            if(viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
            }
            // Slot 1 holds the subtitle, and its change bit 0x2 selects this block.
            updateLiveDataRegistration(1, viewModelSubtitle);

            // A null LiveData leaves the subtitle value null, so the text is cleared.
            if (viewModelSubtitle != null) {
                // read viewModel.subtitle.getValue()
                viewModelSubtitleGetValue = viewModelSubtitle.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<java.lang.Boolean> viewModelVisible = null;
            if(viewModel != null) {
                // read viewModel.visible
                viewModelVisible = viewModel.getToolbarVisible();
            }
            // Slot 2 drives the logo visibility. False or null hides it.
            updateLiveDataRegistration(2, viewModelVisible);

            boolean viewModelVisibleGetValue = safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelVisibleGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<java.lang.String> viewModelTitle = null;
            if(viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Slot 3 holds the title. A null value clears the text.
            updateLiveDataRegistration(3, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
    }
    // Each view is written only under the mask of its own read, so a slot that did not change
    // keeps its current view state.
    if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
            this.logo.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
            // Set only once because the callbacks read mViewModel at click time. A later view
            // model therefore needs no new listeners.
            this.logo.setOnClickListener(mCallback1);
            this.subtitle.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            // The subtitle's visibility follows the loading LiveData, not the subtitle's own
            // LiveData.
            this.subtitle.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean viewModelNull = false;
    // The model is copied into a local, so the null check and the call use the same object.
    NavigationViewModel viewModel = mViewModel;

    // The source ids come from the BindingClickListener constructors: 1 is attached to the logo
    // and 2 to the subtitle.
    switch(sourceId) {
      case 1: {
        // A null view model makes the click do nothing.
        viewModelNull = (viewModel) != (null);
        if (viewModelNull) {
            viewModel.emitNavigation();
        }
      }
      break;
      case 2: {
        viewModelNull = (viewModel) != (null);
        if (viewModelNull) {
            viewModel.emitReload();
        }
      }
      break;
    }
  }
}
