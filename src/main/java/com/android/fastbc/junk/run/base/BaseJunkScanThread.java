/*
 * Base for background scan tasks that holds a callback for per-item progress, a final grouped
 * result and cancellation, plus a result list for subclasses to fill. It also provides a
 * lowercase-hex MD5 helper and a storage permission check against the app context.
 */
package com.android.fastbc.junk.run.base;

import android.content.Context;

import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.storage.StorageUtil;

import java.security.MessageDigest;
import java.util.List;

public abstract class BaseJunkScanThread<T> extends BaseJunkThread<T> {
    protected JunkCallback<T> callback;

    protected List<T> result;

    protected static String TAG_SCAN = "ScanJunk";


    public BaseJunkScanThread(Context context, JunkCallback<T> callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * Hashes the default-charset bytes of val and returns 32 lowercase hex chars, two per digest
     * byte. If MD5 is unavailable the input comes back unchanged, and a null val throws inside the
     * try, so null is returned.
     */
    public static String Md5(String val) {
        String reVal = val;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(val.getBytes());
            byte b[] = md.digest();
            String hex = "0123456789abcdef";
            if (b == null) {
                return null;
            }

            int n = b.length;
            StringBuilder builder = new StringBuilder(2 * n);
            for (int i = 0; i < n; i++) {
                // Masking with 0xf0 before the unsigned shift keeps a negative byte's index in
                // 0..15, so byte 0xA7 appends 'a' then '7'.
                builder.append(hex.charAt((b[i] & 0xf0) >>> 4));
                builder.append(hex.charAt(b[i] & 0x0f));
            }
            reVal = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reVal;
    }

    public interface JunkCallback<T> {
        void OnScanJunkProgress(T groupUi);

        void OnScanJunkFinish(JunkGroup groupUi);

        void OnScanJunkCancel();

    }

    @Override
    public void OnTaskCancel() {
        if (callback != null) callback.OnScanJunkCancel();
        callback = null;
    }

    @Override
    public void OnTaskFinish() {
        callback = null;
    }

    //存储访问是否允许
    public boolean isPermissionOk() {
        return StorageUtil.isGrantedStoragePermission(appContext);
    }

}
