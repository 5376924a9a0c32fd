/*
 * Stores ad display and ad fill records in a local SQLite database and runs queries and inserts
 * over them through two table helpers. Each public method opens the database inside runCatching. A
 * failure to open it, or an exception from a helper, becomes a fallback result such as 0, null,
 * false or an empty list. Inserts run inside a transaction that is ended in finally, and onUpgrade
 * applies schema changes one version at a time.
 */
package com.sdk.user.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.sdk.user.model.bean.AdType

class UserDatabase(context: Context) : SQLiteOpenHelper(context, "user.db", null, DATABASE_VERSION) {

    private val adDisplayDao = AdDisplayTable()

    /**
     * Built on first use, so the fill table helper is created only when a fill method runs.
     */
    private val fillDao: AdFillTable by lazy { AdFillTable() }

    fun deleteDisplays(startTimestamp: Long, endTimestamp: Long, vararg types: String): Int {
        // With no types given, the method returns 0 without opening the database.
        if (types.isEmpty()) {
            return 0
        }
        val db = kotlin.runCatching { readableDatabase }.getOrNull() ?: return 0
        return try {
            adDisplayDao.countDisplays(db, startTimestamp, endTimestamp, *types)
        } catch (e: Throwable) {
            0
        }
    }

    fun findDisplay(startTimestamp: Long, endTimestamp: Long): AdDisplay? {
        val db = kotlin.runCatching { readableDatabase }.getOrNull() ?: return null
        return try {
            adDisplayDao.getLatestDisplay(db, startTimestamp, endTimestamp)
        } catch (e: Throwable) {
            null
        }
    }

    fun findFill(type: AdType, mediationProvider: MediationProvider): AdFill? {
        val db = kotlin.runCatching { readableDatabase }.getOrNull() ?: return null
        val result = try {
            // Queries fills of this single ad type for the given mediation provider and keeps only
            // the first element; the method returns null when the query throws or finds nothing.
            fillDao.queryFills(db, listOf(type.type), 1, mediationProvider.id)
        } catch (e: Throwable) {
            null
        }
        return result?.firstOrNull()
    }

    /**
     * Synchronized, so two display inserts on the same instance run one after the other.
     */
    @Synchronized
    fun insertDisplay(adDisplay: AdDisplayState): Boolean {
        val db = kotlin.runCatching { writableDatabase }.getOrNull() ?: return false
        return try {
            db.beginTransaction()
            val result = adDisplayDao.insertDisplay(db, adDisplay)
            // The transaction is marked successful only after insertDisplay returns; if it throws,
            // endTransaction in finally rolls the insert back.
            db.setTransactionSuccessful()
            result
        } catch (e: Exception) {
            ErrorLogger.errorFromThrowable(e)
            false
        } finally {
            // endTransaction has its own try, so an error there cannot replace the result already
            // returned from try or catch.
            try {
                db.endTransaction()
            } catch (e: Throwable) {
            }
        }
    }

    fun insertFill(fill: AdFillWrapper): Boolean {
        val db = kotlin.runCatching { writableDatabase }.getOrNull() ?: return false
        return try {
            db.beginTransaction()
            val result = fillDao.insertFill(db, fill)
            db.setTransactionSuccessful()
            result
        } catch (e: Exception) {
            ErrorLogger.errorFromThrowable(e)
            false
        } finally {
            try {
                db.endTransaction()
            } catch (e: Throwable) {
            }
        }
    }

    fun queryDisplays(startTimestamp: Long, endTimestamp: Long, vararg types: String): List<AdDisplay> {
        if (types.isEmpty()) {
            return emptyList()
        }
        val db = kotlin.runCatching { readableDatabase }.getOrNull() ?: return emptyList()
        return try {
            adDisplayDao.queryDisplays(db, startTimestamp, endTimestamp, *types)
        } catch (e: Throwable) {
            // A thrown query becomes null, and the elvis operator turns it into an empty list,
            // just as it does a null result.
            null
        } ?: emptyList()
    }

    fun sumRevenue(startTimestamp: Long, endTimestamp: Long, vararg types: String): Double {
        if (types.isEmpty()) {
            return 0.0
        }
        val db = kotlin.runCatching { readableDatabase }.getOrNull() ?: return 0.0
        val revenue = try {
            adDisplayDao.sumRevenue(db, startTimestamp, endTimestamp, *types)
        } catch (e: Throwable) {
            null
        }
        return revenue ?: 0.0
    }

    override fun onCreate(db: SQLiteDatabase) {
        try {
            // Both tables reject a second row with the same timestamp and ad_type through their
            // UNIQUE constraint. A new database gets the fill table here, while a version 1
            // database gets it from applyMigration.
            db.execSQL("CREATE TABLE ad_display_records (id INTEGER PRIMARY KEY AUTOINCREMENT, ad_type TEXT NOT NULL, ad_revenue REAL NOT NULL, ad_network INTEGER NOT NULL, mediation_type INTEGER NOT NULL, day_index INTEGER NOT NULL, hour_index INTEGER NOT NULL, timestamp INTEGER NOT NULL, ad_unit_id TEXT NOT NULL, placement TEXT NOT NULL, UNIQUE(timestamp, ad_type))")
            db.execSQL("CREATE TABLE IF NOT EXISTS ad_fill_records (id INTEGER PRIMARY KEY AUTOINCREMENT, ad_type TEXT NOT NULL, ad_revenue REAL NOT NULL, ad_platform_id INTEGER NOT NULL, ad_fill_platform_id INTEGER NOT NULL, timestamp INTEGER NOT NULL, zone_id TEXT NOT NULL, sub_zone_id TEXT NOT NULL, placement TEXT NOT NULL, req_id TEXT NOT NULL, first_fill_status INTEGER NOT NULL, UNIQUE(timestamp, ad_type))")
        } catch (e: Throwable) {
            Log.e("UserDatabase", "create database failed", e)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        ErrorLogger.debugTagged("onUpgrade", "oldVersion: $oldVersion， newVersion：$newVersion")
        // Runs each migration in order, from the version after oldVersion up to newVersion; an
        // upgrade from 1 to 2 calls applyMigration once, with 2.
        val version = oldVersion + 1
        for (i in version..newVersion) {
            applyMigration(db, i)
        }
    }

    private fun applyMigration(db: SQLiteDatabase, version: Int) {
        // version 2 added the fill records table
        if (version == 2) {
            // IF NOT EXISTS lets this statement run even when the table is already there.
            db.execSQL("CREATE TABLE IF NOT EXISTS ad_fill_records (id INTEGER PRIMARY KEY AUTOINCREMENT, ad_type TEXT NOT NULL, ad_revenue REAL NOT NULL, ad_platform_id INTEGER NOT NULL, ad_fill_platform_id INTEGER NOT NULL, timestamp INTEGER NOT NULL, zone_id TEXT NOT NULL, sub_zone_id TEXT NOT NULL, placement TEXT NOT NULL, req_id TEXT NOT NULL, first_fill_status INTEGER NOT NULL, UNIQUE(timestamp, ad_type))")
        }
    }

    companion object {
        private const val DATABASE_VERSION = 2
        private const val DATABASE_NAME = "user.db"

    }

}
