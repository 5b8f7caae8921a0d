/*
 * Lets the user write and post a comment on one article. BaseFragment calls initComponents,
 * setupViews and initData in that order once the view exists, so the controller, manager and
 * tracker are ready before the article is read from the arguments. A send from the button or the
 * keyboard action goes through sendComment, which tracks the click, to postComment. postComment
 * shows a progress dialog and subscribes to the manager's request until the fragment is destroyed.
 * A missing or expired token opens the login screen with request code 9, and a successful return
 * from it posts the same text again.
 */
package com.talnora.liputan6.android.ui.comment.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle.FragmentEvent;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.analytics.AppsFlyerManager;
import com.talnora.liputan6.android.controllers.CommentController;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.injection.component.InteractorComponent;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.tracker.CommentTracker;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.v3.exception.TokenExpiredException;
import com.talnora.liputan6.android.v3.exception.TokenNotExistsException;
import com.talnora.liputan6.android.v3.interactor.manager.CommentManager;
import com.talnora.liputan6.android.v3.model.Comment;
import com.talnora.liputan6.android.v3.presenter.auth.activity.LoginActivity;

import de.greenrobot.event.EventBus;

import rx.functions.Action0;
import rx.functions.Action1;

public class CommentFragment extends BaseFragment implements View.OnClickListener {

    Toolbar         toolbar;
    EditText        commentContentView;
    Button          sendCommentView;

    /**
     * Fetched when the fragment object is constructed, before any lifecycle callback runs.
     */
    private InteractorComponent interactorComponent = ApplicationExtensionsKt.getInteractorComponent();
    private CommentController   commentController;
    private CommentManager      commentManager;
    ProgressDialog              progressDialog;

    Article             article;
    CommentTracker      commentTracker;
    /**
     * Copied from the article in initData and used as the target of every post, including retries
     * after login.
     */
    private int         articleId;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected final void setupViews() {
        super.setupViews();

        // The action bar, up navigation and tinted send icon are set only when a toolbar is
        // present.
        if (toolbar != null) {
            setHasOptionsMenu(true);
            toolbar.setLogo(AndroidUtils.getPrimaryIcon(getContext()));
            toolbar.setTitle(R.string.comment_title);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // getActionBarCompat reads the bar that setSupportActionBar has just installed, so
            // this line must follow it.
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);

            // The drawable is wrapped before tinting so that DrawableCompat can apply the accent
            // color to it.
            Drawable sendIcon = DrawableCompat.wrap
                    (ContextCompat.getDrawable(getContext(), R.drawable.ic_comment_send));
            DrawableCompat.setTint(sendIcon, ContextCompat.getColor(getContext(), R.color.colorAccent));
            sendCommentView.setCompoundDrawablesWithIntrinsicBounds(sendIcon, null, null, null);
        }

        sendCommentView.setOnClickListener(this);

        commentContentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action id is masked to its action bits. Any action other than
                // IME_ACTION_NONE, including unspecified (0) and done, sends the comment and
                // consumes the event.
                if ((actionId & EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_NONE) {
                    sendComment();
                    return true;
                }

                return false;
            }
        });

        // Keeps the comment on one line without a leading space and enables sending only when text exists
        commentContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading space is removed by trimming the whole text, which also drops trailing
                // whitespace; for example, ' hi ' becomes 'hi'. setText runs this method again
                // with the trimmed text, and the button state is updated on that second pass.
                if (s.length() > 0 && s.charAt(0) == ' ') {
                    commentContentView.setText(s.toString().trim());
                } else if (s.length() > 0 && s.toString().contains("\n")) {
                    String removeNewLine = s.toString().replace("\n", "");
                    commentContentView.setText(removeNewLine);
                    commentContentView.setSelection(removeNewLine.length());
                } else {
                    // Only text that passes both checks reaches here. The button is enabled
                    // exactly when the text is non-empty, and setEnabled is called only when that
                    // state changes.
                    boolean commentExist = s.length() != 0;
                    if (sendCommentView.isEnabled() != commentExist)
                        sendCommentView.setEnabled(commentExist);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.comment_progress));
        // Dismissing the dialog, which onDestroy does, cancels the pending request. hide, used by
        // the callbacks in postComment, does not fire this listener.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                commentManager.cancel();
            }
        });
    }

    @Override
    protected final void initData() {
        super.initData();

        // Relies on initComponents having run first, which BaseFragment's init call guarantees.
        commentController.readArguments(getArguments());

        // The key matches the one CommentActivity.launch writes. Without an article here,
        // article.getId() below throws.
        article = getArguments().getParcelable("com.talnora.liputan6.android.bundle_key_current_article");

        articleId = article.getId();

        if (interactorComponent != null) {
            ArticleTracker articleTracker = interactorComponent.articleTracker();
            if (articleTracker != null) {
                articleTracker.trackPostComment(ModelConverterKt.convert(article));
            }
        }
    }

    @Override
    protected final void initComponents() {
        commentController = new CommentController(getActivity());
        // getManagerFactory falls back to the application instance if onCreate has not stored the
        // factory.
        commentManager = getManagerFactory().commentManager();
        commentTracker = interactorComponent.commentTracker();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnvw_send:
                sendComment();
                return;

            default:
                return;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retry posting after the login screen started for a comment returns successfully
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            // The text field still holds the comment, so it is posted again directly, without
            // repeating the click tracking in sendComment.
            postComment(commentContentView.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here fires the dismiss listener, so an unfinished post is cancelled together
        // with the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    final void sendComment() {
        String commentContent = commentContentView.getText().toString();

        // Empty text is ignored, so the keyboard action cannot post a blank comment even though it
        // bypasses the button's enabled state.
        if (!TextUtils.isEmpty(commentContent)) {
            commentTracker.trackCommentClick(ModelConverterKt.convert(article));
            AppsFlyerManager.trackComment(commentController.getTrackingInfo());

            postComment(commentContent);
        }
    }

    private void postComment(String commentContent) {
        // The dialog stays up until the error or completion callback hides it.
        progressDialog.show();

        // bindUntilEvent(DESTROY) unsubscribes when the fragment is destroyed, so no callback runs
        // against a destroyed fragment.
        commentManager.postComment(articleId, commentContent)
            .compose(this.<Comment>bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new Action1<Comment>() {
                @Override
                public void call(Comment comment) {
                    // Each emitted comment is confirmed with a toast and posted on the default
                    // EventBus as a PostArticleComment for any registered subscriber.
                    Toast.makeText(getContext(), R.string.comment_sent, Toast.LENGTH_SHORT).show();
                    BusEvents.PostArticleComment busEvent = new BusEvents.PostArticleComment();
                    busEvent.setComment(comment);
                    EventBus.getDefault().post(busEvent);

                    commentTracker.trackCommentSuccess(ModelConverterKt.convert(article));
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    progressDialog.hide();

                    // Both token failures send the user to login with request code 9 and are not
                    // counted as failures; onActivityResult retries when the result is RESULT_OK.
                    // Any other error is tracked as a comment failure.
                    if (throwable instanceof TokenExpiredException ||
                            throwable instanceof TokenNotExistsException) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("bkls", AuthSource.Comment.getValue());
                        startActivityForResult(intent, 9);
                    } else {
                        commentTracker.trackCommentFailure(ModelConverterKt.convert(article));
                    }
                }
            }, new Action0() {
                @Override
                public void call() {
                    // Completion hides the dialog; the success callback does not.
                    progressDialog.hide();
                }
            });
    }
}
