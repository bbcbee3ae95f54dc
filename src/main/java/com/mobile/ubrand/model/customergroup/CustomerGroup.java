/*
 * Gson model for one customer group: a numeric id, a name, and two flags for whether the group is
 * selected and whether it needs a password.
 */
package com.mobile.ubrand.model.customergroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * groupId is a primitive int because callers compare two ids with ==.
 */
public class CustomerGroup {

    /**
     * As an int, an absent groupId key leaves the default 0, so 0 cannot be told apart from a
     * missing id.
     */
    @SerializedName("groupId")
    @Expose
    private int groupId;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    /**
     * Both flags are Boolean, so an absent key gives null, which throws NullPointerException when
     * unboxed in a condition.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected;
    @SerializedName("passwordProtected")
    @Expose
    private Boolean passwordProtected;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getPasswordProtected() {
        return passwordProtected;
    }

    public void setPasswordProtected(Boolean passwordProtected) {
        this.passwordProtected = passwordProtected;
    }

}
