/*
 * Keeps cached ad bid entries in four stores and decides which one to serve. Each store maps a
 * request's params url to a copy-on-write list. save picks a store from network state, placement
 * and the eligibility checks, replaces any entry with the same bidResponse, and writes the current
 * time to shared preferences under a hashed key. hasValid accepts an entry only when its
 * descriptor resolves, reports ready, and has a nonzero stored time no older than four hours;
 * takeValid, nextValid and the has* methods use it to prune stores as they check. fetch merges all
 * four stores for a url and lets a PairFinder choose, and dispatch sends loss notifications to the
 * entries that were not chosen.
 */
package unnamed

import android.content.SharedPreferences
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Process-wide singleton, so every caller shares the same four stores and the same preferences
 * file.
 */
object ActionCache {
    private val TAG = Hex.decode(
        byteArrayOf(),
        byteArrayOf(),
    )
    /**
     * Public list holding three ad types, in the order reward video, interstitial, splash.
     */
    val types = listOf(
        AdType2.REWARD_VIDEO,
        AdType2.INTERSTITIAL,
        AdType2.SPLASH,
    )
    /**
     * Each of the four stores is keyed by the request's params url. Because save calls removeById
     * before add, one list holds at most one entry per bidResponse, but the same bidResponse can
     * still sit in two different stores.
     */
    private val localStore =
        ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()
    private val tempStore =
        ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()
    private val mainStore =
        ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()
    private val fallbackStore =
        ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()
    /**
     * The preferences are opened on first use, from the context SessionInfo returns, so that
     * context must be available before save, hasValid, getPrefs or discard runs. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    private val preferences by lazy {
        SessionInfo.getContext().getSharedPreferences(
            HashCache.instance.hash(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
            ),
            0,
        )
    }
    /**
     * Four hours, which is 14,400,000 ms. getExpiry returns this for every entry.
     */
    private val EXPIRY_MILLIS = TimeUnit.HOURS.toMillis(4L)

