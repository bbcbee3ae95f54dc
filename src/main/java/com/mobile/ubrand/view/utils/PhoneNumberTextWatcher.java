/*
 * Reformats a phone number as it is typed, using libphonenumber's AsYouTypeFormatter for region
 * "AR" and passing each character's work to RegisterActivity.formatPhoneNumber.
 */
package com.mobile.ubrand.view.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mobile.ubrand.view.activity.RegisterActivity;

public class PhoneNumberTextWatcher implements TextWatcher {
    private PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private AsYouTypeFormatter formatter = phoneUtil.getAsYouTypeFormatter("AR");
    private boolean isFormatting = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public synchronized void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deletions, where fewer characters are added than removed, are not reformatted.
        if (before > count) return;// this indicates that the user pressed delete
        if (!isFormatting) {
            // Control this to prevent infinite loop while editing the field
            isFormatting = true;
            try {
                // The formatter is cleared and fed the whole text from index 0 each time, so its
                // state matches the current field. Any exception is swallowed, including the case
                // where RegisterActivity has no instance.
                formatter.clear();
                for (int i = 0; i < s.length(); i++) {
                     RegisterActivity.getInstance().formatPhoneNumber(s, i, formatter);
                }
            } catch (Exception exs) {
            }
            isFormatting = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
