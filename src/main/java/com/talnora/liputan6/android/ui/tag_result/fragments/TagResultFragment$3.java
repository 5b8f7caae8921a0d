package com.talnora.liputan6.android.ui.tag_result.fragments;

import rx.functions.Func1;

/**
 * Passes events through only while the tag controller has a topic.
 */
class TagResultFragment$3 implements Func1 {

    final TagResultFragment fragment;

    TagResultFragment$3(TagResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object event) {
        return fragment.getTagController().getTopic() != null;
    }
}
