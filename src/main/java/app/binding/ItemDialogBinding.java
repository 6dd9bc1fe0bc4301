/*
 * Declares the shared shape of a binding for one clickable image: the image view, set once in the
 * constructor, plus a handler and a FloatData that a subclass stores and reads when it redraws or
 * handles a click.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.FloatClickListener;

import com.sn.library.data.FloatData;

/**
 * Single floating image. Clicks report the current FloatData, which may be null, to mHandler.
 */
public abstract class ItemDialogBinding extends ViewDataBinding {
  public FloatClickListener mHandler;

  public FloatData mFloatData;

  /**
   * Final and set once, from the view the subclass takes out of its bindings array.
   */
  public final ImageView imageView;

  public ItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setHandler(FloatClickListener handler);
}
