/*
 * Holds eleven lists: seven of Integer counts and four of Double values, named primary through
 * septenary. Each list is created empty and never reassigned. Each getter returns the field
 * itself, so a change made through a getter is seen by every other holder of this store. The class
 * adds no checks of its own.
 */
package com.sdk.user.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BucketStore {

    @NotNull
    public final List<Double> getSecondaryValues() {
        return secondaryValues;
    }

    @NotNull
    public final List<Integer> getSecondaryCounts() {
        return secondaryCounts;
    }
    @NotNull
    public final List<Double> getTertiaryValues() {
        return tertiaryValues;
    }

    @NotNull
    public final List<Integer> getSeptenaryCounts() {
        return septenaryCounts;
    }

    @NotNull
    public final List<Integer> getQuaternaryCounts() {
        return quaternaryCounts;
    }

    @NotNull
    public final List<Integer> getPrimaryCounts() {
        return primaryCounts;
    }


    @NotNull
    public final List<Integer> getQuinaryCounts() {
        return quinaryCounts;
    }

    @NotNull
    public final List<Double> getQuaternaryValues() {
        return quaternaryValues;
    }


    @NotNull
    public final List<Integer> getSenaryCounts() {
        return senaryCounts;
    }

    @NotNull
    public final List<Integer> getTertiaryCounts() {
        return tertiaryCounts;
    }

    @NotNull
    public final List<Double> getPrimaryValues() {
        return primaryValues;
    }

    /**
     * Counts exist for seven levels but values only for the first four; nothing in the class ties
     * a count list's size to a value list's size.
     */
    @NotNull
    private final List<Integer> primaryCounts = new ArrayList<>();

    @NotNull
    private final List<Integer> secondaryCounts = new ArrayList<>();

    @NotNull
    private final List<Double> secondaryValues = new ArrayList<>();

    @NotNull
    private final List<Integer> tertiaryCounts = new ArrayList<>();

    @NotNull
    private final List<Double> tertiaryValues = new ArrayList<>();

    @NotNull
    private final List<Integer> quaternaryCounts = new ArrayList<>();

    @NotNull
    private final List<Double> quaternaryValues = new ArrayList<>();

    @NotNull
    private final List<Integer> quinaryCounts = new ArrayList<>();

    /**
     * Declared after quinaryCounts, but field order has no effect here: all lists are initialized
     * during construction, before any getter can run.
     */
    @NotNull
    private final List<Double> primaryValues = new ArrayList<>();

    @NotNull
    private final List<Integer> senaryCounts = new ArrayList<>();

    @NotNull
    private final List<Integer> septenaryCounts = new ArrayList<>();
}
