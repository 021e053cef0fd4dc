package com.opendanmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for OpenDanmaku's view (com.opendanmaku.DanmakuView), which no registry serves. While
 * shown, each item added runs from its start to the left edge on the next of the lines that fit
 * the view's height.
 */
public class DanmakuView extends View {
    private static final float SPEED_DP_PER_FRAME = 2f;

    private final List<DanmakuItem> mItems = new ArrayList<DanmakuItem>();
    private boolean mShowing = false;
    private int mNextLine = 0;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        mShowing = true;
        invalidate();
    }

    /**
     * Clears the items on screen; items added while hidden are dropped.
     */
    public void hide() {
        mShowing = false;
        mItems.clear();
        invalidate();
    }

    public void addItem(DanmakuItem item) {
        if (!mShowing) {
            return;
        }
        float lineHeight = item.lineHeight();
        int lines = Math.max(1, (int) (getHeight() / lineHeight));
        mNextLine %= lines;
        item.placeAt(mNextLine * lineHeight);
        mNextLine++;
        mItems.add(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mShowing) {
            return;
        }
        float dx = SPEED_DP_PER_FRAME * getResources().getDisplayMetrics().density;
        Iterator<DanmakuItem> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().drawAndMove(canvas, dx)) {
                iterator.remove();
            }
        }
        if (!mItems.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
