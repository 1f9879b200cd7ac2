/*
 * Reads the bundled hairColors.json asset, parses it into hair color entries with fastjson,
 * converts each entry into a ColorItem and writes them all to the database in one transaction
 * through the given DAO. It is a Runnable; an IOException is printed rather than rethrown, and the
 * stream is closed in the finally block through IoUtils.closeQuietly.
 */
package com.ralvaro.hair.ui;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.color.HairColorItem;
import com.ralvaro.hair.dao.ColorItem;
import com.ralvaro.hair.dao.ColorItemDao;
import com.ralvaro.hair.util.HashUtils;
import com.ralvaro.hair.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class HairColorLoader implements Runnable {

    final SplashActivity activity;
    final ColorItemDao dao;

    HairColorLoader(SplashActivity activity, ColorItemDao dao) {
        this.activity = activity;
        this.dao = dao;
    }

    @Override
    public void run() {
        InputStream in = null;
        try {
            in = activity.getAssets().open("hairColors.json", AssetManager.ACCESS_STREAMING);
            String json = HashUtils.readString(in);

            List<HairColorItem> colorCategories = JSON.parseArray(json, HairColorItem.class);

            List<ColorItem> items = new ArrayList<>();
            // A null or empty parse result writes nothing to the database.
            if (null != colorCategories && colorCategories.size() != 0) {
                float[] color;
                HairColorItem item;
                ColorItem colorItem;
                StringBuilder sb;
                for (int i = 0, len = colorCategories.size(); i < len; i++) {
                    item = colorCategories.get(i);

                    // The color id is printed to a string and parsed back as a long, so it must
                    // print as a plain integer.
                    colorItem = new ColorItem(Long.parseLong("" + item.getColorId()));
                    colorItem.setMapId(item.getMapId());
                    colorItem.setThumbnail(item.getThumbnail());
                    colorItem.setName(item.getName());

                    // The components are joined with commas; for example {0.5, 0.2, 1.0} becomes
                    // "0.5,0.2,1.0". The array needs at least one element because the first is
                    // read before the loop starts.
                    color = item.getColor();
                    sb = new StringBuilder();
                    sb.append(color[0]);
                    for (int j = 1; j < color.length; j++) {
                        sb.append("," + color[j]);
                    }
                    colorItem.setColor(sb.toString());

                    items.add(colorItem);
                }

                // insertOrReplace overwrites rows that have the same key, so running the loader
                // again updates the rows instead of adding duplicates.
                dao.insertOrReplaceInTx(items);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
