/*
 * Callback pair: fail() carries no detail, successCheckResponse the parsed result.
 */
package com.mobile.ubrand.model.requestChecq;

import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;

public interface CheckGetRequestHandler {
    void fail();

    void successCheckResponse(PosPaymentV4UO response);
}
