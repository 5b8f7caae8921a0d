package com.talnora.liputan6.android.model.APINew.publisher;

import java.io.Serializable;

/** The location of a DataPublisher; no caller reads it. */
public class PublisherLocation implements Serializable {
}
