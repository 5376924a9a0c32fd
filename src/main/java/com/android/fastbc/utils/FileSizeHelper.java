/*
 * Turns byte counts into readable sizes by dividing by 1024 until the value is at most 1024 or the
 * unit reaches TB, and sums file lengths under a path. The formatters share the units table and
 * loop; the bounded sum recurses through a private helper that carries the current depth, while
 * the full sum recurses on itself.
 */
package com.android.fastbc.utils;

import java.io.File;
import java.util.Locale;

public class FileSizeHelper {
    private static final int baseOn = 1024;//基于1024进行换算
    public static final int Unit_B = 1;
    public static final int Unit_K = 1024;
    /**
     * Unit_G is 1024 cubed, 1073741824, which still fits in an int.
     */
    public static final int Unit_M = Unit_K * 1024;
    public static final int Unit_G = Unit_M * 1024;
    private static String[] units = {
            "B",
            "KB",
            "MB",
            "GB",
            "TB"
    };
    /**
     * @param size 文件大小 <即长度>
     * 将文件大小,不停地进行计算,每当它除以1024时,单位加1,直到单位为Tb
     */
    public static String converSize(long size){
       // The long is widened to float and shown with no decimals, e.g. 1536 gives "2 KB" because
       // %.0f rounds half up.
       return converSize(size,0);
    }

    /**
     * 转换指定精度的文件大小,即保留指定精度位小数
     */
    public static String converSize(float size,int d){
        if(d<=0){
            d = 0;
        }
        int i = 0;
        // The test is strictly greater, so 1024 stays "1024 B" while 1536 becomes 1.5 with index
        // 1, KB; the index stops at TB however large the value.
        while (size > baseOn && i < units.length - 1){
            size /= baseOn;
            i += 1;
        }
        String out = String.format(Locale.getDefault(), "%." + d + "f %s", size, units[i]);
        return out;
    }
    public static void converSize(float size, int d, SpinCallback callback){
        if(size <= 0){
            size = 0;
        }
        int i = 0;
        while (size > baseOn && i < units.length - 1){
            size /= baseOn;
            i += 1;
        }
        String val = String.format(Locale.getDefault(), "%." + d + "f", size);
        String unit = String.format("%s", units[i]);
        // Value and unit are joined without a space, so 1536 with d = 1 gives "1.5KB", passed
        // along with "1.5" and "KB".
        String out = String.format("%s%s", val, unit);
        if(callback != null){
            callback.OnSizeSpin(out, val, unit);
        }
    }

    /**
     * Default depth limit: directories nested more than five levels below the starting one add
     * nothing.
     */
    private static final int NORMAL_DEEP_FILE_SEARCH = 0x05;
    /**<br>getDirSizePartDeep</br>
     * <br>@param f<br/>
     * <br>return long<br/>
     * <br>function 计算指定文件夹大小,有深度限制<br/>
     */
    public static long getDirSizePartDeep(final File f) {
        return getDirSizePartDeep(f,NORMAL_DEEP_FILE_SEARCH);
    }

    /**
     * <br>getDirSizePartDeep</br>
     * <br>@param f<br/>
     * <br>return long<br/>
     * <br>function 计算指定文件夹大小,深度有限制<br/>
     */
    public static long getDirSizePartDeep(final File f,int deep_level) {
        return getDirSizeDeep(f,0,deep_level);
    }
    private static long getDirSizeDeep(final File f,int deep,int deep_level) {
        long size = 0;
        if(null != f && f.exists()){
            // A limit of zero or less disables the cutoff; files directly inside a directory are
            // added without a depth check, so only deeper directories are cut off.
            if(deep_level > 0 && deep > deep_level){
                return 0;
            }
            if(f.isFile()){
                return f.length();
            }
            File[] list = f.listFiles();
            if(list == null){
                return 0;
            }
            for (File fi : list) {
                try{
                    if(fi.isFile()){
                        size += fi.length();
                    }else {
                        size += getDirSizeDeep(fi,deep + 1,deep_level);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**<br>getDirSizeFullDeep</br>
     * <br>@param f<br/>
     * <br>return long<br/>
     * <br>function 计算指定文件夹整体大小<br/>
     */
    public static long getDirSizeFullDeep(final File f) {
        long size = 0;
        if(null != f && f.exists()){
            if(f.isFile()){
                return f.length();
            }
            File[] list = f.listFiles();
            if(list == null){
                return 0;
            }
            for (File fi : list) {
                try{
                    size += getDirSizeFullDeep(fi);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    public interface SpinCallback{
        void OnSizeSpin(String pretty,String value,String unit);
    }
}
