/*
 * Stand-in for the vendor's advertisement bundle (not served): hands out the advertisement dialog
 * of a page. No implementation is registered in this app, so no advertisement is shown.
 */
package com.tuya.smart.advertisement.api;

import android.content.Context;

import com.tuya.smart.advertisement.api.view.IADDialog;
import com.tuya.smart.api.service.MicroService;

public abstract class AbsAdvertisementService extends MicroService {
    public abstract IADDialog getADDialogView(Context context, String page);
}
