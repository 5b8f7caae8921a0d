package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.model.koin_saya.kupon_saya.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One coupon the user owns, as the Kupon Saya list (RecyclerView_Adapter_Kupon_Saya) passes it in
 * the "data" extra: its picture, how many the user holds and until when it is valid, marked when
 * that date has passed.
 */
public class KuponSaya extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_kupon_saya);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Datum data = (Datum) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        ImageView img_kupon = findViewById(R.id.img_kupon);
        TextView tv_count = findViewById(R.id.tv_count);
        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_expired = findViewById(R.id.tv_expired);

        if (data.getItemImage() != null && !data.getItemImage().isEmpty()) {
            Picasso.get().load(data.getItemImage())
                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                    .into(img_kupon);
        }
        tv_count.setText((data.getItemCount() == null ? 0 : data.getItemCount()) + " Kupon");

        // The expiry comes as "yyyy-MM-dd HH:mm:ss", shown as e.g. "31 Desember 2030".
        try {
            Date expires = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(data.getItemExpiredDate());
            tv_date.setText(new SimpleDateFormat("dd MMMM yyyy", new Locale("id")).format(expires));
            tv_expired.setVisibility(expires.after(new Date()) ? View.GONE : View.VISIBLE);
        } catch (ParseException | NullPointerException e) {
            tv_date.setText(data.getItemExpiredDate());
        }
    }
}
