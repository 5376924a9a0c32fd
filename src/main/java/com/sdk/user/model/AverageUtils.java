package com.sdk.user.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AverageUtils {

    // Trung bình chỉ của các phần tử thỏa điều kiện; trả 0.0 nếu không có phần tử nào khớp
    public static final double averageMatching(@NotNull List<Integer> $this$averageMatching, @NotNull Function1<? super Integer, Boolean> pred) {
        List<Integer> filtered = new ArrayList<>();
        for (Integer it : $this$averageMatching) {
            if (pred.invoke(it)) {
                filtered.add(it);
            }
        }
        return filtered.isEmpty() ? 0.0 : CollectionsKt.averageOfInt(filtered);
    }
}
