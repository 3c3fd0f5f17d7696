// Stand-in for QuadFlask colorpicker (not on Maven Central): a colour wheel (hue round the
// circle, saturation out from the white centre). Touching it picks a colour and tells listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A touch takes the hue from the angle round the centre and the saturation from the distance out,
 * always at full brightness. For example, a touch straight right of centre at half the radius
 * gives red at saturation 0.5. A move past the edge is clamped to the rim, and each listener is
 * told the new colour. In this stub WHEEL_TYPE has only CIRCLE, while the QuadFlask library also
 * has FLOWER.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        CIRCLE
    }

    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private int selectedColor = Color.WHITE;
    private float markerX = -1f;
    private float markerY = -1f;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.BLACK);
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f;
        float cy = h / 2f;
        huePaint.setShader(new SweepGradient(cx, cy, new int[] {Color.RED, Color.YELLOW,
                Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        float radius = Math.max(1f, radius());
        saturationPaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE,
                Color.TRANSPARENT, Shader.TileMode.CLAMP));
        markerX = -1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius(), huePaint);
        canvas.drawCircle(cx, cy, radius(), saturationPaint);
        if (markerX >= 0f) {
            canvas.drawCircle(markerX, markerY, 8f * getResources().getDisplayMetrics().density,
                    markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = radius();
        float distance = (float) Math.hypot(dx, dy);
        if (radius <= 0f || (action == MotionEvent.ACTION_DOWN && distance > radius)) {
            return false;
        }
        float saturation = Math.min(1f, distance / radius);
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0f) {
            hue += 360f;
        }
        float scale = distance > radius ? radius / distance : 1f;
        markerX = getWidth() / 2f + dx * scale;
        markerY = getHeight() / 2f + dy * scale;
        selectedColor = Color.HSVToColor(new float[] {hue, saturation, 1f});
        invalidate();
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(selectedColor);
        }
        return true;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - getPaddingLeft();
    }
}
