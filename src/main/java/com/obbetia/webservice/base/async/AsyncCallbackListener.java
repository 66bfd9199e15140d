package com.obbetia.webservice.base.async;

/**
 * The caller's side of an async call run by AsyncCallManager: the manager hands it, with the
 * call's id and result, to its IAsyncCallbackHandler.
 */
public interface AsyncCallbackListener {
}
