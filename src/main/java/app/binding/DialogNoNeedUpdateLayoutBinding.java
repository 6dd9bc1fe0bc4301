/*
 * Holds the three view references of a dialog layout with a bottom bar, a divider and a quit
 * button. DialogNoNeedUpdateLayoutBindingImpl casts them from its bindings array and passes them
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * @Description: 无需升级提示dialog
 */
public abstract class DialogNoNeedUpdateLayoutBinding extends ViewDataBinding {

  public final View divider;
  public final LinearLayout bottomLayout;
  /**
   * Exposed so callers can attach their own handlers. This binding sets no listener on it.
   */
  public final Button quitButton;

  /**
   * fieldId goes straight to ViewDataBinding; DialogNoNeedUpdateLayoutBindingImpl passes 0 because it observes
   * nothing.
   */
  public DialogNoNeedUpdateLayoutBinding(Object component, View root,
                                     int fieldId,
                                     View divider,
                                     LinearLayout bottomLayout,
                                     Button quitButton) {
    super(component, root, fieldId);
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.quitButton = quitButton;
  }
}
