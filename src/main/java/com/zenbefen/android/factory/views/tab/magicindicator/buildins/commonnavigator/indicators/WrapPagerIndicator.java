package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Fills a rounded box around the text of the current title, sliding to the next one as the pager
 * scrolls. It reads the titles' bounds when it draws, so it must share their parent's coordinates.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mPadding = Util.toDip(10), mVerticalInset = Util.toDip(8);
    private View mFrom, mTo;
    private float mOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onPageScrolled(View from, View to, float offset) {
        mFrom = from;
        mTo = to;
        mOffset = offset;
        invalidate();
    }

    /** Half the box width around a title: its text plus padding. */
    private float halfWidth(View v) {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            return tv.getPaint().measureText(tv.getText().toString()) / 2 + mPadding;
        }
        return v.getWidth() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrom == null) return;
        float fromCentre = (mFrom.getLeft() + mFrom.getRight()) / 2f;
        float toCentre = (mTo.getLeft() + mTo.getRight()) / 2f;
        float centre = fromCentre + (toCentre - fromCentre) * mOffset;
        float half = halfWidth(mFrom) + (halfWidth(mTo) - halfWidth(mFrom)) * mOffset;
        mRect.set(centre - half, mVerticalInset, centre + half, getHeight() - mVerticalInset);
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
