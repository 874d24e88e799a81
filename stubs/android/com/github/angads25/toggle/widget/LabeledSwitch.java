// Stand-in for the unserved com.github.angads25:toggle library: an on/off switch drawn as a rounded track in
// colorOn or colorOff with a round thumb at the matching end; a tap flips it and tells the listener.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

/**
 * Draws only a coloured track and a white thumb, unlike the library's labelled switch, which also
 * shows on and off label text and a sliding animation.
 */
public class LabeledSwitch extends View {
    private boolean isOn;
    private int colorOn = Color.rgb(0x4C, 0xAF, 0x50);
    private int colorOff = Color.rgb(0x9E, 0x9E, 0x9E);
    private OnToggledListener onToggledListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            setOn(!isOn);
            if (onToggledListener != null) onToggledListener.onSwitched(this, isOn);
        });
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public int getColorOn() {
        return colorOn;
    }

    public void setColorOn(int color) {
        colorOn = color;
        invalidate();
    }

    public int getColorOff() {
        return colorOff;
    }

    public void setColorOff(int color) {
        colorOff = color;
        invalidate();
    }

    public void setOnToggledListener(OnToggledListener listener) {
        onToggledListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2f;
        paint.setColor(isOn ? colorOn : colorOff);
        bounds.set(0, 0, w, h);
        canvas.drawRoundRect(bounds, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOn ? w - r : r, r, r * 0.8f, paint);
    }
}
