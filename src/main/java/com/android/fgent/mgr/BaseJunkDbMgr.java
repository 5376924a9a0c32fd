/*
 * Shared base for the junk-database managers. It owns the isDbOping guard, the preference store of
 * per-step completion flags, an MD5 hex helper that names that store and its keys, chunked
 * insertion, and step reporting. SendDbOpStepFinish posts on a LiveEventBus channel, while
 * OnStepError only logs.
 */
package com.android.fgent.mgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.mcore.MCore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.security.MessageDigest;
import java.util.List;

public class BaseJunkDbMgr {
    /**
     * Channel name for step-finish events; the payload is the step string, and the optional
     * message goes only to the log.
     */
    public static final String Even_DbOpStepFinish = "DbOpStepFinish";
    /**
     * Marked volatile so a write made during a background load is visible to checkInitDb on
     * another thread.
     */
    protected volatile boolean isDbOping;

    public void SendDbOpStepFinish(String step) {
        SendDbOpStepFinish(step, null);
    }

    public void SendDbOpStepFinish(String step, String msg) {
        if (MCore.isLog()) {
            Log.d("JunkDB", "Finish DB: " + step + (!TextUtils.isEmpty(msg) ? " [msg:" + msg + "]" : ""));
        }
        LiveEventBus.get(Even_DbOpStepFinish).post(step);
    }

    public interface partListCall<T> {
        void partList(List<T> list);
    }

    /**
     * Returns 32 lowercase hex characters. On an exception the input comes back unchanged, so null
     * input returns null.
     */
    public static String Md5(String src) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(src.getBytes());
            byte[] byteArray = md.digest();
            if (byteArray != null) {
                char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
                int length = byteArray.length;
                StringBuilder ret = new StringBuilder(length * 2);
                for (int i = 0; i < length; ++i) {
                    // Masking before the unsigned shift keeps negative bytes in range: byte 0xA7
                    // gives high nibble 10 and low nibble 7, so "a7".
                    ret.append(HEX_DIGITS[(byteArray[i] & 0xf0) >>> 4]);
                    ret.append(HEX_DIGITS[byteArray[i] & 0x0f]);
                }
                src = ret.toString();
            } else {
                src = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    public void OnStepError(String step, Exception e) {
        if (MCore.isLog()) {
            Log.d("JunkDB", "OnStepError: " + step + " ------>>>" + (e != null ? e.getMessage() : " no message"));
        }
    }

    public Context getContext() {
        return MCore.mApplicationContext();
    }

    public SharedPreferences getSp() {
        return getContext().getSharedPreferences(Md5("jed_daf_d"), Context.MODE_PRIVATE);
    }

    // Hands the list to the callback in chunks of 200 items
    public <T> void partList(String step, List<T> list, partListCall<T> call) {
        int page = 200;
        int totalSize = 0;
        int total = 0;
        if (list != null && list.size() > 0) {
            totalSize = list.size();
            // This is one page more than the number of full pages; for 450 items total is 3,
            // giving 0-200, 200-400 and 400-450.
            total = totalSize / page + 1;
            boolean isTrulyPage = totalSize % page == 0;
            for (int i = 0; i < total; i++) {
                if (i == total - 1) {
                    // When the size divides by 200 the extra page would be empty, so with 400
                    // items the loop stops after two chunks.
                    if (isTrulyPage) {
                        break;
                    }
                    List<T> partList = list.subList(page * i, totalSize);
                    if (call != null) call.partList(partList);

                } else {
                    List<T> partList = list.subList(page * i, page * (i + 1));
                    if (call != null) call.partList(partList);
                }
            }
        }
        if (MCore.isLog()) {
            Log.d("JunkDB", "OnStepInsert: " + step + " 总大小：" + totalSize + " 单次事务大小：" + page + " 分页数：" + total);
        }
    }
}
