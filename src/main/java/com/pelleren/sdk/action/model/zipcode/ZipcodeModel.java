/*
 * One postal code lookup row, filled by Gson from the JSON keys named in SerializedName. There are
 * no setters and no constructor arguments, so only that reflection sets the fields, and a key
 * missing from the answer leaves its field null.
 */
package com.pelleren.sdk.action.model.zipcode;

import com.google.gson.annotations.SerializedName;

/** One sub-district that a postal code covers, with its district and province. */
public class ZipcodeModel {
    @SerializedName("Zipcode")
    private String zipcode;
    /**
     * ProvinceCode is the key that getProvinceOnly deduplicates by and getDistrictByProvince
     * filters on. Two rows with the same code count as one province, and the first is kept.
     */
    @SerializedName("ProvinceCode")
    private String provinceCode;
    @SerializedName("ProvinceName")
    private String provinceName;
    @SerializedName("ProvinceNameEN")
    private String provinceNameEN;
    /**
     * DistrictCode groups rows per district in getDistrictByProvince and selects them in
     * getSubDistrictByDistrict. The filter compares against a non-null string, so a row with a
     * null code is never selected.
     */
    @SerializedName("DistrictCode")
    private String districtCode;
    @SerializedName("DistrictName")
    private String districtName;
    @SerializedName("DistrictNameEN")
    private String districtNameEN;
    @SerializedName("SubDistrictCode")
    private String subDistrictCode;
    @SerializedName("SubDistrictName")
    private String subDistrictName;
    @SerializedName("SubDistrictNameEN")
    private String subDistrictNameEN;

    public String getZipcode() { return zipcode; }
    public String getProvinceCode() { return provinceCode; }
    public String getProvinceName() { return provinceName; }
    public String getProvinceNameEN() { return provinceNameEN; }
    public String getDistrictCode() { return districtCode; }
    public String getDistrictName() { return districtName; }
    public String getDistrictNameEN() { return districtNameEN; }
    public String getSubDistrictCode() { return subDistrictCode; }
    public String getSubDistrictName() { return subDistrictName; }
    public String getSubDistrictNameEN() { return subDistrictNameEN; }
}
