/*
 * Maps SaveBean objects to rows of the SAVE_BEAN SQLite table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity's twelve fields into a
 * statement, and the two readEntity overloads and readKey turn a cursor row back into an entity.
 * Column order is one contract shared by Properties, the CREATE TABLE text, the bind indexes
 * (ordinal plus one) and the cursor offsets, so a new column must go at the same position in all
 * four. After an insert, updateKeyAfterInsert writes the row id into the entity, which getKey and
 * hasKey then report.
 */
package com.alvenor.mlautoread.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping SaveBean to the SAVE_BEAN table, keyed by the Long id stored in column _id.
 */
public class SaveBeanDao extends AbstractDao<SaveBean, Long> {

    public static final String TABLENAME = "SAVE_BEAN";

    /**
     * Properties of entity SaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It equals the cursor offset read
         * in readEntity and is one less than the bind index, so Id is offset 0 and bind 1, and
         * Other is offset 11 and bind 12. Only Id is marked as primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Save_id = new Property(1, String.class, "save_id", false, "SAVE_ID");
        public final static Property Save_name = new Property(2, String.class, "save_name", false, "SAVE_NAME");
        public final static Property Action_direct = new Property(3, String.class, "action_direct", false, "ACTION_DIRECT");
        /**
         * The int properties have NOT NULL columns, which is why bindValues binds them
         * unconditionally and readEntity reads them without an isNull check.
         */
        public final static Property Action_repeat = new Property(4, int.class, "action_repeat", false, "ACTION_REPEAT");
        public final static Property Stop_duration = new Property(5, int.class, "stop_duration", false, "STOP_DURATION");
        public final static Property Swip_duration = new Property(6, int.class, "swip_duration", false, "SWIP_DURATION");
        public final static Property X0 = new Property(7, int.class, "x0", false, "X0");
        public final static Property Y0 = new Property(8, int.class, "y0", false, "Y0");
        public final static Property X1 = new Property(9, int.class, "x1", false, "X1");
        public final static Property Y1 = new Property(10, int.class, "y1", false, "Y1");
        public final static Property Other = new Property(11, String.class, "other", false, "OTHER");
    }


    public SaveBeanDao(DaoConfig config) {
        super(config);
    }

    public SaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite assign _id when an insert leaves it unbound. SAVE_ID is
        // UNIQUE, so inserting a second row with the same non-null save id fails with a constraint
        // error, while any number of rows may leave it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVE_ID\" TEXT UNIQUE ," + // 1: save_id
                "\"SAVE_NAME\" TEXT," + // 2: save_name
                "\"ACTION_DIRECT\" TEXT," + // 3: action_direct
                "\"ACTION_REPEAT\" INTEGER NOT NULL ," + // 4: action_repeat
                "\"STOP_DURATION\" INTEGER NOT NULL ," + // 5: stop_duration
                "\"SWIP_DURATION\" INTEGER NOT NULL ," + // 6: swip_duration
                "\"X0\" INTEGER NOT NULL ," + // 7: x0
                "\"Y0\" INTEGER NOT NULL ," + // 8: y0
                "\"X1\" INTEGER NOT NULL ," + // 9: x1
                "\"Y1\" INTEGER NOT NULL ," + // 10: y1
                "\"OTHER\" TEXT);"); // 11: other
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveBean entity) {
        // Clearing first matters because a reused statement keeps its earlier bindings; a null
        // field skipped below must end up as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so an insert lets AUTOINCREMENT choose the key; an id that is
        // set is written as it is.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }

        String save_name = entity.getSave_name();
        if (save_name != null) {
            stmt.bindString(3, save_name);
        }

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(4, action_direct);
        }
        // Primitive ints cannot be null, so these seven are always bound; bind positions 5 to 11
        // follow Property ordinals 4 to 10.
        stmt.bindLong(5, entity.getAction_repeat());
        stmt.bindLong(6, entity.getStop_duration());
        stmt.bindLong(7, entity.getSwip_duration());
        stmt.bindLong(8, entity.getX0());
        stmt.bindLong(9, entity.getY0());
        stmt.bindLong(10, entity.getX1());
        stmt.bindLong(11, entity.getY1());
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(12, other);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android statement;
        // the two must change together, or stored rows would differ depending on which path
        // greenDAO uses.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }

        String save_name = entity.getSave_name();
        if (save_name != null) {
            stmt.bindString(3, save_name);
        }

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(4, action_direct);
        }
        stmt.bindLong(5, entity.getAction_repeat());
        stmt.bindLong(6, entity.getStop_duration());
        stmt.bindLong(7, entity.getSwip_duration());
        stmt.bindLong(8, entity.getX0());
        stmt.bindLong(9, entity.getY0());
        stmt.bindLong(10, entity.getX1());
        stmt.bindLong(11, entity.getY1());
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(12, other);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is _id; a
        // NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SaveBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the twelve-argument constructor in column order. The String
        // and Long columns turn NULL into null, and the int columns are read directly.
        SaveBean entity = new SaveBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // save_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // save_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // action_direct
                cursor.getInt(offset + 4), // action_repeat
                cursor.getInt(offset + 5), // stop_duration
                cursor.getInt(offset + 6), // swip_duration
                cursor.getInt(offset + 7), // x0
                cursor.getInt(offset + 8), // y0
                cursor.getInt(offset + 9), // x1
                cursor.getInt(offset + 10), // y1
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // other
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SaveBean entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // path above, so the two must be edited together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSave_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSave_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAction_direct(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAction_repeat(cursor.getInt(offset + 4));
        entity.setStop_duration(cursor.getInt(offset + 5));
        entity.setSwip_duration(cursor.getInt(offset + 6));
        entity.setX0(cursor.getInt(offset + 7));
        entity.setY0(cursor.getInt(offset + 8));
        entity.setX1(cursor.getInt(offset + 9));
        entity.setY1(cursor.getInt(offset + 10));
        entity.setOther(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(SaveBean entity, long rowId) {
        // Copies the SQLite row id into the entity, so after an insert the same object carries its
        // key and hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SaveBean entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveBean entity) {
        // False means the entity was built with a null id, as SaveTest's store helper does, and
        // has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows stored rows to be updated from entities and entities to be refreshed through
        // readEntity(cursor, entity, offset).
        return true;
    }

}
