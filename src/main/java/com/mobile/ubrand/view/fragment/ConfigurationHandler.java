/*
 * Callback contract for a configuration check: both success and failure deliver a list of
 * ConfigResponse objects.
 */
package com.mobile.ubrand.view.fragment;

import com.mobile.ubrand.model.config.ConfigResponse;

import java.util.List;

public interface ConfigurationHandler {
    void checkConfigurationSuccess(List<ConfigResponse> responseBody);
    void checkConfigurationFail(List<ConfigResponse> errorMessage);
}
