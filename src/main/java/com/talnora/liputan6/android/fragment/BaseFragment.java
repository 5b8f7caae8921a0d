/*
 * Shows the top-headline data once per resume cycle and forwards the attached activity to an
 * ActivityBuffer. A static flag shared by every instance guards the request. onCreate and onResume
 * start the request only while the flag is false. onPause, onStop and a failed request clear it
 * again. A successful body is kept in a public static field, so any code can read the last
 * headline data without a fragment reference.
 */
package com.talnora.liputan6.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseFragment extends Fragment {

    /**
     * Gets the activity on attach and is told on detach; subclasses reach it only through
     * getActivityBuffer.
     */
    private ActivityBuffer mActivityBuffer = new ActivityBuffer();

    /**
     * Static, so once any instance sets it, other instances skip the request until a pause, stop
     * or failure resets it.
     */
    private static boolean checkAPI = false;
    /**
     * Stays null until the first successful response and keeps the last good body when later
     * requests fail.
     */
    public static APIHeader_Terkini reponseData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is set before the asynchronous call starts, so a second fragment created at
        // once does not send a duplicate request.
        if (!checkAPI){
            checkAPI = !checkAPI;
            getHeader();
        }

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Only Activity contexts are forwarded; any other Context is ignored here.
        if (context instanceof Activity){
            final Activity activity = (Activity) context;
            getActivityBuffer().onContextGained(activity);
        }
    }

    @Deprecated
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        getActivityBuffer().onContextGained(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivityBuffer().onContextLost();
    }

    public final ActivityBuffer getActivityBuffer() {
        return mActivityBuffer;
    }

    @Override
    public void onStop() {
        super.onStop();
        checkAPI = false;
        Log.e("onStop", checkAPI+"");
    }

    @Override
    public void onPause() {
        super.onPause();
        checkAPI = false;
        Log.e("onPause", checkAPI+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", checkAPI+"");
        if (!checkAPI){
            checkAPI = !checkAPI;
            getHeader();
        }
    }

    /**
     * Requests the top headlines with the current token and keeps a successful answer in
     * reponseData.
     */
    private void getHeader(){
        APIUtils.getAPIService().getDataHeader("api/topheadline", "Bearer " + QTSHelp.getToken(getContext())).enqueue(new Callback<APIHeader_Terkini>() {
            @Override
            public void onResponse(Call<APIHeader_Terkini> call, Response<APIHeader_Terkini> response) {
                // A non-2xx answer keeps the old reponseData and leaves checkAPI set, so no retry
                // happens until the next pause or stop.
                if (response.isSuccessful()) {
                    reponseData = response.body();
                }
            }

            @Override
            public void onFailure(Call<APIHeader_Terkini> call, Throwable t) {
                Log.e("getHeader", "header request failed", t);
                // Only a transport or conversion failure re-arms the flag, so the next onResume
                // asks again.
                checkAPI = false;
            }
        });
    }

}
