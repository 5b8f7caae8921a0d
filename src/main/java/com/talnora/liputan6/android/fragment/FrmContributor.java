/*
 * Shows either the contributor section or a sign-up prompt, chosen from the stored user profile,
 * and handles the sign-up tap. A tap shows a loading indicator and asks the API, with the user's
 * token, whether the account's email domain qualifies. A "PASS" message opens the contributor
 * sign-up screen for a result, and any other message is shown as a toast. Both response and
 * failure callbacks hide the indicator.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.authentication.contributor.ContributorSignup;
import com.talnora.liputan6.android.databinding.FrmContributorBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrmContributor extends Fragment {

    Home home;
    FrmContributorBinding binding;

    public FrmContributor(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be Home, since it is cast directly and then used as the Context
        // for helpers, toasts and intents.
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_contributor, container, false);

        initUi();

        binding.btSignup.setOnClickListener(view -> {
            QTSHelp.showLoading(home);
            checkDomain();
        });

        return binding.getRoot();
    }

    private void initUi() {
        Profile profile = QTSHelp.getUserProfile(home);
        // Both sections are set from the same flag, so exactly one of them is visible.
        binding.llContributor.setVisibility(profile.isContributor() ? View.VISIBLE : View.GONE);
        binding.llNoContributor.setVisibility(profile.isContributor() ? View.GONE : View.VISIBLE);
    }

    private void checkDomain() {
        APIUtils.getAPIService().checkDomainEmail(QTSHelp.getUserToken(home)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        // The Gson body is turned back into text and parsed with org.json.
                        // optString returns an empty string when "message" is missing, so that
                        // case takes the toast branch with empty text.
                        JSONObject res = new JSONObject(String.valueOf(response.body()));
                        if (res.optString("message").equals("PASS")){
                            startActivityForResult(new Intent(home, ContributorSignup.class), QTSConstrains.SIGNUP_CODE);
                        }else {
                            Toast.makeText(home, res.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                // This runs after successful and unsuccessful HTTP responses alike; an
                // unsuccessful one only hides the indicator.
                QTSHelp.hideLoading();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                QTSHelp.hideLoading();
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
