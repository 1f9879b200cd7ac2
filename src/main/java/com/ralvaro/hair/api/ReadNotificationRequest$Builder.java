/*
 * Builds a ReadNotificationRequest for either one notification id or the all flag. Each
 * constructor replaces the initial request with a fresh one, so only the field for that
 * constructor is set.
 */
package com.ralvaro.hair.api;

public class ReadNotificationRequest$Builder {
	
ReadNotificationRequest request = new ReadNotificationRequest();

	
	public ReadNotificationRequest create() {
		return request;
	}

	public ReadNotificationRequest$Builder (long notificationId) {
		request =  new ReadNotificationRequest();
		request.notificationId = notificationId;
	}
	
	public ReadNotificationRequest$Builder(boolean isAll) {
		request = new ReadNotificationRequest();
		request.isAll = isAll?1:0;
	}
	
	

	
}
