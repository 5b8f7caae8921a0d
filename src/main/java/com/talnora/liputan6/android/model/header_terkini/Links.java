package com.talnora.liputan6.android.model.header_terkini;

import java.io.Serializable;

/**
 * Has no fields. The public no-arg constructor gives serializers an explicit way to create it.
 */
public class Links implements Serializable{

    /**
     * No args constructor for use in serialization
     * 
     */
    public Links() {
    }

}
