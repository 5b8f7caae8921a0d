package com.talnora.liputan6.android.v3.adapter.api.liputan6;

/**
 * Written from its callers (CommentMapper, which it hands itself to): the comment adapter over the news API.
 * Its methods and constructor are called only from classes not in the tree (CommentManager, v3/module's
 * AdapterModule), so it has none of its own yet.
 */
public class CommentApiAdapterImpl implements CommentApiAdapter {
}
