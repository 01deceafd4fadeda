/*
 * Callback that reports whether an app launch succeeded or failed.
 */
package com.pridatix.jump;

public interface OnOpenAppListener {

    void onSuccess();

    void onFailed();
}