    /**
     * Files one request in exactly one store, chosen by the branch chain below. It then records a
     * save time for the entry's bidResponse.
     */
    fun save(jf: AdRequest) {
        val a1 = jf.params.url
        val u = jf.bidResponse
        val r = jf.requestKey
        val t = jf.placement
        val w = jf.seconds
        val x = jf.millis
        // When the network is unavailable, every branch that needs e fails, so the request always
        // lands in mainStore, whatever its placement.
        val e = NetworkMonitor.isNetworkAvailable(jf.context)
        val a3 = Hex.decode(
            byteArrayOf(),
            byteArrayOf(),
        )
        Logger.info(
            a3,
            DecodedAppender.append(
                Hex,
                byteArrayOf(),
                byteArrayOf(),
                DecodedAppender.append(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder(),
                    t,
                ).append('-').append(r)
                    .append(
                        Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        )
                    ).append(a1),
                u,
            ).append(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
            ).append(w)
                .append(
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    )
                ).append(x).append(']').toString(),
        )
        // Placeholder only; each branch below replaces it with the list it picks.
        var adRequestCopyOnWriteArrayList = CopyOnWriteArrayList<AdRequest>()
        // Name of the chosen store, used only for logging
        var storeName = Hex.decode(
            byteArrayOf(),
            byteArrayOf(),
        )
        // The two placement comparisons are tried in order. The first match goes to localStore,
        // the second to tempStore, and any other placement falls through to the eligibility
        // checks.
        if (e && t == Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
        ) {
            // Creates the url's list on its first save, so the !! on the next line finds it.
            if (localStore[a1] == null) {
                localStore[a1] = CopyOnWriteArrayList()
            }
            adRequestCopyOnWriteArrayList = localStore[a1]!!
            storeName = Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
        } else if (e && t == Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
        ) {
            if (tempStore[a1] == null) {
                tempStore[a1] = CopyOnWriteArrayList()
            }
            adRequestCopyOnWriteArrayList = tempStore[a1]!!
            storeName = Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
        } else {
            // Eligible and excluded goes to mainStore, eligible and not excluded goes to
            // fallbackStore, and not eligible goes to mainStore. Only the fallback branch changes
            // storeName.
            if (e && AdExtraParameters.isEligible(jf)) {
                if (AdExtraParameters.isExcluded(jf)) {
                    if (mainStore[a1] == null) {
                        mainStore[a1] = CopyOnWriteArrayList()
                    }
                    adRequestCopyOnWriteArrayList = mainStore[a1]!!
                } else {
                    if (fallbackStore[a1] == null) {
                        fallbackStore[a1] = CopyOnWriteArrayList()
                    }
                    adRequestCopyOnWriteArrayList = fallbackStore[a1]!!
                    storeName = Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    )
                }
            } else {
                if (mainStore[a1] == null) {
                    mainStore[a1] = CopyOnWriteArrayList()
                }
                adRequestCopyOnWriteArrayList = mainStore[a1]!!
            }
        }
        // Dropping the old entry with the same bidResponse keeps the list free of duplicates. It
        // also moves a re-saved entry to the end, which matters because takeValid returns the last
        // valid entry in list order.
        removeById(adRequestCopyOnWriteArrayList, u)
        adRequestCopyOnWriteArrayList.add(jf)
        Logger.info(
            Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ),
            DecodedAppender.append(
                Hex,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder(),
                storeName,
            ).append(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
            ).append(adRequestCopyOnWriteArrayList.size).toString(),
        )
        // Stores the current wall-clock time under a hash of a decoded prefix plus the
        // bidResponse. This runs after the entry is added to its list.
        PrefsAccess.write(
            preferences,
            HashCache.instance.hash(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + u
            ),
            System.currentTimeMillis(),
        )
    }

    /**
     * Picks a record for url s from the caller's list, then decides whether it may be served.
     * Returns (true, record) when no stored entry beats its price. Returns (false, entry) when
     * fallbackStore already holds a live entry with the same bidResponse. Returns (false, null)
     * when some stored entry has a higher millis.
     */
    fun selectRecord(
        s: String,
        list: LinkedList<AdRequest>,
    ): Pair<Boolean, AdRequest?> {
        // The threshold n comes from AdExtraParameters for this url.
        val n = AdExtraParameters.getRevenue(s)
        var jf: AdRequest? = null
        // Takes the first entry above n, not the highest one. For example, with n = 1.0 and millis
        // [0.5, 2.0, 3.0], it selects 2.0.
        for (joVar in list) {
            if (joVar.millis.toFloat() > n) {
                jf = joVar
                Logger.info(
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    AdExtraParameters.getLogTag() + Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + joVar.markup + Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + joVar.millis + Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + n,
                )
                break
            }
        }

        // Nothing beats the threshold: fall back to the last entry
        if (jf == null) {
            // list.last throws NoSuchElementException on an empty LinkedList, so callers must pass
            // at least one element.
            val s1 = Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
            val builder = StringBuilder().append(AdExtraParameters.getLogTag())
            InfoLogger.write(
                builder,
                Hex.decode(byteArrayOf(), byteArrayOf()),
                Logger,
                s1,
            )
            jf = list.last
        }

        if (jf == null) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                AdExtraParameters.getLogTag() + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
            return Pair<Boolean, AdRequest?>(false, null)
        }

        // d is the chosen record's price. pickCandidate compares every stored entry against it.
        val d = jf.millis
        Logger.info(
            Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ),
            AdExtraParameters.getLogTag() + Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + n + Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + d,
        )
        // A matching bidResponse in fallbackStore that still passes hasValid takes precedence over
        // the picked record.
        val jf2 = findValid(jf, fallbackStore[s])
        if (jf2 != null) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                AdExtraParameters.getLogTag() + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf2.markup + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf2.millis + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
            return Pair(false, jf2)
        }

        // The stores are scanned in order local, temp, main, fallback. The first one holding any
        // entry priced strictly above d sets ref to (false, null), and that result is returned at
        // once. For example, with d = 2.0 and localStore holding 2.5, the method returns (false,
        // null). An entry priced exactly 2.0 would not block.
        val ref = Ref.ObjectRef<Pair<Boolean, AdRequest?>>()
        pickCandidate(d, ref, localStore[s])
        ref.element?.let { return it }
        pickCandidate(d, ref, tempStore[s])
        ref.element?.let { return it }
        pickCandidate(d, ref, mainStore[s])
        ref.element?.let { return it }
        pickCandidate(d, ref, fallbackStore[s])
        ref.element?.let { return it }
        Logger.info(
            Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ),
            AdExtraParameters.getLogTag() + Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ),
        )
        // No stored entry beats d, so the picked record may be served.
        return Pair(true, jf)
    }

    /**
     * Ignores its argument and returns the fixed four-hour window.
     */
    fun getExpiry(jf: AdRequest): Long {
        return EXPIRY_MILLIS
    }

    /**
     * Returns the first entry in list whose bidResponse equals jf's and that passes hasValid.
     * Returns null when jf is null or the list is null or empty. Unlike takeValid, it removes
     * nothing.
     */
    fun findValid(
        jf: AdRequest?,
        list: CopyOnWriteArrayList<AdRequest>?,
    ): AdRequest? {
        if (!(list == null || list.isEmpty() || jf == null)) {
            for (t in list) {
                if (t.bidResponse == jf.bidResponse &&
                    hasValid(t)
                ) {
                    return t
                }
            }
        }
        return null
    }

    /**
     * Runs three checks in order and returns false at the first failure, logging it: the client
     * descriptor must resolve, the descriptor must report the ad ready, and the stored time must
     * be nonzero and within getExpiry.
     */
    fun hasValid(jf: AdRequest): Boolean {
        var str: String = jf.markup
        // A null descriptor means no client can show this entry. It is rejected before isAdReady
        // is called.
        val kz = ClientFactory.instance.resolveDescriptor(jf)
        if (kz == null) {
            Logger.warn(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.unitId + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.markup + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.adType + "]",
            )
            return false
        }
        if (!kz.isAdReady(jf)) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.unitId + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.markup + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.adType + "]",
            )
            return false
        }

        // The lookup key is a hash of a decoded prefix plus the entry's markup.
        val f = Hex.decode(
            byteArrayOf(),
            byteArrayOf(),
        ) + str
        str = HashCache.instance.hash(f)
        // Time the entry was saved; 0 means it was never saved or was discarded
        val durationMillis = (
            PrefsAccess.read(
                getPrefs(),
                str,
                0L,
            ) as Number
            ).toLong()
        if (durationMillis == 0L) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.unitId + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.markup + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.adType + "]",
            )
            return false
        }

        val adExpiryMillis = getExpiry(jf)
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly greater, so an entry is still valid at exactly four hours. Saved at T and
        // checked at T + 14,400,000 gives 14,400,000, which is not greater than the window, so it
        // passes; 1 ms later it fails. A stored time later than now gives a negative difference,
        // which passes.
        if (currentTimeMillis - durationMillis > adExpiryMillis) {
            Logger.warn(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.unitId + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.markup + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + jf.adType + "]",
            )
            return false
        }
        return true
    }

    // Marks the ref as rejected when a cached entry in the list beats the given price
    fun pickCandidate(
        d: Double,
        ref: Ref.ObjectRef<Pair<Boolean, AdRequest?>>,
        list: CopyOnWriteArrayList<AdRequest>?,
    ) {
        // Uses a strict > and does not check validity, so an expired entry can still block. When
        // the list is null or nothing beats d, ref is left untouched; selectRecord detects this
        // because ref.element stays null.
        if (list != null) {
            for (t in list) {
                if (t.millis > d) {
                    Logger.info(
                        Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ),
                        AdExtraParameters.getLogTag() + Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) + t.bidResponse + Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) + t.millis + Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) + d + Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ),
                    )
                    ref.element = Pair(false, null)
                    return
                }
            }
        }
    }

    /**
     * Forces the lazy preferences to open.
     */
    fun getPrefs(): SharedPreferences {
        return preferences
    }

    /**
     * Reports whether localStore has a valid entry for url s. An empty or missing list returns
     * false and logs its size, which logs null when there is no list. Otherwise takeValid runs, so
     * this check also deletes any entries that hasValid rejects.
     */
    fun hasPrimary(s: String): Boolean {
        val list = localStore[s]

        if (list == null || list.isEmpty()) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                StringBuilder()
                    .append(
                        Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ),
                    )
                    .append(list?.size).toString(),
            )
            return false
        }

        return list.size > 0 && takeValid(list) != null
    }

    /**
     * Same check and pruning as hasPrimary, applied to tempStore.
     */
    fun hasPending(s: String): Boolean {
        val list: CopyOnWriteArrayList<AdRequest>? = tempStore[s]

        if (list == null || list.isEmpty()) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                StringBuilder()
                    .append(
                        Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ),
                    )
                    .append(list?.size).toString(),
            )
            return false
        }

        return list.size > 0 && takeValid(list) != null
    }

    /**
     * Same check and pruning as hasPrimary, applied to mainStore.
     */
    fun hasMain(s: String): Boolean {
        val giInitialList = mainStore[s]

        if (giInitialList == null || giInitialList.isEmpty()) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                StringBuilder().append(
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                ).append(giInitialList?.size).toString(),
            )
            return false
        }

        return giInitialList.size > 0 && takeValid(giInitialList) != null
    }

    /**
     * Same check and pruning as hasPrimary, applied to fallbackStore.
     */
    fun hasFallback(s: String): Boolean {
        val giListV2 = fallbackStore[s]

        if (giListV2 == null || giListV2.isEmpty()) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                StringBuilder()
                    .append(
                        Hex.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ),
                    )
                    .append(giListV2?.size).toString(),
            )
            return false
        }

        return giListV2.size > 0 && takeValid(giListV2) != null
    }

    /**
     * The || short-circuits in order local, temp, main, fallback. A later store is pruned only
     * when every earlier one has nothing valid.
     */
    fun hasAny(s: String): Boolean {
        return hasPrimary(s) || hasPending(s) || hasMain(s) || hasFallback(s)
    }

    // Removes invalid entries and returns the last valid one
    fun takeValid(
        list: CopyOnWriteArrayList<AdRequest>?,
    ): AdRequest? {
        // A null list yields null with no pruning.
        if (list == null) return null

        var validJf: AdRequest? = null
        val invalidAdsToRemove = mutableListOf<AdRequest>()

        // The loop keeps overwriting validJf, so the result is the valid entry nearest the end of
        // the list. For example, with [A valid, B expired, C valid], B is removed and C is
        // returned.
        for (jf in list) {
            if (hasValid(jf)) {
                validJf = jf
            } else {
                invalidAdsToRemove.add(jf)
            }
        }

        for (adToRemove in invalidAdsToRemove) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + adToRemove.requestKey + Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) + adToRemove.bidResponse + "]",
            )
            // remove deletes by equality, so only the first equal element is dropped.
            list.remove(adToRemove)
        }

        return validJf
    }

    /**
     * Removes only the first entry with bidResponse s and returns true, or returns false when
     * there is none. The copy-on-write iterator walks a snapshot, so removing inside the loop does
     * not throw ConcurrentModificationException.
     */
    fun removeById(
        list: CopyOnWriteArrayList<AdRequest>,
        s: String,
    ): Boolean {
        for (jf in list) {
            if (jf.bidResponse == s) {
                list.remove(jf)
                return true
            }
        }
        return false
    }

    /**
     * Looks only in fallbackStore for url s and matches bidResponse s1. It does not check
     * validity.
     */
    fun containsId(
        s: String,
        s1: String,
    ): Boolean {
        val list = fallbackStore[s]
        if (list != null) {
            for (jf in list) {
                if (jf.bidResponse == s1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true when fallbackStore holds an entry for url s that is valid, active and priced
     * strictly above d. Any d of zero or less returns false without touching the store.
     */
    fun hasFallbackAbove(s: String, d: Double): Boolean {
        var z = false
        if (d <= 0.0) {
            return false
        }
        // Iterates over a copy because discard below removes entries from the store.
        val list = CopyOnWriteArrayList<AdRequest>()
        val stored = fallbackStore[s]
        if (stored != null) {
            list.addAll(stored)
        }
        // Entries failing hasValid are discarded from their store. Inactive ones are skipped but
        // kept. For example, with d = 1.5 and entries [expired 3.0, inactive 2.0, active 1.8], the
        // first is discarded, the second is skipped, and 1.8 returns true.
        for (jf in list) {
            if (!hasValid(jf)) {
                discard(jf)
                continue
            }
            if (!jf.active.get()) {
                Logger.warn(
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + jf.requestKey + Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + jf.bidResponse + Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + jf.millis + "]",
                )
                continue
            }
            if (jf.millis > d) {
                z = true
                break
            }
        }
        return z
    }

    /**
     * Returns the first valid entry found in the order local, temp, main, fallback, taking the
     * last valid one within each store. Stores after the one that answers are not pruned.
     */
    fun nextValid(s: String): AdRequest? {
        val jf = takeValid(localStore[s])
        if (jf != null) {
            return jf
        }
        val jf2 = takeValid(tempStore[s])
        if (jf2 != null) {
            return jf2
        }
        val jf3 = takeValid(mainStore[s])
        if (jf3 != null) {
            return jf3
        }
        val jf4 = takeValid(fallbackStore[s])
        if (jf4 != null) {
            return jf4
        }
        return null
    }

    /**
     * The key comes wrapped in ref. Returns true only when the list exists, is non-empty, and
     * contained jf.
     */
    fun removeFromMap(
        ref: Ref.ObjectRef<String>,
        jf: AdRequest,
        map: ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>,
    ): Boolean {
        val list = map[ref.element]
        return list != null && list.size > 0 && list.remove(jf)
    }

    /**
     * Removes jf from the first store holding it under its params url. The order here is local,
     * temp, fallback, main, and the search stops after one removal. The timestamp write below runs
     * even when no store held the entry.
     */
    fun discard(jf: AdRequest) {
        val ref = Ref.ObjectRef<String>()
        ref.element = jf.params.url

        val u = jf.bidResponse

        if (removeFromMap(ref, jf, localStore)) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                DecodedAppender.append(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder(),
                    u,
                ).append(']').toString(),
            )
        } else if (removeFromMap(ref, jf, tempStore)) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                DecodedAppender.append(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder(),
                    u,
                ).append(']').toString(),
            )
        } else if (removeFromMap(ref, jf, fallbackStore)) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                DecodedAppender.append(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder(),
                    u,
                ).append(']').toString(),
            )
        } else if (removeFromMap(ref, jf, mainStore)) {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                DecodedAppender.append(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder(),
                    u,
                ).append(']').toString(),
            )
        }

        // Reset the saved timestamp
        val j = 0L
        // The key is a hash built by ErrorLogBuilder from the bidResponse.
        val restoreValidityFlag = HashCache.instance.hash(
            ErrorLogBuilder.build(
                Hex,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder(),
                u,
            ),
        )
        PrefsAccess.write(
            preferences,
            restoreValidityFlag,
            j,
        )
    }

    /**
     * Collects every entry cached under request.url, from local, temp, main and fallback in that
     * order, into a new list, so the stores themselves are not changed and no validity check is
     * made here. Returns the PairFinder's selection, or null when it has no primary.
     */
    fun fetch(request: RequestData2): BidResult? {
        val id = request.url
        // A new AppPairFinder is created on each call.
        val c: PairFinder = AppPairFinder()
        val result = CopyOnWriteArrayList<AdRequest>()
        val brandList = localStore[id]
        if (brandList != null) {
            result.addAll(brandList)
        }
        val vastList = tempStore[id]
        if (vastList != null) {
            result.addAll(vastList)
        }
        val iabList = mainStore[id]
        if (iabList != null) {
            result.addAll(iabList)
        }
        val brandList2 = fallbackStore[id]
        if (brandList2 != null) {
            result.addAll(brandList2)
        }
        val b = c.findPair(result)
        val f = b.selection
        val set = b.others

        // A selection with a primary sends loss notifications to the others before its primary and
        // secondary keys are logged.
        if (f.primary != null) {
            dispatch(id, f, set)
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                DecodedAppender.append(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder(),
                    id,
                ).append(
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                ).append(f.primary?.buildKey())
                    .append(']').toString(),
            )
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                DecodedAppender.append(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder(),
                    id,
                ).append(
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                ).append(f.secondary?.buildKey())
                    .append(']').toString(),
            )
        } else {
            Logger.info(
                Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
                DecodedMessage.build(
                    Hex,
                    byteArrayOf(),
                    byteArrayOf(),
                    DecodedAppender.append(
                        Hex,
                        byteArrayOf(),
                        byteArrayOf(),
                        StringBuilder(),
                        id,
                    ),
                ),
            )
            return null
        }
        return f
    }

    /**
     * Sends a loss notification for each BidResult in body whose secondary matches a decoded
     * placement value. The method to call is chosen from the secondary's params client type. Other
     * types, or a descriptor that does not resolve, produce no call.
     */
    fun dispatch(
        id: String,
        result: BidResult,
        body: Set<BidResult>,
    ) {
        val adDataOrNull = result.primary

        Logger.info(
            Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ),
            Hex.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + body.size,
        )

        // The loser passed to the notification is the secondary, and the whole BidResult goes with
        // it.
        for (jfV2 in body) {
            val jfC = jfV2.secondary
            if (jfC != null &&
                jfC.placement == Hex.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
            ) {
                Logger.info(
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + jfC.requestKey + Hex.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + jfC.bidResponse + "]",
                )
                val iVar1 = ClientFactory.instance.resolveDescriptor(jfC)
                val adType = jfC.params.client
                if (adType == AdType2.INTERSTITIAL) {
                    iVar1?.notifyInterstitialLoss(jfC, jfV2)
                } else if (adType == AdType2.REWARD_VIDEO) {
                    iVar1?.notifyRewardVideoLoss(jfC, jfV2)
                } else if (ConstantMatcher.isEqualToDefault(
                        AdType2.AdTypeCompanion,
                        adType,
                    )
                ) {
                    iVar1?.notifyNativeLoss(jfC, jfV2)
                } else if (adType == AdType2.BANNER) {
                    iVar1?.notifyBannerLoss(jfC, jfV2)
                } else if (adType == AdType2.SPLASH) {
                    if (iVar1 != null) {
                        iVar1.notifySplashLoss(jfC, jfV2)
                    }
                }
            }
        }
    }
}
