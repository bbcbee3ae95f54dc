/*
 * Gson model for one location: its id, name, phone and merchant id, plus the nested Address and
 * GeoLocation objects that Gson fills from the address and geoLocation keys. pay.LocationDetail
 * extends it, so a change to these keys also changes what that subclass reads.
 */
package com.mobile.ubrand.model.allgiftcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationDetail implements Serializable {

    /**
     * Integer rather than int: an absent id stays null, and unboxing a null id to int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    /**
     * Null when the reply has no address object, so getAddress().getCity() needs a null check
     * first.
     */
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("geoLocation")
    @Expose
    private GeoLocation geoLocation;
    @SerializedName("merchantId")
    @Expose
    private Integer merchantId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

}
