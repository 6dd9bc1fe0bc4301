/*
 * Declares the five view references of the message detail layout as final fields, assigned once in
 * the constructor from whatever the subclass casts out of its bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that only holds the profile header views. It declares no variables or setters.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final ConstraintLayout bodyLayout;

  public final ImageView iconImage;

  public final FrameLayout footerLayout;

  /**
   * Each argument is stored as given; which view ends up in which field depends only on the slot
   * the subclass casts for that parameter.
   */
  public ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, TextView titleText, ConstraintLayout bodyLayout,
      ImageView iconImage, FrameLayout footerLayout) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
  }
}
