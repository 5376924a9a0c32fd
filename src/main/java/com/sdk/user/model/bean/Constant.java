/*
 * Holds SDK-wide constants plus a set of mutable static test settings, which are written through
 * static setters and read through instance getters on the singleton. The version code doubles as
 * the minimum accepted value when ActivateVersionChecker compares it with the activated SDK
 * version. Nested holders supply a shared empty string array and a decoded string table. No
 * synchronization guards the test fields, so a value written on one thread has no visibility
 * guarantee for a reader on another.
 */
package com.sdk.user.model.bean;

import com.sdk.user.model.StringDecoder;
import com.sdk.user.model.UserModelSdk;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class Constant {
    /**
     * ActivateVersionChecker uses this as the minimum activated version, so raising it can make
     * isSupported return false for versions that passed before.
     */
    public static final int VERSION_CODE = 10300;
    @NotNull
    public static final String VERSION_NAME = "1.3.0-beta";
    public static final int DEFAULT_STATUS = 0;
    public static final double DEFAULT_RATE = 0.0;
    public static final long DEFAULT_TIME = 0L;
    @NotNull
    public static final String EMPTY_TEXT = "";
    @NotNull
    public static final String PRODUCT_ID = "219";
    @NotNull
    public static final Constant INSTANCE = new Constant();
    /**
     * Starts as false and changes only through setTEST_MODEL.
     */
    private static boolean TEST_MODEL;
    @NotNull
    private static String TEST_S_T = "";
    @NotNull
    private static String TEST_S_A = "";
    @NotNull
    private static String TEST_R_T = "";
    @NotNull
    private static String TEST_R_A = "";
    @NotNull
    private static String TEST_C_C = "";
    @NotNull
    private static String TEST_C_F = "";
    @NotNull
    private static String TEST_S_R = "";

    private Constant() {
    }

    @NotNull
    public final String getTestCC() {
        return TEST_C_C;
    }

    @NotNull
    public final String getTestCF() {
        return TEST_C_F;
    }

    public final boolean getTestModel() {
        return TEST_MODEL;
    }

    @NotNull
    public final String getTestRA() {
        return TEST_R_A;
    }

    @NotNull
    public final String getTestRT() {
        return TEST_R_T;
    }

    @NotNull
    public final String getTestSA() {
        return TEST_S_A;
    }

    @NotNull
    public final String getTestSR() {
        return TEST_S_R;
    }

    @NotNull
    public final String getTestST() {
        return TEST_S_T;
    }

    /**
     * Setters are static but the getters are instance methods, so writers go through the class and
     * readers go through Constant.INSTANCE.
     */
    @JvmStatic
    public static final void setTEST_C_C(@NotNull String value) {
        TEST_C_C = value;
    }

    @JvmStatic
    public static final void setTEST_C_F(@NotNull String value) {
        TEST_C_F = value;
    }

    @JvmStatic
    public static final void setTEST_MODEL(boolean value) {
        TEST_MODEL = value;
    }

    @JvmStatic
    public static final void setTEST_R_A(@NotNull String value) {
        TEST_R_A = value;
    }

    @JvmStatic
    public static final void setTEST_R_T(@NotNull String value) {
        TEST_R_T = value;
    }

    @JvmStatic
    public static final void setTEST_S_A(@NotNull String value) {
        TEST_S_A = value;
    }

    @JvmStatic
    public static final void setTEST_S_R(@NotNull String value) {
        TEST_S_R = value;
    }

    @JvmStatic
    public static final void setTEST_S_T(@NotNull String value) {
        TEST_S_T = value;
    }

    public static final class EmptyStringArrayHolder {
        @NotNull
        public static final EmptyStringArrayHolder INSTANCE = new EmptyStringArrayHolder();
        @NotNull
        private static final String[] EMPTY_ARRAY = new String[0];

        private EmptyStringArrayHolder() {
        }

        @NotNull
        public final String[] getEmptyArray() {
            return EMPTY_ARRAY;
        }
    }

    public static final class Values {
        /** The label service's device entries, one picked at random per install. */
        @NotNull
        public static final String[] array = {StringDecoder.decode(new byte[]{}, new byte[]{})};

        private Values() {
        }
    }

    public static final class ActivateVersionChecker {
        @NotNull
        public static final ActivateVersionChecker INSTANCE = new ActivateVersionChecker();

        private ActivateVersionChecker() {
        }

        /**
         * Compares the activated version with VERSION_CODE: 10300 or higher gives true, and 10299
         * gives false.
         */
        public final boolean isSupported() {
            return UserModelSdk.getActivateVersion() >= VERSION_CODE;
        }
    }
}
