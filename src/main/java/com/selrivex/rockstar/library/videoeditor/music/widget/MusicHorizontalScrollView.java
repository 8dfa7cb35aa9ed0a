/*
 * Extends the platform horizontal scroller so that one registered listener hears of every scroll
 * offset change and of the end of each touch gesture. Flings are passed on with zero velocity.
 * Callers register the listener through setScrollViewListener. Scroll changes are forwarded with
 * both the new and the previous offsets, and the stop signal comes from touch handling.
 */
package com.selrivex.rockstar.library.videoeditor.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MusicHorizontalScrollView extends HorizontalScrollView {

    /**
     * onScrollStop carries no position, so a receiver must keep the offset from its latest
     * onScrollChanged call.
     */
    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView,
                             int x, int y, int oldX, int oldY);

        void onScrollStop();
    }

    /**
     * Stays null until set, and both callbacks check it, so the view scrolls normally with no
     * listener attached.
     */
    private ScrollViewListener scrollViewListener = null;

    public MusicHorizontalScrollView(Context context) {
        super(context);
    }

    public MusicHorizontalScrollView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    public MusicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The platform bookkeeping runs first, so the listener sees the view with its offset
        // already updated.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fires for both a finger lift and a cancelled gesture, and before super processes that
        // event.
        if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (scrollViewListener != null) {
                scrollViewListener.onScrollStop();
            }
        }
        return super.onTouchEvent(ev);
    }

    // Flinging is disabled: scrolling stops where the finger is lifted.
    @Override
    public void fling(int velocity) {
        super.fling(0);
    }

}
