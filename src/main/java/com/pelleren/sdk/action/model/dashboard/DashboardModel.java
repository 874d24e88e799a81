package com.pelleren.sdk.action.model.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of one dashboard item (a banner, a rotating set of campaigns, a menu entry...). type
 * and size pick the view; line1 to line4 are the texts the view shows; subcampaigndetails holds
 * the items of a rotating set.
 */
public class DashboardModel {
    @SerializedName("ID")
    private String id;
    @SerializedName("Type")
    private String type;
    @SerializedName("Size")
    private String size;
    @SerializedName("Menu")
    private String menu;
    @SerializedName("Line1")
    private String line1;
    @SerializedName("Line2")
    private String line2;
    @SerializedName("Line3")
    private String line3;
    @SerializedName("Line4")
    private String line4;
    @SerializedName("Cat")
    private String cat;
    @SerializedName("CatHeaderTh")
    private String cat_header_th;
    @SerializedName("CatHeaderEn")
    private String cat_header_en;
    @SerializedName("Config")
    private String config;
    @SerializedName("Url")
    private String url;
    /** The package an "openapp" item opens. */
    @SerializedName("AndNs")
    private String and_ns;
    @SerializedName("ImageUrl")
    private String image_url;
    @SerializedName("SubCampaignDetails")
    private ArrayList<DashboardModel> subcampaigndetails;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getSize() { return size; }
    public String getMenu() { return menu; }
    public String getLine1() { return line1; }
    public String getLine2() { return line2; }
    public String getLine3() { return line3; }
    public String getLine4() { return line4; }
    public String getCat() { return cat; }
    public String getcat_header_th() { return cat_header_th; }
    public String getcat_header_en() { return cat_header_en; }
    public String getConfig() { return config; }
    public String getUrl() { return url; }
    public String getAnd_ns() { return and_ns; }
    public String getImage_url() { return image_url; }
    public ArrayList<DashboardModel> getSubcampaigndetails() { return subcampaigndetails; }
}
