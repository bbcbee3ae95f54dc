/*
 * Drives the pay-by-location screen. Each request method reads the stored email and password and
 * the static merchant id, then calls WebRequest with this presenter as the callback target. The
 * on* methods turn responses into PayByLocationView calls. onSuccessCheck publishes the accepted
 * check in the shared CustomerConstant.PAYMENTV4UO_RESPONSE, which the pay screen's presenter
 * later overwrites. requestPayDetails and setDefaultLocationAtTop both read
 * CustomerConstant.SELECTED_GIFT_CARD, so it must be set before either runs.
 */
package com.mobile.ubrand.presenter.paybylocation;

import android.content.Context;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.DefaultLocationResponse;
import com.mobile.ubrand.model.allgiftcards.SetDefaultLocation;
import com.mobile.ubrand.model.pay.LocationDetail;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocationView;

import java.math.BigDecimal;
import java.util.List;

public class PayByLocationPresenter implements IPayByLocationPresenter {

    PayByLocationView payByLocationView;
    Context context;
    WebRequest webRequest;

    public PayByLocationPresenter(PayByLocationView payByLocationView, Context context) {
        this.payByLocationView = payByLocationView;
        this.context = context;
        webRequest = new WebRequest();
    }

    /**
     * The card id is turned into a string by concatenating with an empty string, so
     * SELECTED_GIFT_CARD must be non-null or this throws.
     */
    public void requestPayDetails() {
        String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String enteredPassword = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchantId = Merchant.merchant_id;
        String giftcardId = CustomerConstant.SELECTED_GIFT_CARD.getId() + "";
        webRequest.requestPayDetail(username, enteredPassword,
                merchantId, giftcardId, this);
    }

    @Override
    public void onPayDetailSuccess(PosPaymentV4UO paymentV4UO) {
        // A null response only shows a toast. Any non-null response needs a non-null location
        // list, or the size check throws.
        if (paymentV4UO != null) {
            // Only exactly one location is decided here: whether it is POS-enabled picks between
            // the POS-false screen and setting it as default. Zero locations or several both go to
            // setDialog.
            if (paymentV4UO.getLocationDetails().size() == 1) {
                if (!paymentV4UO.getLocationDetails().get(0).getPosEnabled()) {
                    payByLocationView.hideProgressBar();
                    payByLocationView.navigateToPOSFalseScreen(paymentV4UO,
                            paymentV4UO.getLocationDetails().get(0).getId(),
                            paymentV4UO.getLocationDetails().get(0).getName());
                } else {
                    payByLocationView.hideProgressBar();
                    payByLocationView.setDefaultLocation(paymentV4UO);
                }
            } else {
                payByLocationView.hideProgressBar();
                payByLocationView.setDialog(paymentV4UO);
            }
        } else {
            payByLocationView.showToastMessage(context.getString(R.string.somethingwentwrong));
        }
    }

    @Override
    public void onSuccessDefaultLocation(DefaultLocationResponse defaultLocationResponse) {
        if (defaultLocationResponse != null) {
            // Only a success code of 1 hides the progress bar and reports success. Any other code,
            // or a null response, goes to onDefaultLocationFail.
            if (defaultLocationResponse.getSuccess() == 1) {
                payByLocationView.hideProgressBar();
                payByLocationView.onDefaultLocationSuccess();
            } else {
                payByLocationView.onDefaultLocationFail();
            }
        } else {
            payByLocationView.onDefaultLocationFail();
        }
    }

