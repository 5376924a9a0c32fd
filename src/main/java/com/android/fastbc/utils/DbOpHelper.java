package com.android.fastbc.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DbOpHelper {
    /**
     * Null or empty input gives an empty list. String.split drops trailing empty pieces, so "a,b,"
     * gives [a, b].
     */
    public static List<String> WhereInListFromSplit(String str){
        List<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(str)){
            if (str.contains(",")){
                strings.addAll(Arrays.asList(str.split(",")));
            }else {
                strings.add(str);
            }
        }
        return strings;
    }
    public static List<String> WhereInList(Set<String> inSet){
        List<String> strings = new ArrayList<>();
        strings.addAll(inSet);
        return strings;
    }
    /**
     * Values that do not parse as long are dropped, so the list can be shorter than the set.
     */
    public static List<Long> WhereInForLong(Set<String> inSet){
        List<Long> strings = new ArrayList<>();
        Iterator<String> iterator = inSet.iterator();
        while (iterator.hasNext()){
            String t = iterator.next();
            try{
                strings.add(Long.parseLong(t));
            }catch (Exception e){
                // values that are not numbers are skipped
            }
        }
        return strings;
    }
    public static String WhereIn(Set<String> inSet) {
        StringBuilder inStr = new StringBuilder("('");
        Iterator<String> iterator_in = inSet.iterator();
        String in;
        while (iterator_in.hasNext()) {
            in = iterator_in.next();
            // quotes are doubled so a value cannot close the SQL string literal
            inStr.append(in == null ? null : in.replace("'", "''"));
            inStr.append("','");
        }
        // Removes the ",'" left after the last value, so "('a','b','" becomes "('a','b'" before
        // ")" is added. An empty set keeps only "(", giving "()".
        inStr.replace(inStr.length() - (inSet.isEmpty() ? 1 : 2), inStr.length(), "");
        inStr.append(")");
        return inStr.toString();
    }
}
