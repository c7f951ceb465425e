package com.fenvarix.utilslib.interfaces;

/**
 * Stand-in for the maker's utility library (not served): receives the reply of
 * Utils.makeServiceCall on the main thread, "" when the call failed.
 */
public interface ServiceResponseListener {

    void onServiceResponse(String response);
}
