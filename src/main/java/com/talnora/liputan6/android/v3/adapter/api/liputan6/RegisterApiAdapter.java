package com.talnora.liputan6.android.v3.adapter.api.liputan6;

/**
 * Written from its callers (v3/module/AdapterModule and its factory, RegisterManager): signing up to
 * the news API. No caller in the tree calls a member of the manager that holds it, so it declares
 * none.
 */
public interface RegisterApiAdapter {
}
