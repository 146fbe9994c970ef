/*
 * Maps WalletDetail beans to the WALLET_DETAIL SQLite table for greenDAO's AbstractDao. Properties
 * lists the twelve columns with ordinals 0 to 11. bindValues writes a bean into statements at
 * index ordinal plus one, and readEntity reads columns back at offset plus ordinal, so all of
 * these must keep the same order as the table that createTable builds. The table has no primary
 * key: the key type is Void, and the key methods return null or false, so this DAO never reports a
 * key for an entity.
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
 * DAO for table "WALLET_DETAIL".
*/
public class WalletDetailDao extends AbstractDao<WalletDetail, Void> {

    /**
     * createTable and dropTable spell the table name out in their SQL instead of using this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "WALLET_DETAIL";

    /**
     * Properties of entity WalletDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor column offset from the row start and one less than the bind
         * index. The false in the fourth argument marks no property as primary key, which fits the
         * Void key type.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property DescOneFieldName = new Property(2, String.class, "descOneFieldName", false, "DESC_ONE_FIELD_NAME");
        public final static Property DescOneFieldType = new Property(3, String.class, "descOneFieldType", false, "DESC_ONE_FIELD_TYPE");
        public final static Property DescOneFixedLength = new Property(4, Boolean.class, "descOneFixedLength", false, "DESC_ONE_FIXED_LENGTH");
        public final static Property DescOneMinLength = new Property(5, Integer.class, "descOneMinLength", false, "DESC_ONE_MIN_LENGTH");
        public final static Property DescOneMaxLength = new Property(6, Integer.class, "descOneMaxLength", false, "DESC_ONE_MAX_LENGTH");
        public final static Property DescTwoFieldName = new Property(7, String.class, "descTwoFieldName", false, "DESC_TWO_FIELD_NAME");
        public final static Property DescTwoFieldType = new Property(8, String.class, "descTwoFieldType", false, "DESC_TWO_FIELD_TYPE");
        public final static Property DescTwoFixedLength = new Property(9, Boolean.class, "descTwoFixedLength", false, "DESC_TWO_FIXED_LENGTH");
        public final static Property DescTwoLength = new Property(10, Integer.class, "descTwoLength", false, "DESC_TWO_LENGTH");
        public final static Property Icon = new Property(11, String.class, "icon", false, "ICON");
    }


    public WalletDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but this one also passes a DaoSession to the base
     * class.
     */
    public WalletDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing; with false it fails in that case.
        // Boolean properties are declared INTEGER because SQLite has no boolean column type.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_DETAIL\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESC_ONE_FIELD_NAME\" TEXT," + // 2: descOneFieldName
                "\"DESC_ONE_FIELD_TYPE\" TEXT," + // 3: descOneFieldType
                "\"DESC_ONE_FIXED_LENGTH\" INTEGER," + // 4: descOneFixedLength
                "\"DESC_ONE_MIN_LENGTH\" INTEGER," + // 5: descOneMinLength
                "\"DESC_ONE_MAX_LENGTH\" INTEGER," + // 6: descOneMaxLength
                "\"DESC_TWO_FIELD_NAME\" TEXT," + // 7: descTwoFieldName
                "\"DESC_TWO_FIELD_TYPE\" TEXT," + // 8: descTwoFieldType
                "\"DESC_TWO_FIXED_LENGTH\" INTEGER," + // 9: descTwoFixedLength
                "\"DESC_TWO_LENGTH\" INTEGER," + // 10: descTwoLength
                "\"ICON\" TEXT);"); // 11: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletDetail entity) {
        // The statement may be reused across entities, and null properties are left unbound.
        // Clearing first resets every slot to NULL, so a value from the previous entity cannot
        // leak into a column that this entity leaves null.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based: id at ordinal 0 binds at 1, and icon at ordinal 11 binds
            // at 12.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String descOneFieldName = entity.getDescOneFieldName();
        if (descOneFieldName != null) {
            stmt.bindString(3, descOneFieldName);
        }
 
        String descOneFieldType = entity.getDescOneFieldType();
        if (descOneFieldType != null) {
            stmt.bindString(4, descOneFieldType);
        }
 
        Boolean descOneFixedLength = entity.getDescOneFixedLength();
        if (descOneFixedLength != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(5, descOneFixedLength ? 1L: 0L);
        }
 
        Integer descOneMinLength = entity.getDescOneMinLength();
        if (descOneMinLength != null) {
            stmt.bindLong(6, descOneMinLength);
        }
 
        Integer descOneMaxLength = entity.getDescOneMaxLength();
        if (descOneMaxLength != null) {
            stmt.bindLong(7, descOneMaxLength);
        }
 
        String descTwoFieldName = entity.getDescTwoFieldName();
        if (descTwoFieldName != null) {
            stmt.bindString(8, descTwoFieldName);
        }
 
        String descTwoFieldType = entity.getDescTwoFieldType();
        if (descTwoFieldType != null) {
            stmt.bindString(9, descTwoFieldType);
        }
 
        Boolean descTwoFixedLength = entity.getDescTwoFixedLength();
        if (descTwoFixedLength != null) {
            stmt.bindLong(10, descTwoFixedLength ? 1L: 0L);
        }
 
        Integer descTwoLength = entity.getDescTwoLength();
        if (descTwoLength != null) {
            stmt.bindLong(11, descTwoLength);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletDetail entity) {
        // Binds the same values as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement, so the two methods must change together.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String descOneFieldName = entity.getDescOneFieldName();
        if (descOneFieldName != null) {
            stmt.bindString(3, descOneFieldName);
        }
 
        String descOneFieldType = entity.getDescOneFieldType();
        if (descOneFieldType != null) {
            stmt.bindString(4, descOneFieldType);
        }
 
        Boolean descOneFixedLength = entity.getDescOneFixedLength();
        if (descOneFixedLength != null) {
            stmt.bindLong(5, descOneFixedLength ? 1L: 0L);
        }
 
        Integer descOneMinLength = entity.getDescOneMinLength();
        if (descOneMinLength != null) {
            stmt.bindLong(6, descOneMinLength);
        }
 
        Integer descOneMaxLength = entity.getDescOneMaxLength();
        if (descOneMaxLength != null) {
            stmt.bindLong(7, descOneMaxLength);
        }
 
        String descTwoFieldName = entity.getDescTwoFieldName();
        if (descTwoFieldName != null) {
            stmt.bindString(8, descTwoFieldName);
        }
 
        String descTwoFieldType = entity.getDescTwoFieldType();
        if (descTwoFieldType != null) {
            stmt.bindString(9, descTwoFieldType);
        }
 
        Boolean descTwoFixedLength = entity.getDescTwoFixedLength();
        if (descTwoFixedLength != null) {
            stmt.bindLong(10, descTwoFixedLength ? 1L: 0L);
        }
 
        Integer descTwoLength = entity.getDescTwoLength();
        if (descTwoLength != null) {
            stmt.bindLong(11, descTwoLength);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since the table has no key column, and no cursor column is read.
        return null;
    }

    @Override
    public WalletDetail readEntity(Cursor cursor, int offset) {
        // Builds a new bean through the all-fields constructor, whose parameter order must match
        // these ordinals. Columns start at offset, so with offset 3 id is read from column 3 and
        // icon from column 14. Each column is checked with isNull first, because a getter on a
        // NULL column would not give null.
        WalletDetail entity = new WalletDetail(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descOneFieldName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // descOneFieldType
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // descOneFixedLength
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // descOneMinLength
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // descOneMaxLength
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // descTwoFieldName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // descTwoFieldType
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // descTwoFixedLength
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // descTwoLength
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalletDetail entity, int offset) {
        // Refills an existing bean in place, with the same column order and null checks as the
        // version that constructs one. Every property is overwritten, with null where the column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescOneFieldName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescOneFieldType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescOneFixedLength(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDescOneMinLength(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDescOneMaxLength(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDescTwoFieldName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescTwoFieldType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescTwoFixedLength(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setDescTwoLength(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * No key column exists, so there is no row id to copy back into the entity after insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(WalletDetail entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WalletDetail entity) {
        // Reports no key for any entity, and hasKey below always answers false to match.
        return null;
    }

    @Override
    public boolean hasKey(WalletDetail entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
