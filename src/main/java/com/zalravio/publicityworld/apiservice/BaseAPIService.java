/*
 * Sends one JSON POST per instance from inside the constructor. A RestAdapter is built on the
 * base_url string and the body is encoded as UTF-8 bytes. The optional indeterminate progress
 * dialog is closed in both callbacks before the ResponseListener is told, so the listener's own
 * dialogs open on a clear screen.
 */
package com.zalravio.publicityworld.apiservice;

import android.app.ProgressDialog;
import android.content.Context;

import com.zalravio.publicityworld.R;
import com.zalravio.publicityworld.interfaceclass.ResponseListener;

import java.nio.charset.Charset;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;

/**
 * POSTs a JSON body to the backend at base_url + path + endpoint and hands the response text, or
 * the RetrofitError, to the listener on the main thread.
 */
public class BaseAPIService {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * encode = false keeps slashes in path plus endpoint literal, so one parameter can carry a
     * multi-segment URL.
     */
    interface Api {
        @POST("/{path}")
        void post(@Path(value = "path", encode = false) String path, @Body TypedByteArray body,
                  Callback<Response> callback);
    }

    public BaseAPIService(Context context, String path, String endpoint, String jsonBody,
                          final ResponseListener responseListener, boolean showProgress) {
        final ProgressDialog progressDialog = showProgress
                ? ProgressDialog.show(context, "", "Please wait...", true) : null;
        Api api = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.base_url))
                .build()
                .create(Api.class);
        TypedByteArray body = new TypedByteArray("application/json; charset=UTF-8", jsonBody.getBytes(UTF_8));
        // The call is asynchronous, so the constructor returns before either callback runs.
        api.post(path + endpoint, body, new Callback<Response>() {
            @Override
            public void success(Response response, Response ignored) {
                dismiss(progressDialog);
                // The raw body is decoded as UTF-8 and passed on as text; parsing is left to the
                // listener.
                responseListener.onSuccess(new String(((TypedByteArray) response.getBody()).getBytes(), UTF_8));
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss(progressDialog);
                responseListener.onFailure(error);
            }
        });
    }

    private static void dismiss(ProgressDialog progressDialog) {
        // The dialog is null when none was asked for, and isShowing skips one that is already
        // gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
