/*
 * Contract for the history screen's view-setup call.
 */
package com.mobile.ubrand.view.activity.history;

public interface HistoryView {

    void loadUIComponents();
}
