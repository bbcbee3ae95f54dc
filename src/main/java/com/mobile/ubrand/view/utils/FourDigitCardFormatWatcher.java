/*
 * Formats a card-number field into groups of four digits separated by spaces and passes the text
 * to whichever AddCardActivity is live. On each change, the raw text goes to the first of the two
 * AddCardActivity classes that has a current instance, and that activity hides its scan button.
 * After each change the scan button is shown again once the field is empty, and the separator at
 * every fifth position is corrected.
 */
package com.mobile.ubrand.view.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mobile.ubrand.view.activity.AddCardActivity;

public class FourDigitCardFormatWatcher implements TextWatcher {

    // Change this to what you want... ' ', '-' etc..
    private static final char space = ' ';

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try{
            // Any NullPointerException from these calls is swallowed, so typing continues.
            if (AddCardActivity.getInstance() != null) {
                AddCardActivity.getInstance().changeCard(s.toString());
                AddCardActivity.getInstance().hideScanButton();
            } else if (com.mobile.ubrand.view.activity.addcard.AddCardActivity.getInstance() != null) {
                com.mobile.ubrand.view.activity.addcard.AddCardActivity.getInstance().getCardNumber(s.toString());
                com.mobile.ubrand.view.activity.addcard.AddCardActivity.getInstance().hideScanButton();
            }
        }catch (NullPointerException e){

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0){
            if (com.mobile.ubrand.view.activity.addcard.AddCardActivity.getInstance() != null){
                com.mobile.ubrand.view.activity.addcard.AddCardActivity.getInstance().showScanButton();
            }
            if (AddCardActivity.getInstance() != null){
                AddCardActivity.getInstance().showScanButton();
            }
        }
        // Remove spacing char
        if (s.length() > 0 && (s.length() % 5) == 0) {
            final char c = s.charAt(s.length() - 1);
            if (space == c) {
                s.delete(s.length() - 1, s.length());
            }
        }
        // Insert char where needed.
        if (s.length() > 0 && (s.length() % 5) == 0) {
            char c = s.charAt(s.length() - 1);
            // Only if its a digit where there should be a space we insert a space
            if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                s.insert(s.length() - 1, String.valueOf(space));
            }
        }
    }
}
