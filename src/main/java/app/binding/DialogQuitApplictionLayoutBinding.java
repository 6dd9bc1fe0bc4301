/*
 * Holds the view references of an exit dialog with back and quit buttons, a bottom bar and a
 * divider. DialogQuitApplictionLayoutBindingImpl fills them from its bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * @Description: 退出选项提示
 */
public abstract class DialogQuitApplictionLayoutBinding extends ViewDataBinding {
  /**
   * Both buttons are exposed so callers can attach handlers. These bindings set no listener on
   * them.
   */
  public final Button backButton;
  public final LinearLayout bottomLayout;
  public final View divider;
  public final Button quitButton;
  /**
   * dialog_horizontal_split is stored as divider. fieldId is passed straight to ViewDataBinding,
   * and DialogQuitApplictionLayoutBindingImpl passes 0.
   */
  public DialogQuitApplictionLayoutBinding(Object component, View root, int fieldId,
                     Button backButton, LinearLayout bottomLayout,
                     View dialog_horizontal_split, Button quitButton) {
    super(component, root, fieldId);
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.divider = dialog_horizontal_split;
    this.quitButton = quitButton;
  }
}
