/*
 * Describes the booking request as fields, each tagged with the parameter name it is sent under.
 * The Builder constructor sets the five values every booking needs. The optional setters fill
 * service, version and UDID before create hands the request out.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Books the stylist hUID for one service item at reservationTime (ms). channel says where the
 * booking came from; version is the app's version code, -1 when it could not be read.
 */
@ApiPath(path = "addReservation.do")
@LoginRequired
public class AddReservationRequest extends ApiRequest {

	@RequestParam(name = "channel")
	String channel;

	@RequestParam(name = "phone")
	String phone;

	@RequestParam(name = "reservationTime")
	long reservationTime;

	@RequestParam(name = "hUID")
	long hUID;

	@RequestParam(name = "serviceItemId")
	long serviceItemId;

	/**
	 * Starts as an empty string rather than null, so it keeps that value when setService is never
	 * called.
	 */
	@RequestParam(name = "service")
	String service = "";

	/**
	 * Stays 0 unless setVersion is called.
	 */
	@RequestParam(name = "version")
	int version;

	@RequestParam(name = "UDID")
	String UDID = "";

	/**
	 * Holds one request from construction on. Each setter changes that same object and returns the
	 * builder for chaining, so create returns the same instance every time, and a setter called
	 * after create still changes it.
	 */
	public static class Builder {
		private AddReservationRequest request = null;

		public Builder(String channel, String phone, long reservationTime, long hUID,
				long serviceItemId) {
			request = new AddReservationRequest();
			request.channel = channel;
			request.phone = phone;
			request.reservationTime = reservationTime;
			request.hUID = hUID;
			request.serviceItemId = serviceItemId;
		}

		public Builder setService(String service) {
			request.service = service;
			return this;
		}

		public Builder setVersion(int version) {
			request.version = version;
			return this;
		}

		public Builder setUDID(String UDID) {
			request.UDID = UDID;
			return this;
		}

		public AddReservationRequest create() {
			return request;
		}
	}
}
