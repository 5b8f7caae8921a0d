package com.talnora.liputan6.android.model.APINew.showdetails;

/** The article detail publisher; its readers test publisher_user_liked as a Boolean. */
public class Publisher extends com.talnora.liputan6.android.model.search.Publisher {

    public Publisher() {
        super(null, null, null, null, null);
    }

    @Override
    public Boolean getPublisherUserLiked() {
        return (Boolean) super.getPublisherUserLiked();
    }

}
