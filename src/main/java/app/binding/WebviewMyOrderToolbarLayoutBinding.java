/*
 * Base toolbar binding that holds the back icon, extend button, toolbar and title views, which the
 * subclass takes from its mapped view array. It binds no variables and declares no setters, so it
 * holds nothing but these final view references. The constructor passes the observer count to
 * ViewDataBinding and then stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * @Description: 普通toolbar绑定基类
 */
public abstract class WebviewMyOrderToolbarLayoutBinding extends ViewDataBinding {
  /**
   * toolbar返回键
   */
  public final ImageView backIcon;
  /**
   * toolbar 扩展按钮
   */
  public final TextView extendButton;
  /**
   * toolbar 组
   */
  public final Toolbar toolbar;
  /**
   * toolbar 标题
   */
  public final TextView titleText;

  /**
   * fieldId goes straight to ViewDataBinding; WebviewMyOrderToolbarLayoutBindingImpl passes 0 because it observes nothing.
   */
  public WebviewMyOrderToolbarLayoutBinding(Object component, View root, int fieldId,
                                ImageView backIcon,
                                TextView extendButton,
                                Toolbar toolbar,
                                TextView titleText) {
    super(component, root, fieldId);
    this.backIcon = backIcon;
    this.extendButton = extendButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
