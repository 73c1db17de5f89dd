/*
 * Stand-in for the vendor's scene business library (not served): the base of the scene screens
 * that the bundle's files name without an import (MscBaseActivity); a stencil base activity.
 */
package com.tuya.smart.scene.business;

import com.tuyasmart.stencil.base.activity.BaseActivity;

public class MscBaseActivity extends BaseActivity {
}
