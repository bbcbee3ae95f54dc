/*
 * Reads an error body that holds a list of message strings under the errors key.
 */
package com.mobile.ubrand.model.universalerror;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniversalError {

    /**
     * Null, not empty, when the body has no errors key.
     */
    @SerializedName("errors")
    @Expose
    private List<String> errors = null;

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

}
