/*
 * Declares the views and values of a banner binding: one final ImageView set in the constructor,
 * plus a handler and a FloatData that the subclass reads when it binds the image and when a click
 * arrives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.FloatClickListener;

import com.sn.library.data.FloatData;

/**
 * Single banner image. Clicks report the current FloatData, which may be null, to mHandler.
 */
public abstract class ItemDialogFloatWindowBinding extends ViewDataBinding {
  public FloatClickListener mHandler;

  public FloatData mFloatData;

  public final ImageView imageView;

  public ItemDialogFloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
