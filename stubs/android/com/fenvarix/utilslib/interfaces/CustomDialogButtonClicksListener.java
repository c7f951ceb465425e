package com.fenvarix.utilslib.interfaces;

/**
 * Stand-in for the maker's utility library (not served): the two buttons of Utils.generateIosDialog.
 */
public interface CustomDialogButtonClicksListener {

    void positiveButtonClick();

    void negativeButtonClick();
}
