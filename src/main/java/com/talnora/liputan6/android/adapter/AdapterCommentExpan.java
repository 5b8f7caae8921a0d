/*
 * Feeds an ExpandableListView of comments: each group row is a top-level comment from listLevel,
 * and its children are the replies held for it in listChild. The first tap on a group's "Lihat
 * balasan" label fetches all of that comment's replies from the comments API, caches them in the
 * static listChild3 and shows the last three after reversing the API order. Later taps move up to
 * three more cached replies into the visible list and make the hosting activity collapse and
 * re-expand the group so it redraws. Tapping "Balas" on any row writes the reply target into
 * ListKomment's static fields and pre-fills its input with an @mention. The casts require the
 * context to be a ListKomment activity.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.ListKomment;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.comment.CustomComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AdapterCommentExpan extends BaseExpandableListAdapter {

    Context context;

    List<CustomComment> listLevel;
    /**
     * Replies currently visible under each group, keyed by the group's comment. getData and the
     * label's click handler clear and insert into these lists in place, so the map's values must
     * be mutable lists.
     */
    HashMap<CustomComment, List<CustomComment>> listChild;
    /**
     * Every reply fetched for a group, in reversed API order, shared by all instances of this
     * adapter. A missing entry means that group's replies were never fetched, and the row code
     * relies on this to choose between showing the total count and starting a fetch.
     */
    public static HashMap<CustomComment, List<CustomComment>> listChild3 = new HashMap<>();
    HashMap<CustomComment, List<CustomComment>> listChild2 = new HashMap<>();

    public AdapterCommentExpan(Context context, List<CustomComment> listLevel, HashMap<CustomComment, List<CustomComment>> listChild,
                               HashMap<CustomComment, List<CustomComment>> listChild2) {
        this.context = context;
        this.listLevel = listLevel;
        this.listChild = listChild;
        this.listChild2 = listChild2;
    }

    /*********** Adapter method ***********/

    @Override
    public int getGroupCount() {
        return listLevel.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no list in listChild reports no children instead of failing.
        if (listChild.get(listLevel.get(groupPosition))==null){
            return 0;
        }
        return listChild.get(listLevel.get(groupPosition)).size() ;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listLevel.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listChild.get(listLevel.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions and shift when replies are prepended, so hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isLastChild, View convertView,  ViewGroup parent) {

        final CustomComment level = (CustomComment) getGroup(groupPosition);

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call instead of reusing convertView, so the listeners set
        // below always belong to this call's comment and group position.
        convertView = vi.inflate(R.layout.line_comment, null);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        final CircleImageView img_avatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
        final TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        final TextView tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
        final TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        final TextView tvBalas = (TextView) convertView.findViewById(R.id.tv_balas);
        final TextView tv_lihat = (TextView) convertView.findViewById(R.id.tv_lihat);


        // An empty avatar URL skips loading and leaves the image the layout supplies; a failed
        // load falls back to the bundled avatar drawable.
        if(level.getAvatar().length()>0){
            Picasso.get()
                    .load(level.getAvatar())
                    .config(Bitmap.Config.RGB_565)
                    .into(img_avatar, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            img_avatar.setImageResource(R.drawable.avatar);
                        }
                    });
        }

        tvName.setText(level.getUsername());
        tvComment.setText(level.getComment_comment());

        SimpleDateFormat dateFormatComment = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A date that does not match yyyy-MM-dd HH:mm:ss is only logged, and the date label keeps
        // the text the layout gave it.
        try {
            tvDate.setText(getTimeAgo(dateFormatComment.parse(level.getDate()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The label is hidden when the comment reports no replies and none are shown locally.
        if(level.getComment_replies()<1 && listChild.get(level).size()==0){

            tv_lihat.setVisibility(View.GONE);
        }else{

            // Once replies are fetched, the label counts only those not yet shown. For example,
            // with 10 replies and 3 visible it reads Lihat balasan (7), and it disappears once all
            // are visible. Before any fetch, it shows the comment's own reply total.
            if(listChild3.get(level)!=null) {


                int tot = level.getComment_replies() - listChild.get(level).size();
                if(tot<=0){

                    tv_lihat.setVisibility(View.GONE);
                }else{
                    tv_lihat.setVisibility(View.VISIBLE);
                    tv_lihat.setText("Lihat balasan (" + tot + ")");
                }

            } else {
                tv_lihat.setVisibility(View.VISIBLE);
                tv_lihat.setText("Lihat balasan (" + level.getComment_replies() + ")");
            }
        }

        // A comment flagged by isCheckShow never shows the label, whatever its counts.
        if(level.isCheckShow()){

            tv_lihat.setVisibility(View.GONE);
        }

        tv_lihat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first tap fetches and caches the replies; later taps page through the cache
                // without another request.
                if (listChild3.get(level)==null){
                    getData(level.getComment_id(),level,groupPosition,tv_lihat);
                }else{

                    // A cache of three or fewer replies was shown in full by getData, so there is
                    // nothing more to add.
                    if (listChild3.get(level).size()>3) {
                        int size = listChild.get(level).size();

                        // show up to three more of the older cached replies
                        for (int i = listChild.get(level).size(); i <= size + 2; i++) {

                            // The loop bound is fixed from the visible count before any insert,
                            // and each step prepends the cached reply just before the ones already
                            // shown. With 8 cached and 3 visible, i=3,4,5 prepend cache items 4, 3
                            // and 2, leaving items 2 to 7 visible. The next tap adds items 1 and
                            // 0, and at i=8 this check fails.
                            if(listChild3.get(level).size()-1>=i) {
                                listChild.get(level).add(0, listChild3.get(level).get(listChild3.get(level).size()-1 - i));

                            }
                        }
                        ((ListKomment) context).collapseGrouExp(groupPosition);
                        ((ListKomment) context).expandGroupExp(groupPosition);

                    }

                }

            }
        });
        tvBalas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A logged-in user's reply target goes into ListKomment's static fields. Here
                // id_comment_repery is -1, marking a reply to the group comment itself, while a
                // reply row sets it to that reply's id.
                if (QTSHelp.getcheckUser(context)) {

                    ListKomment.edt_komentar.setText("@" + level.getUsername() + " ");
                    // Moves the cursor past the pre-filled @mention so typing continues after it.
                    ListKomment.edt_komentar.setSelection(ListKomment.edt_komentar.length());
                    ListKomment.edt_komentar.requestFocus();
                    ListKomment.id_comment = level.getComment_id();
                    ListKomment.level = level;
                    ListKomment.id_comment_repery = -1;
                    ListKomment.posi = groupPosition;

                } else {

                    // Guests go to SignIn with request code 14 and a sign-in prompt.
                    QTSHelp.setnotLogin(context, true);
                    Intent intent = new Intent(context,SignIn.class).putExtra("from", "profile");
                    intent.putExtra("splash","Silahkan masuk terlebih dahulu untuk menulis komentar");
                    ((Activity) context).startActivityForResult(intent,14);
                    ((Activity) context).overridePendingTransition(R.anim.anim_left2,R.anim.anim_left2);
                }

            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final CustomComment child = (CustomComment) getChild(groupPosition, childPosition);
        final CustomComment level = (CustomComment) getGroup(groupPosition);

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int layout = R.layout.line_comment2;

        convertView = vi.inflate(layout, null);
        final CircleImageView img_avatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
        TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        TextView tvBalas = (TextView) convertView.findViewById(R.id.tv_balas);

        if(child.getAvatar().length()>0) {
            Picasso.get()
                    .load(child.getAvatar())
                    .config(Bitmap.Config.RGB_565)
                    .into(img_avatar, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            img_avatar.setImageResource(R.drawable.avatar);
                        }
                    });
        }
        tvName.setText(child.getUsername());
        // Splitting on single spaces makes tex[0] the first word. If that word contains @, it is
        // shown bold and the rest of the text follows, so "@name thanks" renders @name in bold
        // followed by " thanks".
        String[] tex = child.getComment_comment().split("\\ ");
        if (tex[0].contains("@")) {

            // bold the leading @mention; the user text is escaped before parsing as HTML
            tvComment.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(tex[0]) + "</b>" + TextUtils.htmlEncode(child.getComment_comment().substring(tex[0].length(), child.getComment_comment().length()))));
        } else {
            tvComment.setText(child.getComment_comment());
        }

        SimpleDateFormat dateFormatComment = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            tvDate.setText(getTimeAgo(dateFormatComment.parse(child.getDate()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The reply row has no login check. It always stores the group's comment in id_comment and
        // this reply in id_comment_repery, with the @mention naming this reply's author.
        tvBalas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ListKomment.edt_komentar.setText("@" + child.getUsername() + " ");
                ListKomment.edt_komentar.setSelection(ListKomment.edt_komentar.length());
                ListKomment.edt_komentar.requestFocus();
                Log.e("id comment",""+level.getComment_id());
                ListKomment.id_comment = level.getComment_id();
                ListKomment.level = level;
                ListKomment.id_comment_repery = child.getComment_id();
                ListKomment.posi = groupPosition;
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return false;
    }

    /**
     * Fetches every reply of comment id and, on a successful response, rebuilds both the cache and
     * the visible list for that group before expanding it at position. A failed request or a
     * non-success response leaves both unchanged.
     */
    private void getData(int id,final CustomComment level,final int position,TextView tvLihat) {

        APIUtils.getAPIService3().getProfileUser("api/comments/" + id + "/replies", "Bearer " + QTSHelp.getToken(context)).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


                if (response.isSuccessful()) {

                    List<CustomComment> arrayList = new ArrayList<>();

                    try {
                        // The body's data field is an array of arrays of reply objects; each
                        // reply's date comes from reply_created_at.date and its author from
                        // reply_user.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        CustomComment customComment;
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {

                            JSONArray json = jsonArray.getJSONArray(i);
                            for (int i2 = 0; i2 <= json.length() - 1; i2++) {

                                JSONObject jsonObject2 = json.getJSONObject(i2);

                                JSONObject jsonObjectDate = jsonObject2.optJSONObject("reply_created_at");
                                JSONObject jsonSub = jsonObject2.optJSONObject("reply_user");

                                customComment = new CustomComment(jsonObject2.optInt("reply_id"),jsonObject2.optString("reply_comment"),jsonObjectDate.optString("date"),
                                        jsonSub.optInt("id"),jsonSub.optString("username"),jsonSub.optString("avatar"));

                                arrayList.add(customComment);
                            }
                        }
                        // After reversing, the end of the list is the part shown first, and both
                        // display paths take replies from the end backwards.
                        Collections.reverse(arrayList);

                        List<CustomComment> list = new ArrayList<>();
                        // A fresh list replaces any earlier cache entry, so a refetch does not
                        // duplicate replies.
                        listChild3.put(level, list);

                        listChild.get(level).clear();
                        listChild3.get(level).clear();

                        // With more than three replies, the last three are prepended from last to
                        // first, so the visible list keeps cache order. For 5 cached replies, the
                        // visible list ends as items 2, 3 and 4.
                        if (arrayList.size()<=3){
                            listChild.get(level).addAll(arrayList);
                        }else{
                            int n = 0;

                            for (int i = 0; i <=2 ; i++) {

                                n = arrayList.size()-1 - i;
                                listChild.get(level).add(0, arrayList.get(n));

                            }
                        }
                        listChild3.get(level).addAll(arrayList);

                        ((ListKomment) context).expandGroupExp(position);

                    } catch (JSONException e) {
                        // A malformed body is only logged; every JSON call comes before the cache
                        // and visible list are touched, so both stay as they were.
                        e.printStackTrace();
                    }


                }

            }

            // A network failure changes nothing, so the group still has no cache entry and a later
            // tap on the label tries the fetch again.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

    }

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Turns a millisecond timestamp into a short Indonesian relative-age label by comparing whole
     * seconds with the current clock.
     */
    static String getTimeAgo(long time) {

        time = time / 1000;

        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        long diff;

        // diff is in seconds
        diff = (now - time);
        // Sixty seconds or less reads Baru Saja, and so does any time in the future, because it
        // gives a negative diff.
        if (diff <= 60) {
            return "Baru Saja";
        } else if (Math.round(diff / 60L) <= 60) {
            // Each unit uses long division, which truncates before Math.round runs. So 3599
            // seconds reads 59 menit, while 3660 seconds gives 61 minutes, fails this test and
            // reads 1 jam.
            diff = Math.round(diff / 60L);
            if (diff == 1) {
                return "1 menit";
            } else {
                return diff + " menit";
            }
        } else if (Math.round(diff / 3600L) <= 24) {
            diff = Math.round(diff / 3600L);
            if (diff == 1) {
                return "1 jam";
            } else {
                return diff + " jam";
            }
        } else if (Math.round(diff / 86400L) <= 7) {
            diff = Math.round(diff / 86400L);
            if (diff == 1) {
                return "1 hari";
            } else {
                return diff + " hari";
            }
        } else if (Math.round(diff / 604800L) <= Double.parseDouble("4.3")) {
            // The truncated week count is compared with 4.3, so at most 4 whole weeks pass this
            // test. The month length of 2600640 seconds is 4.3 weeks of 604800, and the year
            // length of 31207680 is twelve such months.
            diff = Math.round(diff / 604800L);
            if (diff == 1) {
                return "1 minggu";
            } else {
                return diff + " minggu";
            }
        } else if (Math.round(diff / 2600640L) <= 12) {
            diff = Math.round(diff / 2600640L);
            if (diff == 1) {
                return "1 bulan";
            } else {
                return diff + " bulan";
            }
        } else {
            // Anything beyond twelve months is counted in these twelve-month years, so 400 days
            // gives 13 months, fails the month test and reads 1 tahun.
            diff = Math.round(diff / 31207680L);
            if (diff == 1) {
                return "1 tahun";
            } else {
                return diff + " tahun";
            }
        }
    }

}
