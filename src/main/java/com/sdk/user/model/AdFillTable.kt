/*
 * Records ad fills in the ad_fill_records SQLite table, one row per ad type and platform id as
 * long as the duplicate check finds the earlier row. insertFill first calls queryFills with the
 * fill's type, status 1 and its platformId, and inserts only when that returns nothing, storing
 * first_fill_status as 1. queryFills builds a parameterised selection over several types, rebuilds
 * AdFill objects oldest first, and logs the query and its rows through ErrorLogger. createTable
 * uses IF NOT EXISTS, so it can run on a database that already holds the table.
 */
package com.sdk.user.model

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.sdk.user.model.bean.AdType

class AdFillTable {

    /**
     * UNIQUE(timestamp, ad_type) also rejects a second row with the same type and timestamp on
     * another platform. insert then returns -1, which insertFill turns into false.
     */
    fun createTable(db: SQLiteDatabase) {
        val attr = StringBuilder()
        attr.append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
            .append(AD_TYPE_COLUMN).append(" TEXT NOT NULL, ")
            .append(AD_REVENUE_COLUMN).append(" REAL NOT NULL, ")
            .append(AD_PLATFORM_ID_COLUMN).append(" INTEGER NOT NULL, ")
            .append(AD_FILL_PLATFORM_ID_COLUMN).append(" INTEGER NOT NULL, ")
            .append(TIMESTAMP_COLUMN).append(" INTEGER NOT NULL, ")
            .append(ZONE_ID_COLUMN).append(" TEXT NOT NULL, ")
            .append(SUB_ZONE_ID_COLUMN).append(" TEXT NOT NULL, ")
            .append(PLACEMENT_COLUMN).append(" TEXT NOT NULL, ")
            .append(REQ_ID_COLUMN).append(" TEXT NOT NULL, ")
            .append(FIRST_FILL_STATUS_COLUMN).append(" INTEGER NOT NULL, ")
            .append("UNIQUE")
            .append("(")
            .append(TIMESTAMP_COLUMN)
            .append(", ")
            .append(AD_TYPE_COLUMN)
            .append(")")
        db.execSQL("CREATE TABLE IF NOT EXISTS $AD_FILL_TABLE ($attr)")
    }

    /**
     * Returns false without writing when a row for the same type and platform already exists, and
     * also when insert fails. queryFills catches its own errors, so a lookup that throws before
     * reading any row returns an empty list and the insert still runs.
     */
    fun insertFill(db: SQLiteDatabase, wrapper: AdFillWrapper): Boolean {
        val fill = wrapper.fillValue
        val networkId = fill.platformId
        // Only the first fill per ad type and platform is stored
        if (queryFills(db, listOf(fill.type), 1, networkId).isNotEmpty()) {
            ErrorLogger.instance.warn("insert", "not first fill for (type: ${fill.type}, networkName: ${fill.platformName})")
            return false
        }
        val values = ContentValues()
        values.put(AD_TYPE_COLUMN, fill.type)
        values.put(AD_REVENUE_COLUMN, fill.revenue)
        values.put(AD_PLATFORM_ID_COLUMN, fill.platformId)
        values.put(AD_FILL_PLATFORM_ID_COLUMN, fill.fillPlatformId)
        values.put(TIMESTAMP_COLUMN, fill.timestamp)
        values.put(ZONE_ID_COLUMN, fill.zoneId)
        values.put(SUB_ZONE_ID_COLUMN, fill.subZoneId)
        values.put(PLACEMENT_COLUMN, fill.placement)
        values.put(REQ_ID_COLUMN, fill.reqId)
        // Every row this method writes is marked 1, the same status value its own duplicate check
        // searches for.
        values.put(FIRST_FILL_STATUS_COLUMN, 1)
        return db.insert(AD_FILL_TABLE, null, values) >= 0
    }

