/*
 * Gson body for feedback: a free-text message and a numeric rating.
 */
package com.mobile.ubrand.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackData {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer, so leaving it unset keeps null rather than 0; no range is enforced here.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

}
