package com.ralvaro.hair.model.style;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHairPackRequest;
import com.ralvaro.hair.api.ListHairPackResponse;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.MessageSender;

import java.util.List;

/**
 * Loads styles from the local tables and the package list from the server, off the UI thread.
 * Each load ends in one message to the given handler.
 */
public class PackageLoader {
	private final Context context;

	public PackageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * The stored styles of the package: msg_get_worklist_success with the list of HairStyleItem, or
	 * msg_get_wotklist_failure when the package has none stored.
	 */
	public void loadPackage(final Handler handler, final long packageId) {
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				List<HairStyleItem> items = PackageStore.getInstance(context).getStyleItems(packageId);
				if (items != null && items.size() > 0) {
					MessageSender.sendMessage(handler, R.id.msg_get_worklist_success, 0, 0, items);
				} else {
					MessageSender.sendMessage(handler, R.id.msg_get_wotklist_failure, 0, 0, null);
				}
			}
		});
	}

	/**
	 * One stored style with the given color mode and color id: msg_get_style_detail_success with
	 * the HairStyleItem, or msg_get_style_detail_failure when the style is not stored.
	 */
	public void load(final long styleId, final int mode, final int color, final Handler handler) {
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				HairStyleItem item = DaoManager.getInstance(context).getDao(HairStyleItemDao.class)
						.load(styleId);
				if (item != null) {
					item.setColorMode(mode);
					item.setColorId(color);
					MessageSender.sendMessage(handler, R.id.msg_get_style_detail_success, 0, 0, item);
				} else {
					MessageSender.sendMessage(handler, R.id.msg_get_style_detail_failure, 0, 0, null);
				}
			}
		});
	}

	/**
	 * One page of the server's package list: msg_list_style_packages_success with the
	 * ListHairPackResponse, or msg_list_style_packages_failure.
	 */
	public void requestPackages(final int page, final int pageSize, final long mark, final Handler handler) {
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				ListHairPackRequest request = new ListHairPackRequest.Builder().setPage(page)
						.setPre(pageSize).setMark(mark).create();
				try {
					ListHairPackResponse response = HttpClient.getInstance(context).execute(request,
							ListHairPackResponse.class);
					if (null != response) {
						MessageSender.sendMessage(handler, R.id.msg_list_style_packages_success, 0, 0,
								response);
					} else {
						MessageSender.sendMessage(handler, R.id.msg_list_style_packages_failure, 0, 0,
								null);
					}
				} catch (Exception e) {
					MessageSender.sendMessage(handler, R.id.msg_list_style_packages_failure, 0, 0, e);
				}
			}
		});
	}
}
