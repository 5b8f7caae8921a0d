package com.talnora.liputan6.android.v3.exception;

/**
 * Written from its callers (CommentFragment): a call that needs a signed-in user was made without a token. The classes that
 * throw it are not in the tree, so it has no member of its own.
 */
public class TokenNotExistsException extends RuntimeException {
}
