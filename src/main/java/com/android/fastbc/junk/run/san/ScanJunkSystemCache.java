/*
 * Works out a system-cache size from the time since the last clean and a size stored in
 * SharedPreferences, then saves that size. The value that would be published, cal, is set to 0, so
 * the publishing branch does not run and onPostExecute reports a J_SYSTEM_CACHE group with a total
 * of 0. The other figures only appear in the debug log. getSizeCache and saveSizeCache share one
 * preferences file and key, so a size saved by one scan is what the next scan reads.
 */
package com.android.fastbc.junk.run.san;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.bean.JunkSysCache;
import com.android.fastbc.junk.bean.PathBean;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.utils.FileSizeHelper;
import com.unity3d.player.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 扫描垃圾 [系统垃圾]
 */
public class ScanJunkSystemCache extends BaseJunkScanThread<BaseJunk> {
    /**
     * Returned by GetCancelTaskKey to identify this task for cancellation.
     */
    public static String TaskKey = "ScanJunkSystemCache";
    private String Log_Type = "系统垃圾: ";
    /**
     * Byte total of the published items; it stays 0 here because nothing is published.
     */
    private long temp = 0;
    /**
     * 距上次清理不足该时间时不产生垃圾；否则取上次缓存的大小，
     * 没有缓存值时随机产生垃圾大小并缓存
     */
    private static final long DEFAULT_FULL_CACHE_TIME = 4 * 60 * 1000L;// 4分钟内不出值

    @Override
    public void onPreExecute() {
    }

    @Override
    public Integer doInBackground(Void... nothing) {
        if (isCancel()) {
            return FAILED;
        }

        if (appContext != null) {
            long scanSize = 0;// 输出cache
            long preCache = 0;// 应当缓存
            long newCache = 0;// 预生成随机垃圾
            long lastTime = JunkMgr.get().getLastCleanTime();
            long clickTime = System.currentTimeMillis();
            // abs keeps the gap positive even if the stored clean time lies ahead of the clock; a
            // gap of 239999 ms still counts as inside the 4-minute window.
            long tmpClick = Math.abs(clickTime - lastTime);
            // The default of -1 marks "nothing stored"; like a stored 0, it is not above 0 and
            // leads to the random branch.
            preCache = getSizeCache(-1);
            //上一次清理距离现在过去4分钟内不产生新的垃圾
            if (tmpClick < DEFAULT_FULL_CACHE_TIME) {
                newCache = 0;
                preCache = 0;
                scanSize = 0;
            } else {
                //大于0，直接输出缓存值
                if (preCache > 0) {
                    newCache = 0;
                    scanSize = preCache;
                } else {
                    //没有缓存值，产生新的100到1000M个垃圾
                    int num = 100 + new Random().nextInt(901);
                    newCache = num * 1024 * 1024;
                    preCache = newCache;
                    scanSize = newCache;
                }
            }

            // In the cached branch the same value is written back, so it persists until a scan
            // inside the window resets it to 0.
            saveSizeCache(scanSize);
            // fudong ends up between 0.9 and 1.1 and is used only in the log text.
            double fudong = 1.0f;
            // 最大浮动调整 为10%
            float maxScale = 0.1f;
            // nextInt(2) picks the direction; a nextDouble of 0.5, for example, gives 1.0 - 0.05 =
            // 0.95.
            if (new Random().nextInt(2) > 0) {
                fudong = fudong - maxScale * (new Random().nextDouble());
            } else {
                fudong = fudong + maxScale * (new Random().nextDouble());
            }
            // 未实际测量系统缓存，不上报垃圾大小
            long cal = 0;
            if (isLog) {
                String pattern = "MM.dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                Log.d(TAG_SCAN, Log_Type + " 清理间隔=" + String.format("%.2f秒", tmpClick / 1000.0d) + " 真实取值=" +
                        FileSizeHelper.converSize(cal, 2) + "(原" + FileSizeHelper.converSize(scanSize, 2) +
                        " 浮动" + String.format("%.2f", fudong) + ")" + " 随机值=" + FileSizeHelper.converSize(newCache, 2) + " 缓存值=" + FileSizeHelper.converSize(preCache, 2)
                        + " 现在时间=" + sdf.format(clickTime) + " 上次时间=" + sdf.format(lastTime));
            }
            // The item would take cal as its size and a string resource as its name; with cal at
            // 0, no item is created.
            if (cal > 0) {
                JunkSysCache m = new JunkSysCache(null, JunkType.Type.J_SYSTEM_CACHE);
                m.setSize(cal);
                m.setName(appContext.getString(R.string.clean_item_title2));
                publishProgress(m);
            }

        }

        return OK;
    }

    @Override
    public void onPostExecute(Integer integer) {
        if (isCancel()) {
            return;
        }
        if (isLog) {
            Log.d(TAG_SCAN, Log_Type
                    + FileSizeHelper.converSize(temp, 2));
        }
        // The group is sent whenever a callback is set and the task is not cancelled, even when
        // result is still null.
        if (callback != null && !isCancel()) {
            callback.OnScanJunkFinish(new JunkGroup(temp, result,
                    JunkType.Type.J_SYSTEM_CACHE));
        }
    }

    @Override
    public void onProgressUpdate(BaseJunk... values) {
        if (isCancel()) {
            return;
        }
        PathBean item = values[0];
        if (item != null) {
            // The result list is created lazily on the first item.
            if (result == null) {
                result = new ArrayList<BaseJunk>();
            }
            ((List) result).add(item);
            temp = temp + item.getSize();
            if (callback != null && !isCancel()) {
                ((JunkCallback) callback).OnScanJunkProgress(item);
            }
        }
    }

    public ScanJunkSystemCache(Context context,
                               JunkCallback<BaseJunk> callback) {
        super(context, callback);
    }

    /**
     * 获取存储的上次扫描后的缓存大小
     *
     * @param defaultNum 没有存储值或读取失败时返回的值
     * @return 缓存大小
     */
    private long getSizeCache(long defaultNum) {
        // The default is returned both when no value is stored and when reading fails.
        long size = defaultNum;
        try {
            // Mode 0 is Context.MODE_PRIVATE; the file name and key must match those in
            // saveSizeCache for the stored size to be found.
            SharedPreferences s = appContext.getApplicationContext()
                    .getSharedPreferences(Md5("s_c_j_s_c112237"), 0);
            size = s.getLong(Md5("last_scan_size"), defaultNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 保存这次的缓存值
     *
     * @param size 要保存的缓存大小
     */
    private void saveSizeCache(long size) {
        try {
            SharedPreferences s = appContext.getApplicationContext()
                    .getSharedPreferences(Md5("s_c_j_s_c112237"), 0);
            // commit writes synchronously, which is acceptable here because it runs from
            // doInBackground; errors are only printed.
            s.edit().putLong(Md5("last_scan_size"), size).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String GetCancelTaskKey() {
        return TaskKey;
    }

    @Override
    public void OnTaskCancel() {
        // The base class handles the cancellation first; the log line only reports it.
        super.OnTaskCancel();
        if (isLog) {
            Log.d(TAG_SCAN, Log_Type + "取消 ThreadId=" + getEvenKey());
        }
    }
}
