/*
 * Shows the publishers the user follows as a paged list, with pull to refresh, like and unlike
 * toggles, and a detail screen. getTagData loads the first page from the publishers path; when
 * that call fails, it asks the same path again with the APIChannel2 model. Each successful load
 * replaces arrData, builds a new adapter and layout manager, resets the paging state and stores
 * the next-page link in url. The scroll listener calls APIdataLoadMore at the list end, which
 * follows url and appends rows. PAGE_SIZE holds the row count expected after the last request, so
 * a further page is asked for only when the previous one came back full.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.FeedTag;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.magazine.APIChannel;
import com.talnora.liputan6.android.model.APINew.magazine.APIChannel2;
import com.talnora.liputan6.android.model.APINew.magazine.DataChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Channel extends BaseFragment {
    /**
     * Both arguments are ignored; each call returns a new, empty fragment.
     */
    public static Frm_Channel newInstance(int page, String title) {
        return new Frm_Channel();
    }

    RecyclerView rcv_tag;
    TextView tv_no_data;
    /**
     * The adapter holds this same list, so appending here and then notifying the adapter is how
     * new rows appear.
     */
    List<DataChannel> arrData = new ArrayList<>();
    RecyclerView_Adapter_GridView_Channel adapter_gridView_tag;
    /**
     * Set to 20 by each first-page load and raised by 20 before each load-more request; the scroll
     * check compares it with the adapter's item count.
     */
    private int PAGE_SIZE = 0;
    SwipeRefreshLayout swipe_container;
    ProgressBar probar;
    /**
     * Gate for load-more; only the branch for page above 1000 sets it to false.
     */
    private boolean loading = true;
    /**
     * Reset to 2 by each first-page load; at 1000 or below the scroll listener loads more, above
     * it shows a short progress flash instead.
     */
    int page = 2;
    /**
     * Next-page link from the pagination meta; an empty string means there is no further page.
     */
    String url = "";
    /**
     * Created anew in each successful first-page load; onScrolled reads it to find the first
     * visible row.
     */
    LinearLayoutManager mLayoutManager;

    public Frm_Channel() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps arrData, url and the paging fields across configuration
        // changes while the views are rebuilt.
        setRetainInstance(true);
        View rootView = inflater.inflate(R.layout.frm_tag, parent, false);

        initUI(rootView);
        // The first page is requested again each time the view is created, replacing any retained
        // rows.
        getTagData();

        return rootView;
    }

    private void initUI(View rootView) {
        rcv_tag = rootView.findViewById(R.id.rcv_tag);
        tv_no_data = rootView.findViewById(R.id.tv_no_data);
        swipe_container= rootView.findViewById(R.id.swipe_container);
        swipe_container.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);
        // A refresh reloads from the first page; each getTagData callback stops the spinner.
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_container.setRefreshing(true);
                getTagData();
            }
        });
        probar = rootView.findViewById(R.id.probar);

        rcv_tag.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final int visibleItemCount = rcv_tag.getLayoutManager().getChildCount();
                final int totalItemCount = rcv_tag.getLayoutManager().getItemCount();
                final int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can start a load.
                if (dy > 0) {
                    if (loading) {
                        if (page <= 1000){
                            // Example: 5 visible rows starting at position 15 give 20, which meets
                            // 20 total rows, so the end has been reached.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                                // Example: after the first load, 20 rows equal PAGE_SIZE 20, so a
                                // load starts. APIdataLoadMore raises PAGE_SIZE to 40 first, so
                                // further scrolls during the request do not trigger again. If the
                                // next page brings only 8 rows, 28 never equals 40 and loading
                                // stops.
                                if (totalItemCount == PAGE_SIZE){
                                    probar.setVisibility(View.VISIBLE);
                                    APIdataLoadMore();
                                }
                            }
                        }else {
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                                if (totalItemCount == PAGE_SIZE){
                                    // After a one-second delay the progress bar shows, loading is
                                    // set to false so no later check passes, and the bar hides a
                                    // second later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            probar.setVisibility(View.VISIBLE);
                                            loading = false;
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    probar.setVisibility(View.GONE);
                                                }
                                            }, 1000);
                                        }
                                    }, 1000);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public void getTagData() {

        String LIKES = "api/user/publishers";
        // Sends the user's token as a Bearer header through getAPIService3.
        APIUtils.getAPIService3().getDataChannel(LIKES, "Bearer "+ QTSHelp.getToken(getActivity())).enqueue(new Callback<APIChannel>() {
            @Override
            public void onResponse(Call<APIChannel> call, Response<APIChannel> response) {
                if (response.isSuccessful()) {

                    if (response.isSuccessful()) {
                        // Matches the first-page size that the scroll check expects.
                        PAGE_SIZE = 20;
                        arrData.clear();
                        // The body's data is a list of lists; each inner list is appended in
                        // order, which flattens them into arrData.
                        for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                            arrData.addAll(response.body().getData().get(i));
                        }
                        if (arrData.size() == 0){
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText("Belum ada Channel yang Anda ikuti.");
                        }else {
                            tv_no_data.setVisibility(View.GONE);
                        }
                        // A new adapter and layout manager on each load put the scroll position
                        // back at the top.
                        adapter_gridView_tag = new RecyclerView_Adapter_GridView_Channel(getContext(), arrData);
                        mLayoutManager = new LinearLayoutManager(getActivity());
                        rcv_tag.setLayoutManager(mLayoutManager);
                        rcv_tag.setHasFixedSize(true);
                        rcv_tag.setAdapter(adapter_gridView_tag);
                        page = 2;
                        loading = true;
                        // A null next link becomes an empty url, which APIdataLoadMore treats as
                        // the end.
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null){
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        }else {
                            url = "";
                        }
                    }
                }
                // Runs for non-2xx answers too, which leave the shown list as it was.
                swipe_container.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<APIChannel> call, Throwable t) {

                // Reached on transport or body-conversion failure. The APIChannel2 path reads no
                // pagination, so it clears url and no further pages load after this fallback.
                String LIKES_2 = "api/user/publishers";
                APIUtils.getAPIService3().getDataChannel2(LIKES_2, "Bearer "+ QTSHelp.getToken(getActivity())).enqueue(new Callback<APIChannel2>() {
                    @Override
                    public void onResponse(Call<APIChannel2> call, Response<APIChannel2> response) {
                        if (response.isSuccessful()) {
                            PAGE_SIZE = 20;
                            arrData.clear();
                            for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                                arrData.addAll(response.body().getData().get(i));
                            }
                            if (arrData.size() == 0){
                                tv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText("Belum ada Channel yang Anda ikuti.");
                            }else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                            adapter_gridView_tag = new RecyclerView_Adapter_GridView_Channel(getContext(), arrData);
                            mLayoutManager = new LinearLayoutManager(getActivity());
                            rcv_tag.setLayoutManager(mLayoutManager);
                            rcv_tag.setHasFixedSize(true);
                            rcv_tag.setAdapter(adapter_gridView_tag);
                            page = 2;
                            loading = true;
                            url = "";
                        }
                        swipe_container.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<APIChannel2> call, Throwable t) {
                        swipe_container.setRefreshing(false);
                        // Both the first call and the fallback failed; the list stays as it was.
                        QTSHelp.showToast2(getActivity(),"error");
                    }
                });
            }
        });



    }


    private void APIdataLoadMore() {
        // Raised even when url is empty, so rows ending at the old count no longer match and the
        // listener stops asking.
        PAGE_SIZE+=20;
        if (url != null && url.length() > 0){

            String LIKES_NEXT = url;
            APIUtils.getAPIService3().getDataChannel(LIKES_NEXT, "Bearer "+QTSHelp.getToken(getActivity())).enqueue(new Callback<APIChannel>() {
                @Override
                public void onResponse(Call<APIChannel> call, Response<APIChannel> response) {
                    if (response.isSuccessful()) {
                        // Saving the old count lets only the new range be announced. Example: 20
                        // rows plus 20 new gives notifyItemRangeInserted(20, 20).
                        int data_awal = adapter_gridView_tag.getItemCount();
                        for (int i = 0; i <= response.body().getData().size()-1; i++) {
                            arrData.addAll(response.body().getData().get(i));
                        }
                        adapter_gridView_tag.notifyItemRangeInserted(data_awal,arrData.size() - data_awal);
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null){
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            // loading stays true on both paths; with an empty url a later trigger
                            // only hides the progress bar.
                            loading = true;
                        }else {
                            url = "";
                            loading = true;
                        }

                        probar.setVisibility(View.GONE);
                    }else {
                        probar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<APIChannel> call, Throwable t) {
                    // Asks the same url again with the APIChannel2 model, then clears url, so
                    // paging ends after this page.
                    String LIKES_NEXT_2 = url;
                    APIUtils.getAPIService3().getDataChannel2(LIKES_NEXT_2, "Bearer "+QTSHelp.getToken(getActivity())).enqueue(new Callback<APIChannel2>() {
                        @Override
                        public void onResponse(Call<APIChannel2> call, Response<APIChannel2> response) {
                            if (response.isSuccessful()) {
                                int data_awal = adapter_gridView_tag.getItemCount();
                                for (int i = 0; i <= response.body().getData().size()-1; i++) {
                                    arrData.addAll(response.body().getData().get(i));
                                }
                                adapter_gridView_tag.notifyItemRangeInserted(data_awal,arrData.size() - data_awal);
                                url = "";
                                loading = true;
                                probar.setVisibility(View.GONE);
                            }else {
                                probar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<APIChannel2> call, Throwable t) {
                            probar.setVisibility(View.GONE);
                        }
                    });
                }
            });

        }else {
            probar.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter from the view being destroyed; the retained fragment still keeps
        // arrData.
        if (rcv_tag != null){
            rcv_tag.setAdapter(null);
        }
    }

    /**
     * Reads the fragment's arrData list directly. As an inner class it calls the fragment's
     * startActivityForResult and getActivity.
     */
    class RecyclerView_Adapter_GridView_Channel extends RecyclerView.Adapter<RecyclerView_Adapter_GridView_Channel.RecyclerViewHolder> {
        private Context context;
        private List<DataChannel> arrayList;

        public RecyclerView_Adapter_GridView_Channel(Context context, List<DataChannel> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        @Override
        public int getItemCount() {
            return (arrayList != null) ? arrayList.size() : 0;
        }


        public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            PorterShapeImageView img_minat;
            TextView tv_name_minat;
            ImageView img_check_minat;


            public RecyclerViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                img_check_minat = itemView.findViewById(R.id.img_check_minat);
                img_minat = itemView.findViewById(R.id.img_minat);
                tv_name_minat = itemView.findViewById(R.id.tv_name_minat);

            }

            @Override
            public void onClick(View v) {
                Intent i = new Intent(context , FeedTag.class);
                // The row is cast to Serializable, so DataChannel must implement it or the cast
                // throws. The position is read at click time.
                i.putExtra("listchannel", (Serializable) arrayList.get(getAdapterPosition()));
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(i, 16);


            }



        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.line_minat, parent, false);
            return new RecyclerViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            final DataChannel row_minat = arrayList.get(position);


            holder.tv_name_minat.setText(row_minat.getPublisherName());

            if (arrayList.get(position).getPublisherUserLiked())
                holder.img_check_minat.setImageResource(R.drawable.add_success_minat);
            else
                holder.img_check_minat.setImageResource(R.drawable.add_minat);

            // The listener uses the position it was bound with; the next bind replaces it.
            holder.img_check_minat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.get(position).getPublisherUserLiked())
                        postUnLikePublishers(arrayList.get(position).getPublisherId(),position);
                    else
                        postLikePublishers(arrayList.get(position).getPublisherId(),position);
                }
            });

            // Cancelling the pending load and clearing the image keep a recycled holder from
            // showing the previous row's logo.
            Picasso.get().cancelRequest(holder.img_minat);
            holder.img_minat.setImageDrawable(null);
            // A null or empty logo leaves the image blank.
            if (row_minat.getPublisherLogo() != null) {
                if (row_minat.getPublisherLogo().length() > 0){
                    // RGB_565 uses two bytes per pixel instead of four, at the cost of alpha.
                    Picasso.get()
                            .load(row_minat.getPublisherLogo())
                            .config(Bitmap.Config.RGB_565)
                            .into(holder.img_minat, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                }
            }


        }

        private void postLikePublishers(int likes,final int posi){
            // Raised before the request, so it is set even when the like then fails.
            QTSConstrains.checkReload = true;
            // Like and unlike use the same call and differ only in the path suffix after the
            // publisher id.
            String LIKES = "api/publishers/" + likes + "/like";
            APIUtils.getAPIService3().getLikeNews(LIKES, "Bearer "+QTSHelp.getToken(getActivity()))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The local state changes only after server success;
                                // notifyDataSetChanged then rebinds every row.
                                arrayList.get(posi).setPublisherUserLiked(true);
                                notifyDataSetChanged();
                            }else {
                                QTSHelp.showToast2(context,"error");
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            QTSHelp.showToast2(context,"error");
                        }
                    });
        }

        private void postUnLikePublishers(int likes,final int posi){
            QTSConstrains.checkReload = true;
            String LIKES = "api/publishers/" + likes + "/unlike";
            APIUtils.getAPIService3().getLikeNews(LIKES, "Bearer "+QTSHelp.getToken(getActivity()))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // Mirrors the like path: the local flag changes only after a
                                // successful answer.
                                arrayList.get(posi).setPublisherUserLiked(false);
                                notifyDataSetChanged();
                            }else {
                                QTSHelp.showToast2(context,"error");
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            QTSHelp.showToast2(context,"error");
                        }
                    });
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code rather than the request code, so any returning activity that sets
        // result 16 reloads the first page.
        if (resultCode == 16) {
            getTagData();
        }
    }
}