    /**
     * Returns fills whose type is any entry of adTypes and whose first_fill_status and
     * ad_platform_id equal the given values, oldest first. For types [t1, t2], firstFill 1 and
     * platform 5, the selection is (ad_type = ? OR ad_type = ?) AND first_fill_status = ? AND
     * ad_platform_id = ?, with arguments [t1, t2, "1", "5"].
     */
    fun queryFills(db: SQLiteDatabase, adTypes: List<String>, firstFill: Int, platform: Int): List<AdFill> {
        if (adTypes.isEmpty()) return listOf()
        val selection = StringBuilder()
        val selectionArgs = mutableListOf<String>()
        selection.append('(')
        adTypes.forEachIndexed { index, type ->
            if (index > 0) selection.append(" OR ")
            selection.append(AD_TYPE_COLUMN).append(" = ?")
            selectionArgs.add(type)
        }
        selection.append(')')
        selection.append(" AND ").append(FIRST_FILL_STATUS_COLUMN).append(" = ?")
        selectionArgs.add(firstFill.toString())
        selection.append(" AND ").append(AD_PLATFORM_ID_COLUMN).append(" = ?")
        selectionArgs.add(platform.toString())
        val orderBy = StringBuilder()
        orderBy.append(TIMESTAMP_COLUMN).append(" ASC")
        val result = mutableListOf<AdFill>()
        // Nullable because db.query can throw before any cursor exists, and in that case the
        // finally block has nothing to close.
        var cursor: Cursor? = null
        try {
            cursor = db.query(AD_FILL_TABLE, null, selection.toString(), selectionArgs.toTypedArray(), null, null, orderBy.toString())
            if (cursor.moveToFirst()) {
                val typeCol = cursor.getColumnIndex(AD_TYPE_COLUMN)
                val revenueCol = cursor.getColumnIndex(AD_REVENUE_COLUMN)
                val adNetworkIdCol = cursor.getColumnIndex(AD_PLATFORM_ID_COLUMN)
                val fillNetworkIdCol = cursor.getColumnIndex(AD_FILL_PLATFORM_ID_COLUMN)
                val timestampCol = cursor.getColumnIndex(TIMESTAMP_COLUMN)
                val zoneIdCol = cursor.getColumnIndex(ZONE_ID_COLUMN)
                val subZoneIdCol = cursor.getColumnIndex(SUB_ZONE_ID_COLUMN)
                val placementCol = cursor.getColumnIndex(PLACEMENT_COLUMN)
                val reqIdCol = cursor.getColumnIndex(REQ_ID_COLUMN)
                val firstFillCol = cursor.getColumnIndex(FIRST_FILL_STATUS_COLUMN)
                do {
                    val type =
                        cursor.getString(typeCol)
                    val revenue =
                        cursor.getDouble(revenueCol)
                    val adNetworkId =
                        cursor.getInt(adNetworkIdCol)
                    val fillNetworkId =
                        cursor.getInt(fillNetworkIdCol)
                    val timestamp =
                        cursor.getLong(timestampCol)
                    val zoneId =
                        cursor.getString(zoneIdCol)
                    val subZoneId =
                        cursor.getString(subZoneIdCol)
                    val placement =
                        cursor.getString(placementCol)
                    val reqId =
                        cursor.getString(reqIdCol)
                    val isFirstFill =
                        cursor.getInt(firstFillCol)
                    val fill = AdFill.Builder()
                        .type(AdType.string2type(type))
                        .revenue(revenue)
                        .platformId(adNetworkId)
                        .fillPlatformId(fillNetworkId)
                        .timestamp(timestamp)
                        .zoneId(zoneId)
                        .subZoneId(subZoneId)
                        .placement(placement)
                        .reqId(reqId)
                        .firstFillStatus(isFirstFill)
                        .build()
                    result.add(fill)
                } while (cursor.moveToNext())
            }
            ErrorLogger.instance.debugTagged("queryFillRecords", "selection: $selection, selectionArgs: $selectionArgs")
            // Rows are logged one by one only when the logger is enabled, so the per-row string
            // building is skipped otherwise.
            if (ErrorLogger.instance.isEnabled) {
                for ((index, fill) in result.withIndex()) {
                    ErrorLogger.instance.debugTagged("queryFillRecords", "index: $index, result: $fill")
                }
            }
        } catch (e: Throwable) {
            ErrorLogger.instance.errorTagged("queryFillRecords", "error: $e")
        } finally {
            runCatching { cursor?.close() }
        }
        return result
    }

    companion object {
        private const val AD_FILL_TABLE = "ad_fill_records"
        private const val AD_TYPE_COLUMN = "ad_type"
        private const val AD_REVENUE_COLUMN = "ad_revenue"
        private const val AD_PLATFORM_ID_COLUMN = "ad_platform_id"
        private const val AD_FILL_PLATFORM_ID_COLUMN = "ad_fill_platform_id"
        private const val TIMESTAMP_COLUMN = "timestamp"
        private const val ZONE_ID_COLUMN = "zone_id"
        private const val SUB_ZONE_ID_COLUMN = "sub_zone_id"
        private const val PLACEMENT_COLUMN = "placement"
        private const val REQ_ID_COLUMN = "req_id"
        private const val FIRST_FILL_STATUS_COLUMN = "first_fill_status"
    }

}
