package d.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/* Stand-in for a wheel picker under obfuscated names (d.a.a.j): a simple View that draws the
 * current item of its adapter in the middle row, with its neighbours above and below. The
 * selection changes only through setCurrentItem; a(int, int, int) shadow colours are not drawn. */
public class j extends View {
	private WheelTextAdapter viewAdapter;
	private int visibleItems = 5;
	private int currentItem;
	private Drawable centerDrawable;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public j(Context context) {
		super(context);
	}

	public j(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public j(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setViewAdapter(WheelTextAdapter adapter) {
		viewAdapter = adapter;
		a(true);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setWheelForeground(int resource) {
		centerDrawable = getContext().getResources().getDrawable(resource);
		invalidate();
	}

	public void setWheelBackground(int resource) {
		setBackgroundResource(resource);
	}

	public void a(int start, int middle, int end) {
	}

	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		currentItem = Math.max(0, Math.min(index, count - 1));
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/* Re-reads the adapter after its items changed. */
	public void a(boolean clearCaches) {
		requestLayout();
		invalidate();
	}

	private int itemHeight() {
		int size = viewAdapter == null ? 24 : viewAdapter.textSize;
		return (int) (size * getResources().getDisplayMetrics().scaledDensity * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = itemHeight();
		int middleTop = (getHeight() - itemHeight) / 2;
		if (viewAdapter != null) {
			paint.setColor(viewAdapter.textColor);
			paint.setTextSize(itemHeight / 2f);
			paint.setTextAlign(Paint.Align.CENTER);
			int count = viewAdapter.getItemsCount();
			float baseline = middleTop + (itemHeight - paint.ascent() - paint.descent()) / 2;
			for (int i = -(visibleItems / 2); i <= visibleItems / 2; i++) {
				int index = currentItem + i;
				if (index < 0 || index >= count) {
					continue;
				}
				CharSequence text = viewAdapter.getItemText(index);
				if (text != null) {
					canvas.drawText(text, 0, text.length(), getWidth() / 2f, baseline + i * itemHeight, paint);
				}
			}
		}
		if (centerDrawable != null) {
			centerDrawable.setBounds(0, middleTop, getWidth(), middleTop + itemHeight);
			centerDrawable.draw(canvas);
		}
	}
}
