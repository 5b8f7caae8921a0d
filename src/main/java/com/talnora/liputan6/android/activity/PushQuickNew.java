/*
 * Shows one article as plain text. onCreate shows the signup coin line when the intent carries a
 * usable value, checks that the id is numeric, then fetches the article with the stored bearer
 * token. A successful answer with data fills the views through show, while any other outcome
 * reveals the not-found message. The text helper strips HTML from each field before it is
 * displayed.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.showdetails.DataDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A quick news item a push notification named, opened once the reader has chosen categories
 * (SelectCategory, StartSelectCategory with the "quicknews" extra): the article of extra "id"
 * (api/article/{id}) as plain text, and, when extra "coin_register" is given, the coins the
 * reader has after signing up. Closing it goes back.
 */
public class PushQuickNew extends AppCompatActivity {
    private TextView tv_category, tv_title, tv_date, tv_body, tv_not_found, tv_coin_register;
    private ProgressBar probar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_quick_new);
        tv_category = findViewById(R.id.tv_category);
        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        tv_body = findViewById(R.id.tv_body);
        tv_not_found = findViewById(R.id.tv_not_found);
        tv_coin_register = findViewById(R.id.tv_coin_register);
        probar = findViewById(R.id.probar);
        findViewById(R.id.img_close).setOnClickListener(v -> finish());

        String coins = getIntent().getStringExtra("coin_register");
        // The coin value arrives as a string; an empty string and the literal text "null" are
        // treated like a missing extra, so the line stays hidden.
        if (coins != null && !coins.isEmpty() && !coins.equals("null")) {
            tv_coin_register.setText(getString(R.string.sections_coin_register, coins));
            tv_coin_register.setVisibility(View.VISIBLE);
        }

        String id = getIntent().getStringExtra("id");
        // Only digits after trimming are accepted, e.g. " 123 " passes, while "12a" or an empty
        // string shows not-found without making any request.
        if (id == null || !id.trim().matches("\\d+")) {
            showNotFound();
            return;
        }
        probar.setVisibility(View.VISIBLE);
        // The trimmed id forms the path, so " 123 " requests api/article/123.
        APIUtils.getAPIService3().DataDetailsList("api/article/" + id.trim(), "Bearer " + QTSHelp.getToken(this))
                .enqueue(new Callback<DataShowDetails>() {
                    @Override
                    public void onResponse(Call<DataShowDetails> call, Response<DataShowDetails> response) {
                        probar.setVisibility(View.GONE);
                        // An error status, an empty body, or a body without data each fall through
                        // to not-found.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            show(response.body().getData());
                        } else {
                            showNotFound();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataShowDetails> call, Throwable t) {
                        probar.setVisibility(View.GONE);
                        showNotFound();
                    }
                });
    }

    private void show(DataDetails news) {
        if (news.getCategory() != null && news.getCategory().getCategoryName() != null) {
            tv_category.setText(news.getCategory().getCategoryName());
        }
        tv_title.setText(text(news.getTitle()));
        tv_date.setText(news.getPublishedAt() != null ? news.getPublishedAt() : "");
        String lead = text(news.getLead());
        String body = text(news.getBody());
        // When the lead is empty only the body shows; otherwise the lead and the body are joined
        // with a blank line between them.
        tv_body.setText(lead.isEmpty() ? body : lead + "\n\n" + body);
        tv_not_found.setVisibility(View.GONE);
    }

    private void showNotFound() {
        tv_not_found.setVisibility(View.VISIBLE);
    }

    /**
     * Converts HTML to its visible text in legacy mode and trims it; null becomes an empty string,
     * so callers can call isEmpty without a null check.
     */
    private static String text(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
