package com.ralvaro.hair.color;

import android.content.Context;

import com.ralvaro.hair.dao.ColorItem;
import com.ralvaro.hair.dao.ColorItemDao;
import com.ralvaro.hair.dao.DaoManager;

import java.util.List;

/**
 * The hair colours of the local color table, for the editor's colour strip.
 */
public class ColorProvider {
	private final List<ColorItem> colors;
	private final ColorAdapter adapter;

	public ColorProvider(Context context) {
		colors = DaoManager.getInstance(context).getDao(ColorItemDao.class).loadAll();
		adapter = new ColorAdapter(context, colors);
	}

	public ColorAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Dyes the hair with the colour at the position of the strip.
	 */
	public ColorSpec getColorSpec(int position) {
		ColorItem item = colors.get(position);
		return new ColorSpec(item.getColorId().intValue(), ColorMode.DYE,
				item.getMapId() == null ? -1 : item.getMapId().intValue(), position);
	}
}
