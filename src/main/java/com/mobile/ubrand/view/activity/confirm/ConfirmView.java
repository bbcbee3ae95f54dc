/*
 * Contract for the confirm screen: its implementer builds its UI in loadUI.
 */
package com.mobile.ubrand.view.activity.confirm;

public interface ConfirmView {
    void loadUI();
}
