/*
 * The single callback type passed between requests, the chooser and the share steps.
 */
package com.tallatix.android.model;

/**
 * Receives the result of an asynchronous step, such as a server answer (null when it failed).
 */
public interface CallBackInterface {
    Object callBack(Object result);
}
