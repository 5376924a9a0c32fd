/*
 * Seeds a local database with two kinds of residual records read from bundled raw JSON resources,
 * and reports when each seeding step finishes or fails. checkInitDb checks one shared-preference
 * flag per step. When a flag is unset, it parses the resource's "rows" array on an io-scheduler
 * thread and hands the list to insertPkg or insertBean. Those methods write the rows in parts
 * through partList and then set the flag. hasDbReady turns true once both flags are set, and the
 * two query methods return cursors over matching DAO rows. The isDbOping field keeps checkInitDb
 * from starting while a package load is running.
 */
package com.android.fgent.mgr;

import android.database.Cursor;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.android.fastbc.junk.run.datahelp.ResidualEncryption;
import com.android.fgent.bean.TbResidualBean;
import com.android.fgent.bean.TbResidualPkg;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JunkDatabase;
import unnamed.Observable;
import unnamed.Schedulers;

public class ResidualDbMgr extends BaseJunkDbMgr implements IResidualDb {

    /**
     * Holder class whose static field is built when get() first touches it, so all callers share
     * one instance.
     */
    public static class Self {
        private static final ResidualDbMgr INSTANCE = new ResidualDbMgr();

        private Self() {
        }
    }

    public static ResidualDbMgr get() {
        return Self.INSTANCE;
    }

    /**
     * Step names. Md5 of each forms its preference key, and the plain name is the step id passed
     * to SendDbOpStepFinish and OnStepError.
     */
    private static String RE_insertPkg = "RE_insertPkg";
    private static String RE_insertBean = "RE_insertBean";

    private ResidualDbMgr() {
        super();
    }

    @Override
    public void checkInitDb() {
        // Skips both steps while the package task runs; isDbOping is set inside that task and
        // cleared by insertPkg or by its error path.
        if (isDbOping)
            return;
        if (!getSp().getBoolean(Md5(RE_insertPkg), false)) {
            // Work runs asynchronously, so checkInitDb returns before any row is parsed or
            // inserted.
            Observable.create(emitter -> {
                try {
                    isDbOping = true;
                    List<TbResidualPkg> list = new ArrayList<>();
                    JSONObject jsonObject = JsonResourceReader.readJsonObjectFromRaw(getContext(), R.raw.d_a);
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray jj = (JSONArray) jsonArray.get(i);
                        // Column 0 must parse as an int and column 1 is decrypted; a bad row
                        // throws into the catch, leaving the flag unset so a later call retries
                        // the whole step.
                        TbResidualPkg pkg = new TbResidualPkg(Integer.parseInt(jj.get(0).toString()), ResidualEncryption.decrypt(jj.get(1).toString()));
                        list.add(pkg);
                    }
                    insertPkg(list);
                } catch (Exception e) {
                    // Cleared here because insertPkg, which normally clears it, is never reached
                    // on failure.
                    isDbOping = false;
                    OnStepError(RE_insertPkg, e);
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            SendDbOpStepFinish(RE_insertPkg);
        }

        // The bean step does not wait for the package step; both tasks can run at the same time.
        if (!getSp().getBoolean(Md5(RE_insertBean), false)) {
            Observable.create(emitter -> {
                try {
                    List<TbResidualBean> list = new ArrayList<>();
                    JSONObject jsonObject = JsonResourceReader.readJsonObjectFromRaw(getContext(), R.raw.d_c);
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray jj = (JSONArray) jsonArray.get(i);
                        // Uses columns 1, 3 and 4 of each row, decrypting only column 1.
                        TbResidualBean pkg = new TbResidualBean(ResidualEncryption.decrypt(jj.get(1).toString()), jj.get(3).toString(), jj.get(4).toString());
                        list.add(pkg);
                    }
                    insertBean(list);
                } catch (Exception e) {
                    OnStepError(RE_insertBean, e);
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            SendDbOpStepFinish(RE_insertBean);
        }
    }

    @WorkerThread
    @Override
    public Cursor getAllBeanWhereInCursor(List<String> args) {
        return JunkDatabase.getInstance().getBeanDao().queryWhereIn(args);
    }

    @WorkerThread
    @Override
    public Cursor getAllPkgWhereInCursor(List<String> args) {
        return JunkDatabase.getInstance().getPkgDao().queryWhereIn(args);
    }

    @Override
    public boolean hasDbReady() {
        // False until both insert steps have completed at least once.
        return getSp().getBoolean(Md5(RE_insertPkg), false) && getSp().getBoolean(Md5(RE_insertBean), false);
    }

    @MainThread
    @Override
    public void insertBean(List<TbResidualBean> list) {
        Observable.create(emitter -> {
            String tip = null;
            // A null or empty list inserts nothing but still marks the step done, with a null tip.
            if (list != null && list.size() > 0) {
                List args = new ArrayList<>();
                for (TbResidualBean l : list)
                    args.add(l.data);
                tip = "cnt = " + args.size();

                // Each part that partList produces from args is inserted through the bean DAO.
                partList(RE_insertBean, args, paramList -> {
                    JunkDatabase.getInstance().getBeanDao().insert(paramList);
                });
            }
            // Setting the flag makes checkInitDb skip this step on later calls.
            getSp().edit().putBoolean(Md5(RE_insertBean), true).apply();
            SendDbOpStepFinish(RE_insertBean, tip);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @MainThread
    @Override
    public void insertPkg(List<TbResidualPkg> list) {
        Observable.create(emitter -> {
            String tip = null;
            if (list != null && list.size() > 0) {
                List args = new ArrayList<>();
                for (TbResidualPkg l : list)
                    args.add(l.data);
                tip = "cnt = " + args.size();
                partList(RE_insertPkg, args, paramList -> {
                    JunkDatabase.getInstance().getPkgDao().insert(paramList);
                });
            }
            getSp().edit().putBoolean(Md5(RE_insertPkg), true).apply();
            // Releases the guard so checkInitDb can run again.
            isDbOping = false;
            SendDbOpStepFinish(RE_insertPkg, tip);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
