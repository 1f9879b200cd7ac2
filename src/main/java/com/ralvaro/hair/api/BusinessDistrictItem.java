package com.ralvaro.hair.api;

/**
 * One business district of getBusinessDistrict.do. No screen reads its fields yet, so it holds
 * none.
 */
public class BusinessDistrictItem {
}
