/*
 * Stand-in for the vendor's advertisement bundle (not served): an advertisement dialog.
 */
package com.tuya.smart.advertisement.api.view;

public interface IADDialog {
    void showDialog();

    void hideDialog();
}
