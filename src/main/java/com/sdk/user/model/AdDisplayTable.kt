/*
 * Stores one row per displayed ad in the ad_display_records SQLite table and reads rows back for
 * time windows given as inclusive timestamp bounds. The class keeps no state of its own, and every
 * method works on the SQLiteDatabase the caller passes in. createTable must run before any other
 * method. insertDisplay writes an AdDisplayState's AdDisplay plus two wrapper times, while the
 * four read methods filter on timestamp between left and right and either rebuild AdDisplay
 * objects or aggregate them. The day and hour index columns are written, but no query here reads
 * them back.
 */
package com.sdk.user.model

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class AdDisplayTable {

    /**
     * The statement has no IF NOT EXISTS, so running it on a database that already has the table
     * makes execSQL throw; it must run only once per database. UNIQUE(timestamp, ad_type) stops
     * two displays of the same type with the same timestamp from both being stored.
     */
    fun createTable(db: SQLiteDatabase) {
        val attr = StringBuilder()
        attr.append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
            .append(AD_TYPE_COLUMN).append(" TEXT NOT NULL, ")
            .append(AD_REVENUE_COLUMN).append(" REAL NOT NULL, ")
            .append(AD_NETWORK_COLUMN).append(" INTEGER NOT NULL, ")
            .append(MEDIATION_TYPE_COLUMN).append(" INTEGER NOT NULL, ")
            .append(DAY_INDEX_COLUMN).append(" INTEGER NOT NULL, ")
            .append(HOUR_INDEX_COLUMN).append(" INTEGER NOT NULL, ")
            .append(TIMESTAMP_COLUMN).append(" INTEGER NOT NULL, ")
            .append(AD_UNIT_ID_COLUMN).append(" TEXT NOT NULL, ")
            .append(PLACEMENT_COLUMN).append(" TEXT NOT NULL, ")
            .append("UNIQUE")
            .append("(")
            .append(TIMESTAMP_COLUMN)
            .append(", ")
            .append(AD_TYPE_COLUMN)
            .append(")")
        db.execSQL("CREATE TABLE $AD_DISPLAY_TABLE ($attr)")
    }

    /**
     * Returns true when SQLiteDatabase.insert gives a row id of zero or more. insert reports
     * failure as -1, including a clash with the UNIQUE(timestamp, ad_type) constraint, so a
     * duplicate display yields false rather than an exception.
     */
    fun insertDisplay(db: SQLiteDatabase, wrapper: AdDisplayState): Boolean {
        val ad = wrapper.getAdDisplay()
        val values = ContentValues()
        values.put(AD_TYPE_COLUMN, ad.type)
        values.put(AD_REVENUE_COLUMN, ad.revenue)
        values.put(AD_NETWORK_COLUMN, ad.network)
        values.put(MEDIATION_TYPE_COLUMN, ad.mediation)
        values.put(HOUR_INDEX_COLUMN, wrapper.getEndTime())
        values.put(DAY_INDEX_COLUMN, wrapper.getStartTime())
        values.put(TIMESTAMP_COLUMN, ad.timestamp)
        values.put(AD_UNIT_ID_COLUMN, ad.id)
        values.put(PLACEMENT_COLUMN, ad.placement)
        return db.insert(AD_DISPLAY_TABLE, null, values) >= 0
    }

    /**
     * Finds the newest display whose timestamp lies in [left, right], both ends included, by
     * sorting descending and keeping one row with LIMIT 1. Returns null when no row matches, which
     * includes the case where left is greater than right. The finally block closes the cursor even
     * on the early return, and runCatching keeps a failing close from replacing the result.
     */
    fun getLatestDisplay(db: SQLiteDatabase, left: Long, right: Long): AdDisplay? {
        val sql = StringBuilder().append("SELECT").append(" * FROM ").append(AD_DISPLAY_TABLE)
            .append(" WHERE ")
            .append(TIMESTAMP_COLUMN)
            .append(" >= ? AND ")
            .append(TIMESTAMP_COLUMN)
            .append(" <= ?")
            .append(" ORDER BY ")
            .append(TIMESTAMP_COLUMN).append(" DESC")
            .append(" LIMIT 1")
        // The bounds fill the two placeholders in order, lower bound first; for left = 100 and
        // right = 200 the query keeps rows with 100 <= timestamp <= 200.
        val selectionArgs = arrayOf(left.toString(), right.toString())
        val cursor = db.rawQuery(sql.toString(), selectionArgs)
        try {
            if (cursor.moveToFirst()) {
                val type =
                    cursor.getString(cursor.getColumnIndex(AD_TYPE_COLUMN))
                val revenue =
                    cursor.getDouble(cursor.getColumnIndex(AD_REVENUE_COLUMN))
                val network =
                    cursor.getInt(cursor.getColumnIndex(AD_NETWORK_COLUMN))
                val mediation =
                    cursor.getInt(cursor.getColumnIndex(MEDIATION_TYPE_COLUMN))
                val timestamp =
                    cursor.getLong(cursor.getColumnIndex(TIMESTAMP_COLUMN))
                val adUnitId =
                    cursor.getString(cursor.getColumnIndex(AD_UNIT_ID_COLUMN))
                val placement =
                    cursor.getString(cursor.getColumnIndex(PLACEMENT_COLUMN))
                return AdDisplay.Builder()
                    .type(type)
                    .revenue(revenue)
                    .network(network)
                    .mediation(mediation)
                    .timestamp(timestamp)
                    .id(adUnitId)
                    .placement(placement)
                    .build()
            }
        } finally {
            runCatching { cursor.close() }
        }
        return null
    }

    /**
     * Returns every display of the given ad types with a timestamp in [left, right], oldest first;
     * with no types it returns an empty list and never touches the database.
     */
    fun queryDisplays(db: SQLiteDatabase, left: Long, right: Long, vararg adTypes: String): List<AdDisplay> {
        if (adTypes.isEmpty()) return listOf()
        val selection = StringBuilder()
        selection.append(TIMESTAMP_COLUMN).append(" >= ? AND ").append(TIMESTAMP_COLUMN)
            .append(" <= ? AND ")
        // Slots 0 and 1 hold the bounds and slots 2 onward hold the types in argument order, which
        // matches the placeholder order. For adTypes (x, y) the selection is timestamp >= ? AND
        // timestamp <= ? AND (ad_type = ? OR ad_type = ?), with arguments [left, right, x, y].
        val selectionArgs = Array(2 + adTypes.size) { EMPTY }
        selectionArgs[0] = left.toString()
        selectionArgs[1] = right.toString()
        // The parentheses group the OR chain so the timestamp bounds apply to every type; without
        // them, AND binds tighter and the later types would match at any timestamp.
        selection.append('(')
        adTypes.forEachIndexed { index, type ->
            if (index > 0) selection.append(" OR ")
            selection.append(AD_TYPE_COLUMN).append(" = ?")
            selectionArgs[index + 2] = type
        }
        selection.append(')')
        val orderBy = StringBuilder()
        orderBy.append(TIMESTAMP_COLUMN).append(" ASC")
        val result = mutableListOf<AdDisplay>()
        val cursor = db.query(AD_DISPLAY_TABLE, null, selection.toString(), selectionArgs, null, null, orderBy.toString())
        try {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once, before the loop, and reused for every row.
                val typeIdx = cursor.getColumnIndex(AD_TYPE_COLUMN)
                val revenueIdx = cursor.getColumnIndex(AD_REVENUE_COLUMN)
                val networkIdx = cursor.getColumnIndex(AD_NETWORK_COLUMN)
                val mediationIdx = cursor.getColumnIndex(MEDIATION_TYPE_COLUMN)
                val timestampIdx = cursor.getColumnIndex(TIMESTAMP_COLUMN)
                val adUnitIdIdx = cursor.getColumnIndex(AD_UNIT_ID_COLUMN)
                val placementIdx = cursor.getColumnIndex(PLACEMENT_COLUMN)
                do {
                    val type = cursor.getString(typeIdx)
                    val revenue = cursor.getDouble(revenueIdx)
                    val network = cursor.getInt(networkIdx)
                    val mediation = cursor.getInt(mediationIdx)
                    val timestamp = cursor.getLong(timestampIdx)
                    val adUnitId = cursor.getString(adUnitIdIdx)
                    val placement = cursor.getString(placementIdx)
                    val ad = AdDisplay.Builder()
                        .type(type)
                        .revenue(revenue)
                        .network(network)
                        .mediation(mediation)
                        .timestamp(timestamp)
                        .id(adUnitId)
                        .placement(placement)
                        .build()
                    result.add(ad)
                } while (cursor.moveToNext())
            }
        } finally {
            runCatching { cursor.close() }
        }
        return result
    }

    /**
     * Adds up ad_revenue over rows chosen by the same selection as queryDisplays. An aggregate
     * query gives a single row, so its value is read from column 0. Returns 0.0 when adTypes is
     * empty, without querying, and also when the cursor has no row.
     */
    fun sumRevenue(db: SQLiteDatabase, left: Long, right: Long, vararg adTypes: String): Double {
        if (adTypes.isEmpty()) return 0.0
        val columns = arrayOf("SUM($AD_REVENUE_COLUMN)")
        val selection = StringBuilder()
        selection.append(TIMESTAMP_COLUMN).append(" >= ? AND ").append(TIMESTAMP_COLUMN)
            .append(" <= ? AND ")
        val selectionArgs = Array(2 + adTypes.size) { EMPTY }
        selectionArgs[0] = left.toString()
        selectionArgs[1] = right.toString()
        selection.append('(')
        adTypes.forEachIndexed { index, type ->
            if (index > 0) selection.append(" OR ")
            selection.append(AD_TYPE_COLUMN).append(" = ?")
            selectionArgs[index + 2] = type
        }
        selection.append(')')
        val cursor = db.query(AD_DISPLAY_TABLE, columns, selection.toString(), selectionArgs, null, null, null)
        try {
            if (cursor.moveToFirst()) {
                return cursor.getDouble(0)
            }
        } finally {
            runCatching { cursor.close() }
        }
        return 0.0
    }

    /**
     * Counts matching rows with COUNT(*), which produces one row read from column 0. The selection
     * and arguments are built the same way as in queryDisplays.
     */
    fun countDisplays(db: SQLiteDatabase, left: Long, right: Long, vararg adTypes: String): Int {
        val columns = arrayOf("COUNT(*)")
        val selection = StringBuilder()
        selection.append(TIMESTAMP_COLUMN).append(" >= ? AND ").append(TIMESTAMP_COLUMN)
            .append(" <= ? AND ")
        val selectionArgs = Array(2 + adTypes.size) { EMPTY }
        selectionArgs[0] = left.toString()
        selectionArgs[1] = right.toString()
        selection.append('(')
        adTypes.forEachIndexed { index, type ->
            if (index > 0) selection.append(" OR ")
            selection.append(AD_TYPE_COLUMN).append(" = ?")
            selectionArgs[index + 2] = type
        }
        selection.append(')')
        val cursor = db.query(AD_DISPLAY_TABLE, columns, selection.toString(), selectionArgs, null, null, null)
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0)
            }
        } finally {
            runCatching { cursor.close() }
        }
        return 0
    }

    companion object {
        /**
         * Initial filler for the selection-argument arrays; every slot is overwritten with a bound
         * or a type before the query runs.
         */
        private const val EMPTY = ""
        private const val AD_DISPLAY_TABLE = "ad_display_records"
        private const val AD_TYPE_COLUMN = "ad_type"
        private const val AD_REVENUE_COLUMN = "ad_revenue"
        private const val AD_NETWORK_COLUMN = "ad_network"
        private const val MEDIATION_TYPE_COLUMN = "mediation_type"
        /**
         * Together with HOUR_INDEX_COLUMN, filled by insertDisplay from the AdDisplayState times,
         * but no query in this class filters on it or reads it.
         */
        private const val DAY_INDEX_COLUMN = "day_index"
        private const val HOUR_INDEX_COLUMN = "hour_index"
        /**
         * Forms the UNIQUE key together with ad_type, and is the column that every range query
         * filters on.
         */
        private const val TIMESTAMP_COLUMN = "timestamp"
        private const val AD_UNIT_ID_COLUMN = "ad_unit_id"
        private const val PLACEMENT_COLUMN = "placement"
    }

}
