/*
 * Extends CommonResponse with a list of DiscoveryInfo blocks, null until setInfos stores the
 * caller's list reference.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetDiscoveryListResponse extends CommonResponse {

	private List<DiscoveryInfo> infos;

	public List<DiscoveryInfo> getInfos() {
		return infos;
	}

	public void setInfos(List<DiscoveryInfo> infos) {
		this.infos = infos;
	}
}
