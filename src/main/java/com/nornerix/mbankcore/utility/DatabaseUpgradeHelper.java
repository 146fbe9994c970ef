/*
 * Upgrades the greenDAO SQLite schema step by step. When the stored version is older, onUpgrade
 * builds the list of migration objects, sorts them by version and runs each one whose version is
 * above the old version, in ascending order. For example, going from 4 runs versions 5, 6 and 7,
 * and going from 2 runs all five. newVersion is not consulted. Most steps create tables with IF
 * NOT EXISTS, so repeating them has no effect.
 */
package com.nornerix.mbankcore.utility;

import android.content.Context;
import android.util.Log;

import com.nornerix.mbankcore.model.DaoMaster;
import com.nornerix.mbankcore.model.NoticeDetailDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {
    /**
     * name is the database file name passed on to greenDAO's helper.
     */
    public DatabaseUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // A migration runs only if its version is strictly greater than oldVersion, so the step
        // that equals the stored version is skipped.
        for (Migration upgrade : getMigrations()) {
            if (oldVersion < upgrade.getVersion())
                upgrade.runMigration(db);
        }
    }

    /**
     * Builds a new list on every call; sorting by version makes the run order independent of the
     * order of the add calls below.
     */
    private List<Migration> getMigrations() {
        List<Migration> migrations = new ArrayList<>();
        migrations.add(new MigrationV3());
        migrations.add(new MigrationV4());
        migrations.add(new MigrationV5());
        migrations.add(new MigrationV6());
        migrations.add(new MigrationV7());
        Collections.sort(migrations, new Comparator<Migration>() {
            @Override
            public int compare(Migration migration1, Migration migration2) {
                return migration1.getVersion().compareTo(migration2.getVersion());
            }
        });
        return migrations;
    }


    /**
     * Each step reports its target schema version and the SQL that brings the database up to it.
     */
    private interface Migration {
        Integer getVersion();

        void runMigration(Database db);
    }

    private static class MigrationV7 implements Migration {
        @Override
        public Integer getVersion() {
            return 7;
        }

        @Override
        public void runMigration(Database db) {
            // _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias.
            String sql = "CREATE TABLE" + "  IF NOT EXISTS \"BANNER_DETAIL\" (" +
                    "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                    "\"IMAGE\" TEXT);";
            db.execSQL(sql);
        }
    }

    private static class MigrationV6 implements Migration {
        @Override
        public Integer getVersion() {
            return 6;
        }

        @Override
        public void runMigration(Database db) {
            // No key or constraints, so duplicate rows are accepted.
            String sql = "CREATE TABLE" + "  IF NOT EXISTS \"SMS_TOKEN_DETAILS\" (" +
                    "\"TOKEN\" TEXT," +
                    "\"CLIENT\" TEXT);";
            db.execSQL(sql);
        }
    }

    private static class MigrationV5 implements Migration {
        @Override
        public Integer getVersion() {
            return 5;
        }

        @Override
        public void runMigration(Database db) {
            String sql = "CREATE TABLE IF NOT EXISTS \"KHANE_PANI_COUNTER\" (" +
                    "\"NAME\" TEXT," +
                    "\"VALUE\" TEXT);";
            db.execSQL(sql);
        }
    }

    private static class MigrationV4 implements Migration {
        @Override
        public Integer getVersion() {
            return 4;
        }

        @Override
        public void runMigration(Database db) {
            // NOT NULL rejects rows without a nationality name; the code column may be null.
            String sql = "CREATE TABLE IF NOT EXISTS \"AIRLINES_NATIONALITY\" (" +
                    "\"NATIONALITY_NAME\" TEXT NOT NULL ," + // 0: nationalityName
                    "\"NATIONALITY_CODE\" TEXT);"; // 1: nationalityCode
            db.execSQL(sql);
            String sql1 = "CREATE TABLE IF NOT EXISTS \"AIRLINES_SECTOR\" (" +
                    "\"SECTOR_CODE\" TEXT NOT NULL ," + // 0: sectorCode
                    "\"SECTOR_NAME\" TEXT);"; // 1: sectorName
            db.execSQL(sql1);
        }
    }

    private static class MigrationV3 implements Migration {
        @Override
        public Integer getVersion() {
            return 3;
        }

        @Override
        public void runMigration(Database db) {
            Log.i("DATABASE UPGRADE HELPER", "runMigration: " + getVersion());
            // OFFICE_CODE is UNIQUE, so inserting a second row with the same code fails.
            String neaCreate = "CREATE TABLE IF NOT EXISTS \"NEA_OFFICE\" ("+
                    "\"STATUS\" TEXT," +
                    "\"OFFICE_CODE\" TEXT UNIQUE ," +
                    "\"OFFICE\" TEXT);";

            db.execSQL(neaCreate);

            String sql = "CREATE TABLE IF NOT EXISTS \"SHORT_CODE_RESPONSE\" ("+
                    "\"STATUS\" TEXT," +
                    "\"CODE\" TEXT," +
                    "\"MESSAGE\" TEXT," +
                    "\"DETAILS\" TEXT);";
            db.execSQL(sql);


            // The column name comes from the generated DAO property, so it matches the entity. ADD
            // COLUMN raises an SQL error if the column already exists, unlike the CREATE
            // statements above, which are guarded.
            String alterNoticeDetail="ALTER TABLE NOTICE_DETAIL "+"ADD COLUMN "+ NoticeDetailDao.Properties.Channel.columnName+" TEXT;";
            db.execSQL(alterNoticeDetail);
        }
    }
}
