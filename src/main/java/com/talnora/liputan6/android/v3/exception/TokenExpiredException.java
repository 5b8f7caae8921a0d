package com.talnora.liputan6.android.v3.exception;

/**
 * Written from its callers (EditProfileFragment, CommentFragment): the API no longer takes the signed-in user's token, so the user signs in again. The classes that
 * throw it are not in the tree, so it has no member of its own.
 */
public class TokenExpiredException extends RuntimeException {
}
