// Stand-in for futuremind recyclerviewfastscroll (not on Maven Central): a handle along the right
// edge of a RecyclerView. Dragging it jumps the list and shows the section title of the position.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends View {

    private final float density;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private boolean dragging;
    private float dragFraction;
    private String title;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        handlePaint.setColor(Color.GRAY);
        bubblePaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20f * density);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only an empty list or a missing adapter hides the handle in this stub; a list that fits
        // on screen still shows it at the top, whereas the library sets the scroller invisible
        // when the list cannot scroll.
        if (itemCount() == 0) {
            return;
        }
        float handleWidth = 6f * density;
        float handleHeight = 48f * density;
        float top = fraction() * (getHeight() - handleHeight);
        float right = getWidth() - 4f * density;
        canvas.drawRoundRect(right - handleWidth, top, right, top + handleHeight,
                handleWidth / 2f, handleWidth / 2f, handlePaint);
        if (dragging && title != null && !title.isEmpty()) {
            float radius = 32f * density;
            float cx = right - handleWidth - radius - 8f * density;
            float cy = Math.max(radius, Math.min(getHeight() - radius, top + handleHeight / 2f));
            canvas.drawCircle(cx, cy, radius, bubblePaint);
            canvas.drawText(title, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f,
                    textPaint);
        }
    }

    @Override
    @SuppressWarnings("fallthrough")
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the strip along the right edge is the scroller; the rest passes through.
                if (count == 0 || event.getX() < getWidth() - 32f * density) {
                    return false;
                }
                dragging = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                dragFraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
                int position = Math.round(dragFraction * (count - 1));
                recyclerView.scrollToPosition(position);
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                title = adapter instanceof SectionTitleProvider
                        ? ((SectionTitleProvider) adapter).getSectionTitle(position) : null;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return dragging;
        }
    }

    private int itemCount() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return 0;
        }
        return recyclerView.getAdapter().getItemCount();
    }

    /** Where the list is, 0 at the top to 1 at the bottom. */
    private float fraction() {
        if (dragging) {
            return dragFraction;
        }
        int range = recyclerView.computeVerticalScrollRange()
                - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0f
                : Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) range);
    }
}
