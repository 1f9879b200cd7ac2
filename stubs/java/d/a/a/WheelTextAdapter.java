package d.a.a;

import android.content.Context;

/* Stand-in for the wheel picker's text adapter (base of the app's wheel adapters): b(int) text
 * colour, c(int) text size in sp; subclasses supply the item count and texts. */
public abstract class WheelTextAdapter {
	int textColor = 0xFF000000;
	int textSize = 24;

	protected WheelTextAdapter(Context context) {
	}

	public void b(int color) {
		textColor = color;
	}

	public void c(int size) {
		textSize = size;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);
}
