/*
 * Binds one FloatData to a clickable image. Each setter stores its value, sets a dirty bit under
 * the object lock, notifies observers and requests a rebind. executeBindings later reads and
 * clears the bits to decide what to redraw: the URL from FloatData.getUrl goes to
 * ImageLoader.loadImage whenever the data bit or the full-refresh bit is set. Clicks go through
 * one BindingClickListener to onClick, which reads mFloatData and mHandler at click time, so a new
 * handler needs no redraw.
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

public class ItemDialogBindingImpl extends ItemDialogBinding implements BindingClickListener.ClickHandler {
  /**
   * Both null: there are no included layouts and no views mapped by id for mapBindings to fill.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 float data, 0x2 handler, 0x4 full refresh.
   */
  public long mDirtyFlags = -1L;

  /**
   * One listener for the image, built with source id 1; it calls back into onClick, which does not
   * look at the id.
   */
  public final View.OnClickListener mCallback;

  public ItemDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps the layout into a one-slot array; slot 0 must hold an ImageView, or the cast in the
    // next constructor fails.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    this.imageView.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll, so the pass that follows installs this listener on the image.
    mCallback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone enables every block in executeBindings and
        // any pending 0x1 or 0x2 bit adds nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including 0x2, even though a pass for 0x2 alone changes no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // These ids must match the ones passed to notifyPropertyChanged in the setters. An unknown id
    // returns false and changes nothing.
    if (14 == variableId) {
        setFloatData((FloatData) variable);
    }
    else if (4 == variableId) {
        // A value of the wrong type throws ClassCastException here.
        setHandler((FloatClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Example: a new FloatData sets 0x1; the next pass matches 0x5, reads the URL and reloads the
   * image, but leaves the click listener as it was because 0x4 is clear.
   */
  public void setFloatData(FloatData FloatData) {
    this.mFloatData = FloatData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 14 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setHandler(FloatClickListener Handler) {
    // Stored before the bit is set, so a click arriving before the next pass already reaches the
    // new handler.
    this.mHandler = Handler;
    synchronized(this) {
        // No step in executeBindings tests this bit, because the handler is read when the click
        // arrives.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and cleared under the same lock the setters use, so a bit set by a setter during
        // this pass stays for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String floatDataUrl = null;
    // The data is read once into a local, so the URL check and the load use the same object even
    // if a setter runs meanwhile.
    FloatData floatData = mFloatData;
    FloatClickListener handler = mHandler;

    // 0x5 means a data change or a full refresh. With null data the URL stays null and is still
    // passed to the loader.
    if ((dirtyFlags & 0x5L) != 0 && floatData != null) {
        // read floatData.url
        floatDataUrl = floatData.getUrl();
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh installs the listener, which reads the fields at click time.
            this.imageView.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.imageView, floatDataUrl);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    FloatData floatData = mFloatData;
    FloatClickListener handler = mHandler;
    // Without a handler the click is dropped; a handler still receives the click when mFloatData
    // is null.
    if (handler != null) {
        handler.onFloatClick(callbackArg_0, floatData);
    }
  }
}
