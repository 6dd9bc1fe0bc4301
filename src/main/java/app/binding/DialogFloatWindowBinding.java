/*
 * Holds the floating window's view references, which DialogFloatWindowBindingImpl fills from its
 * bindings array, plus the event model its click handler reads. No setter for the model is
 * declared, so it is assigned directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.login.EventViewModel;
import com.sn.library.circleIndicator.CircleIndicator;

/**
 * @Description: 悬浮窗数据绑定
 */
public abstract class DialogFloatWindowBinding extends ViewDataBinding {
  /**
   * Receives the shared click listener on each full rebind.
   */
  public final ImageView closeButton;

  public final CircleIndicator indicator;

  public final ViewPager2 pager;

  public final CardView contentCard;

  public final ImageView tipsImage;

  /** view model*/
  public EventViewModel viewModel;

  /**
   * Views are fixed at construction, but viewModel stays assignable. DialogFloatWindowBindingImpl
   * reads it on each click, so a null viewModel makes clicks do nothing.
   */
  public DialogFloatWindowBinding(Object component, View root, int fieldId,
                                    ImageView closeButton,
                                    CircleIndicator indicator,
                                    ViewPager2 pager,
                                    CardView contentCard,
                                    ImageView tipsImage) {
    // fieldId is passed unchanged to ViewDataBinding as its local field count, and the
    // implementation passes 0.
    super(component, root, fieldId);
    this.closeButton = closeButton;
    this.indicator = indicator;
    this.pager = pager;
    this.contentCard = contentCard;
    this.tipsImage = tipsImage;
  }
}
