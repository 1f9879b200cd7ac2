/*
 * Vertical A-to-Z index bar. onDraw lays the 26 letters down the view in equal rows, and
 * dispatchTouchEvent maps a touch's y position onto the same rows. Pressing or sliding onto a new
 * row selects it, tells the listener and redraws that letter highlighted. Any other action clears
 * the selection, redraws, and reports the letter under the final position when it is in range.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧滚动条
 * 
 * 
 */
public class SlideBar extends View {

    // 26个字母
    public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    // 当前选定的index
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private OnTouchLetterChangeListener listener;
    private boolean pressed = false;

    public SlideBar(Context context) {
        super(context);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        // Index is the touch's position divided by the row height used in onDraw, (height-30)/26.
        // For example, y=150 on a 550 px view gives 150/20 = 7.5, which truncates to 7, "H".
        // Indices past 25 are skipped by the range checks below.
        int index = (int) (y / ((getHeight() - 30) / LETTERS.length));
        // The row selected before this event; moving within the same row sends nothing.
        int lastIndex = selectedIndex;

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            pressed = true;
            // 如果滑动的位置和之前的位置不一样,那么选中的位置就是滑动的位置,把滑动的位置傳会给点击监听事件
            if (lastIndex != index) {
                // With no listener, nothing is selected or highlighted.
                if (listener != null && index >= 0 && index < LETTERS.length) {
                    selectedIndex = index;
                    listener.onTouchLetterChanged(event, LETTERS[index]);
                    // 重新绘制
                    invalidate();
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // 如果滑动的位置和之前的位置不一样,那么选中的位置就是滑动的位置,把滑动的位置傳会给点击监听事件
            if (lastIndex != index) {
                if (listener != null && index >= 0 && index < LETTERS.length) {
                    selectedIndex = index;
                    listener.onTouchLetterChanged(event, LETTERS[index]);
                    // 重新绘制
                    invalidate();
                }
            }
            break;
        default:
            pressed = false;
            // 恢复
            selectedIndex = -1;
            // Reports even when the letter has not changed, so the listener learns where the
            // gesture ended.
            if (listener != null && index >= 0 && index < LETTERS.length) {
                listener.onTouchLetterChanged(event, LETTERS[index]);
            }
            // 重新绘制
            invalidate();
            break;

        }
        // Consumes every event, including touches outside the letter rows, so the whole gesture
        // stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Uses the same row height as the touch mapping. With height 550, rows are (550-30)/26 =
        // 20 px, and letter i's baseline sits at 20*(i+1), so A is at 20 and Z at 520.
        int singleHeight = (height - 30) / LETTERS.length;

        if (pressed) {
        }
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(0xff373737);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // Paint text size is in pixels.
            paint.setTextSize(20);
            // 选中的字母高亮
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#F88701"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Reset so the highlight colour and fake bold don't carry over; the next pass sets the
            // base style again.
            paint.reset();
        }
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }
}
