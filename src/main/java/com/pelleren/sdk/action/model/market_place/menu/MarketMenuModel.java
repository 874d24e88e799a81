package com.pelleren.sdk.action.model.market_place.menu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of one menu category and its sub-categories. list_config is the config its campaign
 * list is asked for; selected is set on the screen ("SELECTED" or "").
 */
public class MarketMenuModel {
    @SerializedName("ID")
    private String id;
    @SerializedName("NameTh")
    private String name_th;
    @SerializedName("NameEn")
    private String name_en;
    @SerializedName("ImageUrl")
    private String image_url;
    @SerializedName("ListConfig")
    private String list_config;
    @SerializedName("SubCats")
    private ArrayList<MarketMenuModel> subcats;
    private transient String selected = "";

    public String getId() { return id; }
    public String getName_th() { return name_th; }
    public String getName_en() { return name_en; }
    public String getImage_url() { return image_url; }
    public String getList_config() { return list_config; }
    public ArrayList<MarketMenuModel> getSubcats() { return subcats; }
    public String getSelected() { return selected; }
    public void setSelected(String selected) { this.selected = selected; }
}
