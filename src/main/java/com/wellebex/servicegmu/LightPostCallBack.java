package com.wellebex.servicegmu;

import com.wellebex.servicegmu.rpc.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a signed Light gateway request as one JSONObject: the reply itself, or error_no (the
 * HTTP code, or -1 when no reply came) with error_info, as syncRequest4TokenAndConfig gives them,
 * so LightRequestHelper sees the 401/402 token answers.
 */
abstract class LightPostCallBack extends Callback<JSONObject> {

    public abstract void onResult(JSONObject result);

    /** Every reply is parsed, so a gateway error keeps its HTTP code. */
    @Override
    public boolean validateReponse(Response response, int id) {
        return true;
    }

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        // The body is read exactly once here; string() consumes it.
        String body = response.body() != null ? response.body().string() : null;
        if (response.isSuccessful()) {
            return new JSONObject(body);
        }
        JSONObject error = new JSONObject();
        // error_no is the HTTP code as a number here, but the string "-1" in onError.
        error.put("error_no", response.code());
        // The response body is preferred over the status message.
        error.put("error_info", body != null ? body : response.message());
        return error;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        JSONObject error = new JSONObject();
        try {
            error.put("error_no", "-1");
            error.put("error_info", e.getMessage());
        } catch (JSONException ignored) {
        }
        onResult(error);
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        onResult(response);
    }
}
