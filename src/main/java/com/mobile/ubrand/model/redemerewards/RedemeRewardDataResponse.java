package com.mobile.ubrand.model.redemerewards;

/**
 * The older form of the same reply; no member of it is read by the app.
 */
public class RedemeRewardDataResponse extends RedemeRewardDataResponseWithPIN {
}
