package com.talnora.liputan6.android.model;

import java.io.Serializable;

/**
 * One photo of a photo post: its order in the post, the image address and the caption. Serializable
 * because it travels inside DataMaverick's photoList in Intents.
 */
public class Photo implements Serializable {

    int order;
    String img;
    String body;

    public Photo(int order, String img, String body) {
        this.order = order;
        this.img = img;
        this.body = body;
    }

    public int getOrder() {
        return order;
    }

    public String getImg() {
        return img;
    }

    public String getBody() {
        return body;
    }
}
