package com.ralvaro.hair.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable run of text drawn in its own colour, with no underline. The run's range is kept with
 * the span, and a tap goes to the click span set on it.
 */
public class ColorClickableSpan extends ClickableSpan {

	private Integer textColor;
	private Integer backgroundColor;
	private int start;
	private int end;
	private ClickableSpan clickSpan;

	/**
	 * A null colour leaves that part of the text as the view draws it.
	 */
	public ColorClickableSpan(Integer textColor, Integer backgroundColor) {
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
	}

	public void setRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public void setClickSpan(ClickableSpan clickSpan) {
		this.clickSpan = clickSpan;
	}

	@Override
	public void onClick(View widget) {
		if (clickSpan != null) {
			clickSpan.onClick(widget);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		if (textColor != null) {
			ds.setColor(textColor);
		}
		if (backgroundColor != null) {
			ds.bgColor = backgroundColor;
		}
		ds.setUnderlineText(false);
	}
}
