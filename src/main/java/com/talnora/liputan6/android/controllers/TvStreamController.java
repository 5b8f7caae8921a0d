package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.controllers.ahoy.AhoyManager;
import com.talnora.liputan6.android.etc.EmptyList;
import com.talnora.liputan6.android.etc.ObjectUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.TvStream;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Keeps the stream list cached in default SharedPreferences under "tv_stream_list", so the list is
 * available before any network response arrives.
 */
public class TvStreamController extends BaseController {
    private List<TvStream> streams;

    private AhoyManager ahoyManager;

    /**
     * Store the given list in SharedPreferences as JSON
     */
    private void saveStreams(List<TvStream> list) {
        // commit() writes synchronously, so the loadStreams call that follows reads the list just
        // stored.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putString("tv_stream_list", new Gson().toJson(list)).commit();
    }

    private static void onReceiveStreamList() {
        BusEvents.OnReceiveTvStreamList event = new BusEvents.OnReceiveTvStreamList();
        EventBus.getDefault().post(event);
    }

    private static void onFetchStreamsFailed() {
        BusEvents.OnApiFailure event = new BusEvents.OnApiFailure();
        // Subscribers tell a failed stream fetch apart from other API failures by this code, -10.
        event.setErrorCode(-10);

        EventBus bus = EventBus.getDefault();
        bus.post(event);
    }

    public TvStreamController(Context context) {
        super(context);

        // Loads the cached list first, so the getters work immediately after construction, even
        // offline.
        loadStreams();

        ahoyManager = new AhoyManager(getContext(), getAhoyService());
    }

    /**
     * Method for making api call to get tv stream list
     */
    public final void fetchStreams() {
        PublishingService publishingService = getPublishingService();
        publishingService.getTvStreamingList(new Callback<List<TvStream>>() {
            @Override
            public void success(List<TvStream> tvStreams, Response response) {
                // A null or empty response is ignored: the cached list stays, and neither a
                // success nor a failure event is posted.
                if (tvStreams != null && tvStreams.size() != 0) {
                    saveStreams(tvStreams);
                    // Reloading from preferences makes streams exactly what was stored, after the
                    // JSON round trip.
                    loadStreams();

                    // The event carries no data. Subscribers read the list through the getters.
                    onReceiveStreamList();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                onFetchStreamsFailed();
            }
        });
    }

    /**
     * Method for checking if streams list has value
     *
     * @return True if at least one stream is loaded
     */
    public final boolean hasStreams() {
        return streams != null && streams.size() != 0;
    }

    /**
     * Method for get sctv data
     *
     * @return TvStream Object
     * @see TvStream
     */
    public final TvStream getSctvStream() {
        return findStreamBySlug("sctv");
    }

    /**
     * Method for get o-channel data
     *
     * @return TvStream Object
     * @see TvStream
     */
    public final TvStream getOchannelStream() {
        return findStreamBySlug("ochannel");
    }

    /**
     * Method for get indosiar data
     *
     * @return TvStream Object
     * @see TvStream
     */
    public final TvStream getIndosiarStream() {
        return findStreamBySlug("indosiar");
    }

    /**
     * Method for finding a TV stream by its slug
     *
     * @param tvSlug Slug of TV show
     * @return TvStream Object, or null if none matches
     * @see TvStream
     */
    private TvStream findStreamBySlug(String tvSlug) {
        // Returns the first stream whose slug matches exactly, or null when none does. A stream
        // with a null slug never matches.
        for (TvStream tvStream : streams) {
            if (tvSlug.equals(tvStream.getSlug())) {
                return tvStream;
            }
        }
        return null;
    }

    /**
     * Method for loading data from SharedPreferences
     *
     * @see SharedPreferences
     */
    public final void loadStreams() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing key yields null here.
        String storedTvStream = sharedPrefs.getString("tv_stream_list", null);

        List<TvStream> list = null;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(storedTvStream, new TypeToken<List<TvStream>>() {
            }.getType());
        } catch (JsonParseException e) {
            // Nothing to do
        }

        // The list is replaced wholesale. EmptyList.INSTANCE is the fallback when the key is
        // missing or the JSON is unparsable.
        streams = ObjectUtils.defaultIfNull(list, EmptyList.INSTANCE);
    }
}
