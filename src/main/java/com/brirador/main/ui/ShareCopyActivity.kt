/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.brirador.main.ui

import androidx.appcompat.app.AppCompatActivity

class ShareCopyActivity : AppCompatActivity()
