// Replaces com.tbruyelle.rxpermissions3 (RxPermissions for RxJava 3): a small replacement written for this app,
// only what it calls.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Headless fragment that asks Android for permissions and hands each answer to the waiting request.
 */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean granted);
    }

    private final SparseArray<Callback> mCallbacks = new SparseArray<>();
    private int mNextRequestCode = 1;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        int requestCode = mNextRequestCode++;
        mCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = mCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        mCallbacks.remove(requestCode);
        // 空结果表示请求被打断，按未授权处理
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onResult(granted);
    }
}
