/*
 * Stand-in for the vendor control bundle's switch page, written from the callers
 * (DevMultiLinkPresenter): one gang of a multi-gang switch, its picture and name.
 */
package com.tuya.smart.control.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tuya.smart.control.R;

public class PanelMultiSwitchFragment extends Fragment {

    public static PanelMultiSwitchFragment newInstance(int iconRes, String switchName, int index) {
        PanelMultiSwitchFragment fragment = new PanelMultiSwitchFragment();
        Bundle args = new Bundle();
        args.putInt("icon", iconRes);
        args.putString("switchName", switchName);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_fragment_multi_switch, container, false);
        Bundle args = requireArguments();
        ((ImageView) view.findViewById(R.id.iv_switch_icon)).setImageResource(args.getInt("icon"));
        ((TextView) view.findViewById(R.id.tv_switch_name)).setText(args.getString("switchName"));
        return view;
    }
}
