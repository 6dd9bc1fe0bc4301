/*
 * Holds indicator settings before applyConfig turns them into view state. Sizes of -1 mean unset
 * and become 5dp, and an unselectedDrawableRes of 0 falls back to drawableRes.
 */
package app.indicator;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.sn.shop.R;

public class IndicatorConfig {
    public int width = -1;
    public int height = -1;
    public int margin = -1;
    public int animatorRes = R.anim.scale_with_alpha;
    public int reverseAnimatorRes = 0;
    public int drawableRes = R.drawable.white_radius;
    public int unselectedDrawableRes;
    public int orientation = LinearLayout.HORIZONTAL;
    public int gravity = Gravity.CENTER;
}
