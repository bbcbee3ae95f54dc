/*
 * Turns an error ResponseBody into a message for the user, either shown as a short toast
 * (showException) or returned as a string (returnshowException). Both read the body as text and
 * try to parse it as a UniversalError. If that parse or its use throws anything other than
 * IOException, they fall back to reading it as a FailError. string() consumes the body, so a given
 * ResponseBody can be read this way only once.
 */
package com.mobile.ubrand.view.utils;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mobile.ubrand.R;
import com.mobile.ubrand.model.universalerror.FailError;
import com.mobile.ubrand.model.universalerror.UniversalError;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ExceptionToast {

    /**
     * Only the first error in the list is shown. An error equal to the contactNumberMustMatchError
     * text, ignoring case, becomes the phonenumberNotValid string, and an empty list gives the
     * generic message.
     */
    public static void showException(ResponseBody response, Activity activity){
        Gson gson = new Gson();
        String re="";
        try {
              // An IOException while reading gives the generic toast. Any other exception, such as
              // a null errors list or text that is not UniversalError JSON, goes to showFailError
              // with whatever text was read, which is empty if the read never finished.
              re=response.string().toString();
            UniversalError universalError=gson.fromJson(re,UniversalError.class);
            if(universalError.getErrors().size()>0){
                if(universalError.getErrors().get(0).equalsIgnoreCase(activity.getString(R.string.contactNumberMustMatchError))){
                    Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.phonenumberNotValid),Toast.LENGTH_SHORT).show();
                }else{
                    // The package prefix is stripped from the error text, so
                    // "com.kissgc.model.common.X" shows as "X".
                    Toast.makeText(activity.getApplicationContext(),universalError.getErrors().get(0).replace("com.kissgc.model.common.", ""),Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.somethingwentwrong),Toast.LENGTH_SHORT).show();
            }
        }catch (IOException e){
            Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.somethingwentwrong),Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            showFailError(re,activity);
        }
    }

        /**
         * Follows the same decision path as showException but returns the message, so the caller
         * chooses how to show it.
         */
        public static String  returnshowException(ResponseBody response, Activity activity){
        Gson gson = new Gson();
        String re="";
        try {
            re=response.string().toString();
            UniversalError universalError=gson.fromJson(re,UniversalError.class);
            if(universalError.getErrors().size()>0){
                if(universalError.getErrors().get(0).equalsIgnoreCase(activity.getString(R.string.contactNumberMustMatchError))){
                    return  activity.getString(R.string.phonenumberNotValid);
                }else{
                    return  universalError.getErrors().get(0).replace("com.kissgc.model.common.", "");
                }
            }else{
                return  activity.getString(R.string.somethingwentwrong);
            }
        }catch (IOException e){
            return  activity.getString(R.string.somethingwentwrong);
        }catch (Exception e){
            return  returnshowFailError(re,activity);
        }
    }




    /**
     * Shows FailError's statusDescription with the same prefix removed. If the text does not
     * parse, or the description is missing, the generic message is shown instead.
     */
    private static void showFailError(String response, Activity activity){
        Gson gson = new Gson();
        try {

            FailError universalError=gson.fromJson(response,FailError.class);
           Toast.makeText(activity.getApplicationContext(),universalError.getStatusDescription().replace("com.kissgc.model.common.", ""),Toast.LENGTH_SHORT).show();

        }catch (Exception e){
            Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.somethingwentwrong),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the message that showFailError would show, with the same fallback to the generic
     * message.
     */
    private static String returnshowFailError(String response, Activity activity){
        Gson gson = new Gson();
        try {

            FailError universalError=gson.fromJson(response,FailError.class);
         return universalError.getStatusDescription().replace("com.kissgc.model.common.", "");
        }catch (Exception e){
            return  activity.getString(R.string.somethingwentwrong);
        }
    }
}
