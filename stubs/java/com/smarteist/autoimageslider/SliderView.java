// Stand-in for smarteist autoimageslider (not on Maven Central): a ViewPager showing the pages of
// a SliderViewAdapter, with a row of dots for the current page.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final DataSetObserver redrawDots = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    private SliderViewAdapter<?> adapter;
    private long indicatorAnimationDuration;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private SliderAnimations sliderTransformAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        pager = new ViewPager(context);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(redrawDots);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(redrawDots);
        pager.setAdapter(adapter);
        invalidate();
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, false);
    }

    public long getIndicatorAnimationDuration() {
        return indicatorAnimationDuration;
    }

    /** Kept; the dots switch without animating. */
    public void setIndicatorAnimationDuration(long duration) {
        indicatorAnimationDuration = duration;
    }

    public IndicatorAnimationType getIndicatorAnimation() {
        return indicatorAnimation;
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public SliderAnimations getSliderTransformAnimation() {
        return sliderTransformAnimation;
    }

    /**
     * Only stored in this stub, since the pager is never given a page transformer, whereas the
     * library applies the chosen transformation to its pager.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        sliderTransformAnimation = animation;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) {
            return;
        }
        float radius = 4f * density;
        float gap = 16f * density;
        float x = getWidth() / 2f - gap * (count - 1) / 2f;
        float y = getHeight() - 12f * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + gap * i, y, radius, dotPaint);
        }
    }
}
