/*
 * Stand-in for the vendor's dialog listener (the vendor's SDK is not served), written from the
 * callers: returning true closes the dialog.
 */
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener {
    boolean onConfirm(Object object);

    boolean onCancel(Object object);
}
