/*
 * Gson model for a location's postal address: four string fields, each bound by @SerializedName to
 * the JSON key of the same name and read or set through plain accessors.
 */
package com.mobile.ubrand.model.allgiftcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because LocationDetail holds an Address, and Java serialization of a LocationDetail
 * fails with NotSerializableException if this field type stops being Serializable.
 */
public class Address implements Serializable {

    @SerializedName("addressLine")
    @Expose
    private String addressLine;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;

    public String getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
