/*
 * Shows one small View per item in a LinearLayout and marks the selected item with a different
 * background and an animator. At construction, readConfig turns XML attributes into an
 * IndicatorConfig, and applyConfig then turns that config into sizes, drawables, orientation,
 * gravity and four animators. updateIndicators adds or removes child views to match an item count
 * and styles every view at once through the zero-duration animator pair. setCurrentPosition
 * animates the move between two positions with the normal pair. currentPosition records which
 * child is styled as selected.
 */
package app.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.sn.shop.R;

public class BaseCircleIndicator extends LinearLayout {
    public IndicatorCreatedListener indicatorCreatedListener;
    /**
     * -1 marks a size not yet set; applyConfig replaces all three with a non-negative pixel value
     * during construction.
     */
    public int indicatorMargin = -1;
    public int indicatorWidth = -1;
    public int indicatorHeight = -1;
    public Animator selectedAnimator;
    public Animator unselectedAnimator;
    public Animator instantSelectedAnimator;
    public Animator instantUnselectedAnimator;
    public int selectedDrawableRes;
    public int unselectedDrawableRes;
    /**
     * -1 means no indicator is selected, so setCurrentPosition skips restyling a previous view.
     */
    public int currentPosition = -1;

    public BaseCircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    public final IndicatorConfig readConfig(Context context, AttributeSet attrs) {
        IndicatorConfig config = new IndicatorConfig();
        // Without attributes, the IndicatorConfig field defaults are used, including HORIZONTAL
        // and CENTER. With attributes, an unset orientation or gravity is -1 instead, and
        // applyConfig maps that to the same HORIZONTAL and CENTER.
        if (attrs == null)
            return config;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
        config.width = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
        config.height = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
        config.margin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);
        config.animatorRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, R.anim.scale_with_alpha);
        // 0 means no reverse animator was given; loadUnselectedAnimator then plays the selected
        // animator backwards.
        config.reverseAnimatorRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
        config.drawableRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.white_radius);
        config.unselectedDrawableRes = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, config.drawableRes);
        config.orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
        config.gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);

        // recycle hands the TypedArray back for reuse, so it must come after the last read.
        typedArray.recycle();

        return config;
    }

    public final void init(Context context, AttributeSet attrs) {
        IndicatorConfig config = readConfig(context, attrs);
        applyConfig(config);

        // In the layout editor preview, three indicators are drawn with index 1 selected.
        if (isInEditMode())
            updateIndicators(3, 1);
    }

    public void applyConfig(IndicatorConfig config) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // This is 5dp converted to pixels and rounded to the nearest whole pixel. At density 3.0
        // it is 15 + 0.5, cast to 15; at density 1.5 it is 7.5 + 0.5, cast to 8.
        int configDefault = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, displayMetrics) + 0.5f);

        indicatorWidth = config.width < 0 ? configDefault : config.width;
        indicatorHeight = config.height < 0 ? configDefault : config.height;
        indicatorMargin = config.margin < 0 ? configDefault : config.margin;

        selectedAnimator = loadSelectedAnimator(config);
        // Each loadAnimator call inflates a separate instance, so setting duration 0 on the
        // instant copy leaves the duration of selectedAnimator untouched.
        instantSelectedAnimator = loadSelectedAnimator(config);
        instantSelectedAnimator.setDuration(0);

        unselectedAnimator = loadUnselectedAnimator(config);
        instantUnselectedAnimator = loadUnselectedAnimator(config);
        instantUnselectedAnimator.setDuration(0);

        selectedDrawableRes = config.drawableRes == 0 ? R.drawable.white_radius : config.drawableRes;
        unselectedDrawableRes = config.unselectedDrawableRes == 0 ? config.drawableRes : config.unselectedDrawableRes;

        // Only an explicit VERTICAL gives a vertical layout; -1 and any other value give
        // HORIZONTAL.
        int orientation = config.orientation == VERTICAL ? VERTICAL : HORIZONTAL;
        setOrientation(orientation);

        int gravity = config.gravity < 0 ? Gravity.CENTER : config.gravity;
        setGravity(gravity);
    }

    /**
     * Indicator created listener
     * @param indicatorCreatedListener listener told about each indicator view
     */
    public void setIndicatorCreatedListener(IndicatorCreatedListener indicatorCreatedListener) {
        this.indicatorCreatedListener = indicatorCreatedListener;
    }

    /**
     * Load selected part animation animator
     * @param config indicator configuration
     * @return animator
     */
    public Animator loadSelectedAnimator(IndicatorConfig config) {
        return AnimatorInflater.loadAnimator(getContext(), config.animatorRes);
    }

    /**
     * Load unselected part animation animator
     * @param config indicator configuration
     * @return animator
     */
    public Animator loadUnselectedAnimator(IndicatorConfig config) {
        Animator animator;
        if (config.reverseAnimatorRes == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), config.animatorRes);
            // With ReverseInterpolator, the selected animation runs backwards, from its end values
            // to its start values.
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), config.reverseAnimatorRes);
        }
        return animator;
    }

    /**
     * Set the item count and default position.
     * This can be called outside of the normal data set changed callbacks to force an update.
     * @param itemCount  Item count
     * @param currentPosition Selected item position
     */
    public void updateIndicators(int itemCount, int currentPosition) {
        // Any instant animation still running is ended so that its current target reaches its
        // final values before the animator is retargeted below.
        if (instantSelectedAnimator.isRunning()) {
            instantSelectedAnimator.end();
            instantSelectedAnimator.cancel();
        }
        if (instantUnselectedAnimator.isRunning()) {
            instantUnselectedAnimator.end();
            instantUnselectedAnimator.cancel();
        }
        // Align the number of indicators
        int childCount = getChildCount();
        if (itemCount < childCount) {
            // Surplus views are removed from the end and missing ones are appended, so the child
            // count equals itemCount before the styling loop runs.
            removeViews(itemCount, childCount - itemCount);
        } else if (itemCount > childCount) {
            int addCount = itemCount - childCount;
            int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                addIndicator(orientation);
            }
        }

        for (int i = 0; i < itemCount; i++) {
            View indicator = getChildAt(i);
            // The first and last indicators are always set GONE here, the others VISIBLE (one may
            // have been the last before the count grew).
            if (i == 0 || i == itemCount - 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
            // Calling start and then end at once applies the animator's final values to this view
            // with no visible animation, so one instance can be retargeted to each view in turn.
            if (currentPosition == i) {
                indicator.setBackgroundResource(selectedDrawableRes);
                instantSelectedAnimator.setTarget(indicator);
                instantSelectedAnimator.start();
                instantSelectedAnimator.end();
            } else {
                indicator.setBackgroundResource(unselectedDrawableRes);
                instantUnselectedAnimator.setTarget(indicator);
                instantUnselectedAnimator.start();
                instantUnselectedAnimator.end();
            }

            // The listener is called for every indicator on every update, not only for views just
            // created by addIndicator.
            if (indicatorCreatedListener != null)
                indicatorCreatedListener.onIndicatorCreated(indicator, i);
        }

        // The position is stored without a bounds check; if it is not below itemCount, no view was
        // given the selected drawable.
        this.currentPosition = currentPosition;
    }

    /**
     * Add one indicator
     * @param orientation orientation
     */
    public void addIndicator(int orientation) {
        View indicator = new View(getContext());
        LayoutParams params = generateDefaultLayoutParams();
        params.width = indicatorWidth;
        params.height = indicatorHeight;

        // Margins are applied only along the layout axis, for example left and right in a
        // horizontal row, so adjacent indicators are spaced by twice indicatorMargin.
        if (orientation == HORIZONTAL) {
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
        } else {
            params.topMargin = indicatorMargin;
            params.bottomMargin = indicatorMargin;
        }
        addView(indicator, params);
    }

    /**
     * Change the current position
     * @param position Position index
     */
    public void setCurrentPosition(int position) {
        if (currentPosition == position) {
            return;
        }

        // Running animators are ended first so the views they target reach their final state
        // before the animators are retargeted.
        if (unselectedAnimator.isRunning()) {
            unselectedAnimator.end();
            unselectedAnimator.cancel();
        }
        if (selectedAnimator.isRunning()) {
            selectedAnimator.end();
            selectedAnimator.cancel();
        }

        // update previous view
        if (currentPosition >= 0) {
            View currentIndicator;
            // getChildAt returns null for an index out of range, for example after the count
            // shrank, and the previous view is then skipped.
            if ((currentIndicator = getChildAt(currentPosition)) != null) {
                currentIndicator.setBackgroundResource(unselectedDrawableRes);
                unselectedAnimator.setTarget(currentIndicator);
                unselectedAnimator.start();
            }
        }

        // update current view
        View selectedIndicator;
        // If no child exists at position, no view gets the selected drawable, but currentPosition
        // is still set to position below.
        if ((selectedIndicator = getChildAt(position)) != null) {
            selectedIndicator.setBackgroundResource(selectedDrawableRes);
            selectedAnimator.setTarget(selectedIndicator);
            selectedAnimator.start();
        }

        currentPosition = position;
    }

    /**
     * Indicator created listener
     */
    public interface IndicatorCreatedListener {
        void onIndicatorCreated(View view, int position);
    }

    protected class ReverseInterpolator implements Interpolator {
        public ReverseInterpolator() {
        }

        @Override
        public float getInterpolation(float value) {
            // Maps progress t to |1 - t|, so 0 gives 1, 0.25 gives 0.75 and 1 gives 0, which runs
            // any animation in reverse.
            return Math.abs(1.0f - value);
        }
    }
}
