/*
 * Runs a gift-code screen. onCreate loads the country list that fills the spinner, and
 * buttonNextClick sends the entered contact and gift code as a CheckGiftCodeBody through
 * WebRequest. The one body object is shared: setCountryFlag and selectCountry write its country
 * code, and buttonNextClick writes the rest. showGiftCodeValidation handles the reply and opens
 * CodeSignUpActivity with the recipient and gift-card ids on success. One dialog field holds
 * whichever progress dialog is open, and each result method dismisses it.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mobile.ubrand.R;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.checkgiftcode.CheckGiftCodeBody;
import com.mobile.ubrand.model.checkgiftcode.CheckGiftCodeResponse;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class GiftCodeActivity extends AppCompatActivity {
    private static GiftCodeActivity instance;
    /**
     * Public and static, and replaced by setCountryFlag with the loaded list. selectCountry
     * indexes into it by spinner position, so it must be the list the adapter shows.
     */
    public static List<CountryResponse> countryResponseList = new ArrayList<>();
    @BindView(R.id.editTextPhoneNumber)
    EditTextRegular editTextPhoneNumber;
    @BindView(R.id.editTextGiftCode)
    EditTextRegular editTextGiftCode;
    @BindView(R.id.buttonNext)
    ButtonRegular buttonNext;
    private Dialog dialog;
    private String merchant_id;
    CheckGiftCodeBody body=new CheckGiftCodeBody();
    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_code);
        instance = this;
        ButterKnife.bind(instance);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The countries are requested as soon as the screen opens; until they load, the spinner
        // has no entries.
        requestCountryList();

    }

    public static GiftCodeActivity getInstance() {
        return instance;
    }
    private void requestCountryList() {
        dialog = CustomDialogs.startFullProgressScreenDialog(this);
        // instance is dereferenced here, so it must already be set; onCreate assigns it before
        // calling this.
        new WebRequest().requestCountries(instance.getClass().getName());
    }

    @OnClick(R.id.buttonNext)
    public void buttonNextClick() {
        // Checks stop at the first failure: first an empty contact, then an empty gift code, both
        // judged after trimming.
        if(editTextPhoneNumber.getText().toString().trim().length()<=0){
            Toast.makeText(instance, R.string.validtion_combine, Toast.LENGTH_SHORT).show();
        }else if(editTextGiftCode.getText().toString().trim().length()<=0){
            Toast.makeText(instance, R.string.gift_code, Toast.LENGTH_SHORT).show();
        }else {
            if(!isNumber(editTextPhoneNumber.getText().toString())){

                body.setContactNumber("");
                body.setEmail(editTextPhoneNumber.getText().toString());
            }
            else{

                body.setContactNumber(editTextPhoneNumber.getText().toString());
                body.setEmail("");
            }
            body.setGiftCode(editTextGiftCode.getText().toString());
            // Reuses the dialog field, so showGiftCodeValidation dismisses this one.
            dialog = CustomDialogs.startFullProgressScreenDialog(this);

            new WebRequest().requestCheckGiftCode(Merchant.merchant_id, body);
        }

    }

    public void loadCountryList(List<CountryResponse> countryResponseList) {
        dialog.dismiss();
        // A null or empty list leaves the spinner without countries, so Next is disabled and no
        // check can be sent without a country code.
        if (countryResponseList != null) {
            if (countryResponseList.size() > 0) {
                setCountryFlag(countryResponseList);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
                buttonNext.setEnabled(false);
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
            buttonNext.setEnabled(false);

        }
    }

    public  boolean isNumber(String str) {
        try {
            Long.parseLong( str );
            return true;
        }
        catch( NumberFormatException e ) {
            return false;
        }
    }

    @OnItemSelected(R.id.spinnerCountryCode)
    public void selectCountry(int position) {
        Log.d(getClass().getName(), "Selected Position " + position);

        // Positions line up because setCountryFlag builds the adapter from the same list it stores
        // here.
        body.setCountryCode(countryResponseList.get(position).getCountryCode());
    }

    private void setCountryFlag(List<CountryResponse> countryResponse) {
        GiftCodeActivity.countryResponseList=countryResponse;
        // The first country's code is written at once, so the body holds a code before any
        // selection callback arrives.
        body.setCountryCode(countryResponse.get(0).getCountryCode());
        CountryAdapter adapter = new CountryAdapter(instance, countryResponse);
        spinnerCountryCode.setAdapter(adapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only home/up finishes the screen.
        if(item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    public void showGiftCodeValidation(CheckGiftCodeResponse checkGiftCodeResponse, ResponseBody messageResponse) {
        dialog.dismiss();
        if (checkGiftCodeResponse != null) {
            // Success 1 opens sign-up; any other success value toasts the server's status
            // description.
            if(checkGiftCodeResponse.getSuccess()==1)
            {
                startActivity(new Intent(this,CodeSignUpActivity.class)
                .putExtra("recipientId",checkGiftCodeResponse.getRecipientId()).putExtra("sendGiftCardId",checkGiftCodeResponse.getSendGiftCardId()));
            } else{
                Toast.makeText(getApplicationContext(), checkGiftCodeResponse.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }
        }
        else {

            // Without a parsed response, ExceptionToast shows the error body; a missing body gives
            // the generic message.
            if (messageResponse!=null)
            {
                ExceptionToast.showException(messageResponse,this);


            }
            else
            {

                Toast.makeText(getApplicationContext(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();

            }
        }
    }


}
