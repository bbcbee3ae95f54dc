/*
 * Gson model for the images of one entry: an id plus logo and cover image strings.
 */
package com.mobile.ubrand.model.giftcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageAndLogoResponse {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Both are plain strings as received; nothing here checks that they hold a usable address, and
     * either may be null.
     */
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("coverImage")
    @Expose
    private String coverImage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

}
