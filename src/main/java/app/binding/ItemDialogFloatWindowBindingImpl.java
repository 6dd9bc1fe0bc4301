/*
 * Shows a FloatData image in one ImageView and forwards its clicks. invalidateAll sets the
 * full-refresh bit 0x4 and requests a rebind. executeBindings then reads and clears the bits,
 * loads the URL of mFloatData through ImageLoader and installs one click listener. mFloatData and
 * mHandler are public base fields that callers write directly, and onClick reads both when a click
 * fires.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.click.BindingClickListener;
import app.ui.helper.ImageLoader;
import app.ui.listener.FloatClickListener;

import com.sn.library.data.FloatData;

public class ItemDialogFloatWindowBindingImpl extends ItemDialogFloatWindowBinding implements BindingClickListener.ClickHandler {
  /**
   * Both null: no included layouts and no views mapped by id.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 float data, 0x2 handler, 0x4 full refresh.
   */
  public long mDirtyFlags = -1L;

  public final View.OnClickListener mCallback;

  public ItemDialogFloatWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps the layout into a one-slot array; slot 0 must be an ImageView for the cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemDialogFloatWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    this.imageView.setTag(null);
    setRootTag(root);
    mCallback = new BindingClickListener(this, 1);
    // Sets 0x4, so the first pass loads the image and installs the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing; 0x4 alone enables every block in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first pass runs, since the field starts with every bit
        // set and invalidateAll then sets 0x4.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and cleared under the same lock that invalidateAll uses.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String floatDataUrl = null;
    FloatData floatData = mFloatData;
    FloatClickListener handler = mHandler;

    // No code in this class sets 0x1. A new mFloatData therefore reaches the image only through
    // the full refresh of invalidateAll.
    if ((dirtyFlags & 0x5L) != 0 && floatData != null) {
        // read floatData.url
        floatDataUrl = floatData.getUrl();
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // Installed only once. The click reads mFloatData and mHandler when it fires.
            this.imageView.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            // Example: after invalidateAll with mFloatData null, the URL stays null and loadImage
            // still runs with it.
            ImageLoader.loadImage(this.imageView, floatDataUrl);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    FloatData floatData = mFloatData;
    FloatClickListener handler = mHandler;
    // With no handler the click is dropped. floatData may be null.
    if (handler != null) {
        handler.onFloatClick(callbackArg_0, floatData);
    }
  }
}
