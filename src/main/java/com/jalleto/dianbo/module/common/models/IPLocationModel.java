/*
 * Holds a location lookup result: status, info codes, province, city, adcode and rectangle. Its
 * string getters map null to "".
 */
package com.jalleto.dianbo.module.common.models;

public class IPLocationModel {
    /**
     * Starts at 1, so an object whose status was never set still reports success.
     */
    private int status = 1;
    private String info;
    private String infocode;
    private String province;
    private String city;  // 城市
    private String adcode;
    private String rectangle;

    /**
     * Only exactly 1 counts as success; 0, 2 or negative values all return false.
     */
    public boolean isSuccess() {
        if (status == 1) {
            return true;
        }
        return false;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Getters here return "" rather than null, so callers can compare or display the values
     * without null checks.
     */
    public String getInfo() {
        return info == null ? "" : info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfocode() {
        return infocode == null ? "" : infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode == null ? "" : adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getRectangle() {
        return rectangle == null ? "" : rectangle;
    }

    public void setRectangle(String rectangle) {
        this.rectangle = rectangle;
    }
}
