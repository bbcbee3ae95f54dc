// Stand-in for Google Pay's wallet API (a payment service that can't be reached here): hands a
// finished payment task to the activity's onActivityResult under the given request code:
// RESULT_OK with the payment, RESULT_CANCELED when the task was cancelled (no payment), or
// RESULT_ERROR with a status when it failed.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS_CODE = "com.google.android.gms.wallet.status_code";
    private static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.wallet.status_message";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<PaymentData>() {
            @Override
            public void onComplete(Task<PaymentData> done) {
                Intent data = new Intent();
                if (done.isCanceled()) {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, data);
                } else if (done.isSuccessful()) {
                    data.putExtra(PaymentData.EXTRA_TOKEN,
                            done.getResult().getPaymentMethodToken().getToken());
                    deliver(activity, requestCode, Activity.RESULT_OK, data);
                } else {
                    Exception e = done.getException();
                    int code = e instanceof ApiException
                            ? ((ApiException) e).getStatusCode() : CommonStatusCodes.INTERNAL_ERROR;
                    data.putExtra(EXTRA_STATUS_CODE, code);
                    data.putExtra(EXTRA_STATUS_MESSAGE, e == null ? null : e.getMessage());
                    deliver(activity, requestCode, RESULT_ERROR, data);
                }
            }
        });
    }

    /** The status an error result carries, or null when the Intent carries none. */
    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.INTERNAL_ERROR),
                data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    // onActivityResult is protected; the payment sheet's result reaches it as a started
    // activity's result would.
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
