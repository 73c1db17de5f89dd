/*
 * Builds a modal tip dialog from dialog_assisant_nosupport with a tinted close icon and a confirm
 * button, both of which only dismiss it. Touches outside the window do not close it. Its guidance
 * text is chosen once, when the dialog is built, from TuyaSdk.isForeignAccount().
 */
package com.tuya.smart.speech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.speech.R;

public class NoSupportTipDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private ImageView ivClose;
    private TextView btnGetit;

    public NoSupportTipDialog(Context context) {
        super(context, R.style.FamilyDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_assisant_nosupport);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        // Tints the close icon with the theme colour resolved through ContextCompat, so the
        // drawable's own colour is not shown.
        ivClose.setColorFilter(ContextCompat.getColor(context,R.color.ty_theme_color_b4_n3));
        ivClose.setOnClickListener(this);
        btnGetit = (TextView) findViewById(R.id.tvbtn_getit);
        btnGetit.setOnClickListener(this);
        TextView tv_set_path = (TextView) findViewById(R.id.tv_set_path);

        // Foreign accounts get the English-language switch text and all others get the default
        // one; the choice is not updated if the account changes while the dialog exists.
        if (TuyaSdk.isForeignAccount()){
            tv_set_path.setText(R.string.ty_speech_assisant_switch_en_language);
        }else{
            tv_set_path.setText(R.string.ty_speech_assisant_switch_language);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both controls do the same thing; clicks from any other view id are ignored.
        if (id == R.id.tvbtn_getit) {
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
