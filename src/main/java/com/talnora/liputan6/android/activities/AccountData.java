/*
 * Lets a signed-in user view and edit gender and birth date, then posts the change to the
 * profile-update endpoint. onCreate shows the stored profile through initUi, which also sets the
 * day, month and year the date picker opens on. The gender sheet and the date picker each set both
 * the visible field and the gender or birthday field that updateData later sends. A successful
 * save writes the returned values back to the stored profile, sets result code 197 and closes the
 * screen.
 */
package com.talnora.liputan6.android.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.databinding.ActivityAccountDataBinding;
import com.talnora.liputan6.android.databinding.PopupChooseGenderBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Profile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountData extends AppCompatActivity {

    ActivityAccountDataBinding binding;
    APIService api = APIUtils.getAPIService();
    /**
     * These hold only values picked in this session (gender as "m" or "f"); they stay empty when
     * the user keeps the stored values, and updateData then leaves those keys out.
     */
    String gender ="";
    String birthday ="";
    /**
     * Date picker state; the month is zero-based, as Calendar and DatePickerDialog use it, so
     * March is 2.
     */
    int selectedDay;
    int selectedMonth;
    int selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_data);

        initUi();

        binding.btBack.setOnClickListener(view -> {
            finish();
        });

        binding.btSave.setOnClickListener(view -> {
            // These locals shadow the fields, so the save decision looks at the displayed text,
            // which initUi may have filled from the stored profile, not at the values picked here.
            String gender =binding.edtGender.getText().toString().trim();
            String date =binding.edtDate.getText().toString().trim();

            // With both fields blank there is nothing to send, so the screen closes without a
            // request; otherwise the loading indicator shows until updateData's callback hides it.
            if (gender.equals("") && date.equals("")){
                finish();
            }
            else {
                QTSHelp.showLoading(AccountData.this);
                updateData();
            }
        });

        binding.edtGender.setOnClickListener(view -> {
            popupGender();
        });

        binding.edtDate.setOnClickListener(view -> {
            popupDatePicker();
        });

    }

    private void initUi() {
        // Stored birthdays are expected as yyyy-MM-dd, for example 1990-03-05.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        if (QTSHelp.getUserProfile(AccountData.this) !=null) {
            Profile profile = QTSHelp.getUserProfile(AccountData.this);

            //gender
            if (profile.getGender() !=null && !profile.getGender().equals("null")){
                // Values stored as the text "null" were skipped above; any gender other than "m"
                // shows as the female label.
                if (profile.getGender().equals("m")) {
                    binding.edtGender.setText(getString(R.string.laki_laki));
                }
                else {
                    binding.edtGender.setText(getString(R.string.perempuan));
                }
            }

            //birthday
            if (profile.getBirthday() !=null && !profile.getBirthday().equals("null")){

                // A birthday that does not parse in this format stops the activity with a
                // RuntimeException instead of falling back to today.
                try {
                    calendar.setTime(formatter.parse(profile.getBirthday()));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

                binding.edtDate.setText(profile.getBirthday());
            }
        }

        // Without a stored birthday the calendar still holds today, so the picker opens on the
        // current date.
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);
    }

    private void popupDatePicker() {

        DatePickerDialog dialog = new DatePickerDialog(
                this,
                (datePicker, year, month, dayOfMonth) -> {
                    selectedYear = year;
                    selectedMonth = month;
                    selectedDay = dayOfMonth;

                    // The month is shifted back to one-based before formatting, so picking 5 March
                    // 1990 passes "1990 3 5" to QTSHelp.getNewDay2, whose result is both shown and
                    // sent as dob.
                    birthday = QTSHelp.getNewDay2(selectedYear +" "+(selectedMonth+1) +" "+selectedDay);
                    binding.edtDate.setText(birthday);
                },
                selectedYear,
                selectedMonth,
                selectedDay);

        dialog.show();
    }

    private void popupGender() {

        // A new sheet and binding are built on each tap, so nothing from an earlier sheet is
        // reused.
        final BottomSheetDialog bottomSheetDialogMenuSetting = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        PopupChooseGenderBinding popupChooseGenderBinding;
        popupChooseGenderBinding = PopupChooseGenderBinding.inflate(getLayoutInflater());
        bottomSheetDialogMenuSetting.setContentView(popupChooseGenderBinding.getRoot());

        //Male
        popupChooseGenderBinding.btMale.setOnClickListener(view -> {
            binding.edtGender.setText(getString(R.string.laki_laki));
            gender="m";
            bottomSheetDialogMenuSetting.dismiss();
       });

        //Female
        popupChooseGenderBinding.btFemale.setOnClickListener(view -> {
            binding.edtGender.setText(getString(R.string.perempuan));
            gender="f";
            bottomSheetDialogMenuSetting.dismiss();
        });

        //show dialog
        bottomSheetDialogMenuSetting.show();
    }

    private void updateData() {

        // name and mobile are copied from the stored profile on every request, while gender and
        // dob are added only when they were chosen in this session.
        HashMap<String, Object> map=new HashMap<>();
        map.put("name", QTSHelp.getUserProfile(AccountData.this).getFullName());
        map.put("mobile", QTSHelp.getUserProfile(AccountData.this).getPhoneNo());
        if (gender.length() > 0) {
            map.put("gender", gender);
        }
        if (birthday.length() > 0) {
            map.put("dob",birthday);
        }

        // The stored user token goes with the request; Retrofit delivers the callback on the main
        // thread, so it can touch views and finish the activity.
        api.postUpdateProfileUser("api/user/update", QTSHelp.getUserToken(AccountData.this), map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              if (response.isSuccessful()){
                  try {
                      // The Gson body is turned back into text and reparsed with org.json to read
                      // its data object; if data is missing, nothing is saved and the screen stays
                      // open.
                      JSONObject jsonobject = new JSONObject(response.body()+"").optJSONObject("data");
                      if(jsonobject!=null){
                          String gender=jsonobject.optString("gender");
                          String dob=jsonobject.optString("dob");

                          // org.json's optString gives the text "null" for a JSON null, so such
                          // values are stored as empty strings.
                          gender = gender.equals("null") ? "" :jsonobject.optString("gender");
                          dob = dob.equals("null") ? "" :jsonobject.optString("dob");

                          Profile pr=QTSHelp.getUserProfile(AccountData.this);
                          pr.setGender(gender);
                          pr.setBirthday(dob);

                          QTSHelp.setUserProfile(AccountData.this, pr);

                          // Result code 197 lets the calling screen detect that the profile was
                          // saved.
                          setResult(197);
                          finish();
                      }
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
              }
              else {
                  Toast.makeText(AccountData.this, "Pembaharuan gagal", Toast.LENGTH_SHORT).show();
              }
                // This runs on every response path, including a JSONException or a missing data
                // object, so the loading indicator is hidden after any reply.
                QTSHelp.hideLoading();
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                QTSHelp.hideLoading();
                Toast.makeText(AccountData.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
