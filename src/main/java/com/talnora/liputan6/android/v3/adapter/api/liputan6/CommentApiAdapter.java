package com.talnora.liputan6.android.v3.adapter.api.liputan6;

/**
 * Written from its callers (v3/module's AdapterModule_ProvideCommentApiAdapterFactory, DaggerManagerFactory):
 * the comments of the news API for the comment screen. The manager that calls it (CommentManager) is not in
 * the tree, so no member is known and it declares none.
 */
public interface CommentApiAdapter {
}
