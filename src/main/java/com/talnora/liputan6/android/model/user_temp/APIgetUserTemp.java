/*
 * Has no fields or methods, so Gson fills nothing into it.
 */
package com.talnora.liputan6.android.model.user_temp;

public class APIgetUserTemp {

}
