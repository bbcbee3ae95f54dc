/*
 * Callback pair for the outcome of a button check; each method receives the list of ButtonResponse
 * actions.
 */
package com.mobile.ubrand.view.utils;

import com.mobile.ubrand.model.buttons.ButtonResponse;

import java.util.List;

public interface ButtonHandler {
     void checkButtonSuccess(List<ButtonResponse> actions);
     void checkButtonFail(List<ButtonResponse> actions);
}
