/*
 * Reads a raw Android resource into a string or JSONObject, returning null instead of throwing
 * when reading or parsing fails. readJsonObjectFromRaw builds on readJsonFromRaw, which checks
 * that the text parses as an object before returning it.
 */
package com.android.fgent.mgr;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * JSON资源文件读取工具类
 */
public class JsonResourceReader {
    private static final String TAG = "JsonResourceReader";

    /**
     * 验证JSON字符串
     */
    private static boolean isValidJson(String jsonStr) {
        if (jsonStr == null || jsonStr.trim().isEmpty()) {
            return false;
        }
        try {
            // Only a top-level object passes; a file whose root is an array is reported as
            // invalid.
            new JSONObject(jsonStr);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 从raw资源读取JSON为字符串
     */
    public static String readJsonFromRaw(Context context, int resourceId) {
        StringBuilder jsonString = new StringBuilder();

        // A missing resource id throws Resources.NotFoundException, which the IOException catch
        // below does not handle.
        try (InputStream inputStream = context.getResources().openRawResource(resourceId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so every line break in the file is dropped.
                jsonString.append(line);
            }

            String result = jsonString.toString();

            if (!isValidJson(result)) {
                Log.e(TAG, "JSON格式不正确");
                return null;
            }
            return result;

        } catch (IOException e) {
            Log.e(TAG, "读取JSON文件失败: ", e);
            return null;
        }
    }

    /**
     * 从raw资源读取JSON为JSONObject
     */
    public static JSONObject readJsonObjectFromRaw(Context context, int resourceId) {
        String jsonString = readJsonFromRaw(context, resourceId);

        if (jsonString == null) {
            return null;
        }

        try {
            // The text is parsed a second time here, after the validation step has already parsed
            // it once.
            return new JSONObject(jsonString);
        } catch (Exception e) {
            Log.e(TAG, "解析JSON失败: ", e);
            return null;
        }
    }
}
