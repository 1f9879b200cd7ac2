/*
 * Holds the product data parsed from products.json. Creating the singleton starts ProductLoadTask,
 * which fills products, and getProducts returns null until that load succeeds.
 */
package com.ralvaro.hair.model.config;

import com.ralvaro.hair.api.ProductJson;
import com.ralvaro.hair.task.TaskExecutor;

public class ProductCatalog {
	
	private static ProductCatalog instance = null;
	
	private ProductCatalog() {
		loadProducts();
	}
	
	public static ProductCatalog getInstance() {
		if (instance == null) {
			instance = new ProductCatalog();
		}
		
		return instance;
	}
	
	public void loadProducts() {
		TaskExecutor.getInstance().execute(new ProductLoadTask(this));
	}
	
	//data
	ProductJson products = null;
	public synchronized ProductJson getProducts() {
		return products;
	}
	
}
