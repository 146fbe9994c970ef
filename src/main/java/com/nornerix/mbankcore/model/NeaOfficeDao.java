/*
 * Maps NeaOffice entities to and from the NEA_OFFICE SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the bindValues overloads copy an entity's three
 * Strings into a statement, and the readEntity overloads copy a cursor row back. Column order is
 * shared by the Properties ordinals, the CREATE statement, the bind indexes and the cursor
 * offsets, so all four must change together. The table has no primary key, so every key method
 * returns null or false.
 */
package com.nornerix.mbankcore.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEA_OFFICE".
*/
public class NeaOfficeDao extends AbstractDao<NeaOffice, Void> {

    public static final String TABLENAME = "NEA_OFFICE";

    /**
     * Properties of entity NeaOffice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; ordinal 0 matches cursor offset 0 and bind index 1.
         */
        public final static Property Status = new Property(0, String.class, "status", false, "STATUS");
        public final static Property OfficeCode = new Property(1, String.class, "officeCode", false, "OFFICE_CODE");
        public final static Property Office = new Property(2, String.class, "office", false, "OFFICE");
    }


    public NeaOfficeDao(DaoConfig config) {
        super(config);
    }
    
    public NeaOfficeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "NEA_OFFICE", so
        // calling it against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OFFICE_CODE is UNIQUE, so inserting a second row with the same non-null code fails with
        // a constraint error, while SQLite allows several NULL codes.
        db.execSQL("CREATE TABLE " + constraint + "\"NEA_OFFICE\" (" + //
                "\"STATUS\" TEXT," + // 0: status
                "\"OFFICE_CODE\" TEXT UNIQUE ," + // 1: officeCode
                "\"OFFICE\" TEXT);"); // 2: office
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEA_OFFICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NeaOffice entity) {
        // Clearing first matters because a null field is skipped rather than bound; without the
        // clear, a value left from a previous entity on this reused statement would be written
        // instead of NULL.
        stmt.clearBindings();
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(1, status);
        }
 
        String officeCode = entity.getOfficeCode();
        if (officeCode != null) {
            stmt.bindString(2, officeCode);
        }
 
        String office = entity.getOffice();
        if (office != null) {
            stmt.bindString(3, office);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for the platform SQLiteStatement;
     * the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NeaOffice entity) {
        stmt.clearBindings();
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(1, status);
        }
 
        String officeCode = entity.getOfficeCode();
        if (officeCode != null) {
            stmt.bindString(2, officeCode);
        }
 
        String office = entity.getOffice();
        if (office != null) {
            stmt.bindString(3, office);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public NeaOffice readEntity(Cursor cursor, int offset) {
        // The cursor may hold other columns first, so each column is read at offset plus its
        // ordinal, and SQL NULL becomes a null String rather than an empty one.
        NeaOffice entity = new NeaOffice( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // status
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // officeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // office
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NeaOffice entity, int offset) {
        entity.setStatus(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOfficeCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOffice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(NeaOffice entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(NeaOffice entity) {
        return null;
    }

    @Override
    public boolean hasKey(NeaOffice entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
