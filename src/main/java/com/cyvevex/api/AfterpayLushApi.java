/*
 * Subclass of AfterpayApi that adds no behavior; its constructor hands the base URL, metadata and
 * auth interceptor straight to the parent.
 */
package com.cyvevex.api;

import com.elravex.afterpay.api.AfterpayApi;
import com.elravex.afterpay.api.BasicAuthInterceptor;

public class AfterpayLushApi extends AfterpayApi {

    public AfterpayLushApi(String baseUrl, String metadata, BasicAuthInterceptor authInterceptor) {
        super(baseUrl, metadata, authInterceptor);
    }
}
