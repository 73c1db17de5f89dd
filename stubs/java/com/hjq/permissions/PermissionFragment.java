/*
 * Part of the XXPermissions stand-in (com.hjq.permissions, not served by any registry): a fragment
 * without a view that runs one request for its activity, first the runtime permissions through the
 * activity result API, then the overlay permission through the system settings page, and removes
 * itself after reporting to the callback.
 */
package com.hjq.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {

    private List<String> all;
    private List<String> missing;
    private OnPermissionCallback callback;
    private boolean never;
    private boolean started;

    private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onRuntimeResult);

    private final ActivityResultLauncher<Intent> overlayLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> finish());

    static void launch(FragmentActivity activity, List<String> all, List<String> missing,
                       OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.all = all;
        fragment.missing = missing;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions:" + System.identityHashCode(fragment))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system without a request to run.
            remove();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started || callback == null) {
            return;
        }
        started = true;
        List<String> runtime = new ArrayList<>(missing);
        runtime.remove(Permission.SYSTEM_ALERT_WINDOW);
        if (!runtime.isEmpty()) {
            runtimeLauncher.launch(runtime.toArray(new String[0]));
        } else {
            requestOverlayOrFinish();
        }
    }

    private void onRuntimeResult(Map<String, Boolean> results) {
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())
                    && !shouldShowRequestPermissionRationale(entry.getKey())) {
                never = true;
            }
        }
        requestOverlayOrFinish();
    }

    private void requestOverlayOrFinish() {
        if (missing.contains(Permission.SYSTEM_ALERT_WINDOW)
                && !XXPermissions.isGranted(requireContext(), Permission.SYSTEM_ALERT_WINDOW)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            try {
                overlayLauncher.launch(intent);
            } catch (android.content.ActivityNotFoundException e) {
                finish();
            }
        } else {
            finish();
        }
    }

    private void finish() {
        OnPermissionCallback cb = callback;
        callback = null;
        if (cb != null) {
            XXPermissions.report(requireContext(), all, cb, never);
        }
        remove();
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
