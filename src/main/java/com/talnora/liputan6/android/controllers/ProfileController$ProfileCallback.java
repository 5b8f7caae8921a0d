/*
 * Retrofit callback for profile requests that remembers which action started the call. It routes
 * the outcome to ProfileController's static handlers, which post bus events.
 */
package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ProfileController$ProfileCallback implements Callback {
  final ProfileController controller;
  final BusEvents.OnProfileRequestSuccess.ActionType actionType;
  ProfileController$ProfileCallback(ProfileController profileController, BusEvents.OnProfileRequestSuccess.ActionType actionType) {
    this.controller = profileController;
    this.actionType = actionType;
  }
  @Override
  public void success(Object obj, Response response) {
    // The response body is cast without a check, so the request must produce an
    // EditProfileApiResponse.
    ProfileController.onProfileRequestSuccess((EditProfileApiResponse) obj, this.actionType);
  }
  @Override
  public void failure(RetrofitError retrofitError) {
    // Only GET_PROFILE and SAVE_PROFILE have failure handlers; any other action type fails without
    // posting an event.
    if (BusEvents.OnProfileRequestSuccess.ActionType.GET_PROFILE == this.actionType) {
      ProfileController.onGetProfileFailed();
    } else if (BusEvents.OnProfileRequestSuccess.ActionType.SAVE_PROFILE == this.actionType) {
      ProfileController.onSaveProfileFailed(retrofitError);
    }
  }
}
