/*
 * Holds a user's change amount together with delivery contact and address fields, on top of the
 * inherited CommonResponse fields.
 */
package com.ralvaro.hair.api;

public class GetUserChangeInfoResponse  extends CommonResponse {

    /**
     * A Float keeps about seven significant digits, so 12345.678 is stored as 12345.677734375.
     * Exact sums built from it drift, and null means the reply omitted it.
     */
    Float change;

    /**
     * The user's delivery contact and address as last saved, each null when none is on record.
     */
    String name;
    String phone;
    String province;
    String city;
    String district;
    String address;

    public Float getChange() {
        return change;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public void setChange(Float change) {
        this.change = change;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
