package com.opendanmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Stand-in for OpenDanmaku's item (com.opendanmaku.DanmakuItem), which no registry serves: one
 * line of white text that DanmakuView moves from startX to the left.
 */
public class DanmakuItem {
    private static final int DEFAULT_TEXT_SIZE = 14;

    private final String mContent;
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float mScaledDensity;
    private float mX;
    private float mBaseline;

    public DanmakuItem(Context context, CharSequence content, int startX) {
        mContent = content.toString();
        mX = startX;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2, 1, 1, Color.BLACK);
        setTextSize(DEFAULT_TEXT_SIZE);
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(int size) {
        mPaint.setTextSize(size * mScaledDensity);
    }

    float lineHeight() {
        return mPaint.descent() - mPaint.ascent();
    }

    void placeAt(float top) {
        mBaseline = top - mPaint.ascent();
    }

    /**
     * Draws the item and moves it left by dx; returns false once it has left the view.
     */
    boolean drawAndMove(Canvas canvas, float dx) {
        canvas.drawText(mContent, mX, mBaseline, mPaint);
        mX -= dx;
        return mX + mPaint.measureText(mContent) > 0;
    }
}
