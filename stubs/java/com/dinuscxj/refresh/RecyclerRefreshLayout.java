// Stand-in for dinuscxj RecyclerRefreshLayout (not on Maven Central): a pull-to-refresh frame.
// Pulling its scrolled-to-top content down far enough shows the refresh view and calls onRefresh.
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A pull works only while the layout is enabled, not refreshing and has a listener. Once the
 * finger passes the touch slop and the content cannot scroll up, the content follows half the
 * finger's travel. Lifting at 64dp or more shows the refresh view and calls onRefresh. Unlike the
 * library, this stub has no default refresh view, so nothing appears until setRefreshView is
 * called. RefreshStyle also lacks the library's PINNED and FLOAT.
 */
public class RecyclerRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public enum RefreshStyle {
        NORMAL
    }

    private static final float TRIGGER_DP = 64f;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener listener;
    private View refreshView;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float pull;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** NORMAL, the only style, keeps the refresh view above the content. */
    public void setRefreshStyle(RefreshStyle refreshStyle) {
    }

    /** The view shown at the top, centred, while refreshing. */
    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        LayoutParams lp = new LayoutParams(params.width, params.height,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        view.setVisibility(refreshing ? VISIBLE : GONE);
        addView(view, lp);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the refresh view; it does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshView != null) {
            refreshView.setVisibility(refreshing ? VISIBLE : GONE);
            refreshView.bringToFront();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        trackPull(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return super.onTouchEvent(ev);
        }
        trackPull(ev);
        return true;
    }

    private boolean canPull() {
        return isEnabled() && !refreshing && listener != null;
    }

    private void trackPull(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                pull = 0f;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && dy > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                if (dragging) {
                    pull = Math.max(0f, dy / 2f);
                    if (content != null) {
                        content.setTranslationY(pull);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (content != null) {
                        content.setTranslationY(0f);
                    }
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull >= triggerDistance) {
                        setRefreshing(true);
                        listener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
    }

    /** The first child that is not the refresh view: the list being pulled. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) {
                return child;
            }
        }
        return null;
    }
}
