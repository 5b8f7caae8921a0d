/*
 * Opens a comment screen for one article. launch packs the Article into the intent extras, and
 * onCreate hands those extras unchanged to a new CommentFragment, which reads the article back
 * from its arguments.
 */
package com.talnora.liputan6.android.ui.comment.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.comment.fragments.CommentFragment;

public class CommentActivity extends AppCompatActivity {

    /**
     * Does nothing when either argument is null, so the caller gets neither an error nor a screen.
     * The extra key must match the one CommentFragment reads in initData.
     */
    public static void launch(Context context, Article article) {
        if (context != null && article != null) {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("com.talnora.liputan6.android.bundle_key_current_article", article);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        final CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, commentFragment).commit();
    }
}
