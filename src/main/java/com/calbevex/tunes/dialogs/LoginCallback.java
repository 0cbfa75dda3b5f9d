/*
 * Callback that adds a login success notification to the base dialog callback.
 */
package com.calbevex.tunes.dialogs;

public interface LoginCallback extends BaseDialog.BaseDialogCallback {
    void onSuccess();
}
