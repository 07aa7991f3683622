/*
 * Base of every JSON bean; Gson fills code and message from the answer, so they have no setters.
 */
package com.tallatix.android.model.json;

/**
 * What every server answer carries: its code (200 when it succeeded) and message.
 */
public class BaseBeen {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