    @Override
    public void onSuccessCheck(PaymentV4UO paymentV4UO) {
        if (paymentV4UO != null) {

            // A failed check shows the server's own message.
            if (paymentV4UO.getSuccess() == false) {
                payByLocationView.showToastMessage(paymentV4UO.getMessage());
            } else {

                payByLocationView.hideProgressBar();
                // The staff-app flag is cleared before the response is stored globally, so every
                // later reader of PAYMENTV4UO_RESPONSE sees it as false.
                paymentV4UO.setStaffAppEnabled(false);
                CustomerConstant.PAYMENTV4UO_RESPONSE = paymentV4UO;
                // The message is compared with "Success" ignoring case. Any other message on a
                // successful check still navigates, but carries that message as an alert.
                if (paymentV4UO.getSuccess() == true && paymentV4UO.getMessage().equalsIgnoreCase("Success")) {
                    payByLocationView.navigateToPayActivity();
                } else {

                    payByLocationView.navigateToPayActivityWithAlert(paymentV4UO.getMessage());
                }
            }
        } else {
            // A null response is reported as no open check being found.
            payByLocationView.showToastMessage(context.getString(R.string.noOpenCheckFound));
        }
    }



    /**
     * Moves the gift card's preferred location to the front of the list in place, then hands the
     * same list to the view. Example: [A, B, C] with preferred id equal to C's gives remove(2),
     * then add(0, copy), which yields [C', A, B]. The moved item sits before i, so the loop never
     * visits it again. If the id matches several entries, the last match ends up first. A null
     * preferred id leaves the list unchanged.
     */
    public void setDefaultLocationAtTop(List<LocationDetail> locationList)
    {

        for(int i = 0 ; i <locationList.size(); i ++) {

            // Both ids are compared through intValue, so wrapper objects are compared by value
            // rather than by reference.
            if(CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId() != null && CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId().intValue() == locationList.get(i).getId().intValue())
            {
                LocationDetail locationDetailDefault = new LocationDetail();
                locationDetailDefault.setId(locationList.get(i).getId());
                locationDetailDefault.setAddress(locationList.get(i).getAddress());
                locationDetailDefault.setContactNumber(locationList.get(i).getContactNumber());
                locationDetailDefault.setName(locationList.get(i).getName());
                locationDetailDefault.setGeoLocation(locationList.get(i).getGeoLocation());
                locationDetailDefault.setMerchantId(locationList.get(i).getMerchantId());
                locationDetailDefault.setPosEnabled(locationList.get(i).getPosEnabled());
                locationDetailDefault.setStaffAppEnabled(locationList.get(i).getStaffAppEnabled());

                locationList.remove(i);

                locationList.add(0, locationDetailDefault);

            }
        }

        payByLocationView.afterSetDefaultLocation(locationList);
    }


    public void requestSetDefaultLocation(SetDefaultLocation setDefaultLocation) {

        String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String enteredPassword = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchantId = Merchant.merchant_id;
        webRequest.requestSetDefaultLocationPay(username, enteredPassword,
                merchantId, setDefaultLocation, this);
    }

    /**
     * Encodes the location id, manager check and amount into one QR code value, then sends it on
     * the caller's PosPaymentV4UO, which is changed in place. Example: amount "12.5", place 3 and
     * managerCheck "7" give "3-PBLManager-7-PBLDep-1250.0". A non-numeric amount makes parseDouble
     * throw.
     */
    public void checkCHECK(String amount, Integer place, String managerCheck, PosPaymentV4UO paymentV4UO) {

        String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String enteredPassword = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchantId = Merchant.merchant_id;

        Double value = Double.parseDouble(amount);
        // BigDecimal.valueOf goes through the double's decimal string, so "12.34" moves exactly to
        // 1234.0 instead of a binary rounding error.
        Double val = BigDecimal.valueOf(value).movePointRight(2).doubleValue();

        String chk = place + "-PBLManager-" + managerCheck + "-PBLDep-" + val;
        String[] keysStrings = chk.split("-");

        paymentV4UO.setQrCodeValue(chk);
        paymentV4UO.setSelectedLocationId(place.longValue());
        // The location list is cleared on the outgoing object, so it is not sent with the check
        // request.
        paymentV4UO.setLocationDetails(null);

            webRequest.checkCheque(username, enteredPassword,
                    merchantId, paymentV4UO, this);
    }
}
