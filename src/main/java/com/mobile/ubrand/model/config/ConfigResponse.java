/*
 * Gson model for one configuration entry: a menu name, a value and a function name, all strings.
 */
package com.mobile.ubrand.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigResponse {

    @SerializedName("menuName")
    @Expose
    private String menuName;
    /**
     * The value arrives and stays as text; any caller that needs a number or flag must parse it,
     * and a null value means the key was missing.
     */
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("function")
    @Expose
    private String function;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

}
