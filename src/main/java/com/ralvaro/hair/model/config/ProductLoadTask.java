/*
 * Reads products.json from the app assets as a string, parses it into a ProductJson and stores it
 * on the catalog.
 */
package com.ralvaro.hair.model.config;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.ProductJson;
import com.ralvaro.hair.util.HashUtils;

import java.io.IOException;

class ProductLoadTask implements Runnable {
	
	final ProductCatalog catalog;
	
	ProductLoadTask(ProductCatalog catalog) {
		this.catalog = catalog;
	}

	@Override
	public void run() {
		AssetManager am = DbnApp.getAppContext().getAssets();
		String json;
		try {
			json = HashUtils.readString(am.open("products.json", AssetManager.ACCESS_STREAMING));
			ProductJson products = JSON.parseObject(json, ProductJson.class);
			// The assignment holds the catalog's monitor, the same lock the synchronized
			// getProducts takes, so readers see the new reference. On IOException, products keeps
			// its previous value.
			synchronized (catalog) {
				catalog.products = products;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
