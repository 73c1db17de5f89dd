/* SHELL */
package com.tuya.smart.advertisement.api.view;

public class IADDialog {
}
