/*
 * Declares the abstract message-row binding: four final text-view references fixed once by the
 * subclass constructor, and three public variables (extra, records, listener) that a subclass's
 * setters replace at any time and its bind pass reads. Only setListener must be provided by every
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sn.library.data.Records;

import app.ui.listener.RecordExtClickListener;

/**
 * Base for one record row with four text views. It holds the record, its Ext data and the listener
 * for a subclass to bind.
 */
public abstract class ItemMessageRecyclerviewBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView statusText;

  public Records.Ext extra;

  public Records records;

  /**
   * The shown subclass reads this field when a click arrives, so a replacement takes effect on the
   * next click.
   */
  public RecordExtClickListener listener;

  public ItemMessageRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView detailText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  /**
   * Implementations store the listener their bindings use.
   */
  public abstract void setListener(RecordExtClickListener listener);
}
