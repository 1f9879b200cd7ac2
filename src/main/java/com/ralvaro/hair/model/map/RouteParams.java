package com.ralvaro.hair.model.map;

/**
 * What the route screen plans a route to.
 */
public class RouteParams {

	public String destAddress;

	public double destLatitude;

	public double destLongitude;
}
