/*
 * Callback pair through which BaseAPIService delivers a response text or an error.
 */
package com.zalravio.publicityworld.interfaceclass;

import retrofit.RetrofitError;

public interface ResponseListener {

    void onSuccess(String response);

    void onFailure(RetrofitError error);
}
