/*
 * Gson model for a single button entry, whose only field is the string under the name key.
 */
package com.mobile.ubrand.model.buttons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonResponse {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
