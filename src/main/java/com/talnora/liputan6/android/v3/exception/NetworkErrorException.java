package com.talnora.liputan6.android.v3.exception;

/**
 * Written from its callers (LoginPresenter.LoginErrorAction): a call failed for want of a network. The classes that
 * throw it are not in the tree, so it has no member of its own.
 */
public class NetworkErrorException extends RuntimeException {
}
