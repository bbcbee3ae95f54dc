package com.mobile.ubrand.model.redemerewards;

import com.google.gson.annotations.SerializedName;

public class LocationDetail {

    @SerializedName("address")
    private Address mAddress;
    @SerializedName("contactNumber")
    private String mContactNumber;
    @SerializedName("geoLocation")
    private GeoLocation mGeoLocation;
    /**
     * Primitive int: a missing or null "id" leaves 0, so an id of 0 cannot be told apart from an
     * absent one. The other fields are wrappers and stay null instead.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("merchantId")
    private Long mMerchantId;
    @SerializedName("name")
    private String mName;
    /**
     * These Boolean wrappers stay null when the key is absent. Unboxing one in a condition throws
     * NullPointerException, while Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("posEnabled")
    private Boolean mPosEnabled;
    @SerializedName("staffAppEnabled")
    private Boolean mStaffAppEnabled;

    /**
     * 
     * @return
     *     The address
     */
    public Address getAddress() {
        return mAddress;
    }

    /**
     * 
     * @param address
     *     The address
     */
    public void setAddress(Address address) {
        this.mAddress = address;
    }

    /**
     * 
     * @return
     *     The contactNumber
     */
    public String getContactNumber() {
        return mContactNumber;
    }

    /**
     * 
     * @param contactNumber
     *     The contactNumber
     */
    public void setContactNumber(String contactNumber) {
        this.mContactNumber = contactNumber;
    }

    /**
     * 
     * @return
     *     The geoLocation
     */
    public GeoLocation getGeoLocation() {
        return mGeoLocation;
    }

    /**
     * 
     * @param geoLocation
     *     The geoLocation
     */
    public void setGeoLocation(GeoLocation geoLocation) {
        this.mGeoLocation = geoLocation;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return mId;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.mId = id;
    }

    /**
     * 
     * @return
     *     The merchantId
     */
    public Long getMerchantId() {
        return mMerchantId;
    }

    /**
     * 
     * @param merchantId
     *     The merchantId
     */
    public void setMerchantId(Long merchantId) {
        this.mMerchantId = merchantId;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return mName;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 
     * @return
     *     The posEnabled
     */
    public Boolean getPosEnabled() {
        return mPosEnabled;
    }

    /**
     * 
     * @param posEnabled
     *     The posEnabled
     */
    public void setPosEnabled(Boolean posEnabled) {
        this.mPosEnabled = posEnabled;
    }

    /**
     * 
     * @return
     *     The staffAppEnabled
     */
    public Boolean getStaffAppEnabled() {
        return mStaffAppEnabled;
    }

    /**
     * 
     * @param staffAppEnabled
     *     The staffAppEnabled
     */
    public void setStaffAppEnabled(Boolean staffAppEnabled) {
        this.mStaffAppEnabled = staffAppEnabled;
    }

}
