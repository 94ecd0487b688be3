/*
 * Maps TimeBean objects to rows of the TIME_BEAN SQLite table for greenDAO. The Properties class
 * fixes each field's ordinal and column name; createTable lays out columns in that same order, the
 * two bindValues methods write fields to statement slots at ordinal plus one, and the readEntity
 * methods read them back at cursor offset plus ordinal. These three orderings must stay in step
 * for writes and reads to line up, so a new column has to be placed at the same position in all of
 * them. The primary key is the nullable Long id, filled in from the SQLite row id after an insert.
 */
package com.alvenor.mlautoread.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TimeBeanDao extends AbstractDao<TimeBean, Long> {

    public static final String TABLENAME = "TIME_BEAN";

    /**
     * Properties of entity TimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Week = new Property(2, String.class, "week", false, "WEEK");
        public final static Property Enable = new Property(3, boolean.class, "enable", false, "ENABLE");
        public final static Property IsStop = new Property(4, boolean.class, "isStop", false, "IS_STOP");
        public final static Property Action_direct = new Property(5, String.class, "action_direct", false, "ACTION_DIRECT");
        public final static Property Action_repeat = new Property(6, int.class, "action_repeat", false, "ACTION_REPEAT");
        public final static Property Stop_duration = new Property(7, int.class, "stop_duration", false, "STOP_DURATION");
        public final static Property Swip_duration = new Property(8, int.class, "swip_duration", false, "SWIP_DURATION");
        public final static Property X0 = new Property(9, int.class, "x0", false, "X0");
        public final static Property Y0 = new Property(10, int.class, "y0", false, "Y0");
        public final static Property X1 = new Property(11, int.class, "x1", false, "X1");
        public final static Property Y1 = new Property(12, int.class, "y1", false, "Y1");
        public final static Property Other = new Property(13, String.class, "other", false, "OTHER");
    }


    public TimeBeanDao(DaoConfig config) {
        super(config);
    }

    public TimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing; with false it fails if the table is already
        // there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME is UNIQUE but nullable, so two rows cannot share a time string, though SQLite
        // allows several NULL times; the boolean and int fields are NOT NULL INTEGER columns
        // because their Java types cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT UNIQUE ," + // 1: time
                "\"WEEK\" TEXT," + // 2: week
                "\"ENABLE\" INTEGER NOT NULL ," + // 3: enable
                "\"IS_STOP\" INTEGER NOT NULL ," + // 4: isStop
                "\"ACTION_DIRECT\" TEXT," + // 5: action_direct
                "\"ACTION_REPEAT\" INTEGER NOT NULL ," + // 6: action_repeat
                "\"STOP_DURATION\" INTEGER NOT NULL ," + // 7: stop_duration
                "\"SWIP_DURATION\" INTEGER NOT NULL ," + // 8: swip_duration
                "\"X0\" INTEGER NOT NULL ," + // 9: x0
                "\"Y0\" INTEGER NOT NULL ," + // 10: y0
                "\"X1\" INTEGER NOT NULL ," + // 11: x1
                "\"Y1\" INTEGER NOT NULL ," + // 12: y1
                "\"OTHER\" TEXT);"); // 13: other
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIME_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeBean entity) {
        // Statements are reused between entities, and the null fields below are skipped rather
        // than bound; clearing first makes those skipped slots NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Binding slots are 1-based, one more than the Properties ordinal: id at ordinal 0
            // goes to slot 1, other at ordinal 13 to slot 14. A null id is left unbound, so SQLite
            // assigns the key.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }
        // Booleans are stored as 1 or 0, which matches the getShort != 0 test in readEntity.
        stmt.bindLong(4, entity.getEnable() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsStop() ? 1L : 0L);

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(6, action_direct);
        }
        stmt.bindLong(7, entity.getAction_repeat());
        stmt.bindLong(8, entity.getStop_duration());
        stmt.bindLong(9, entity.getSwip_duration());
        stmt.bindLong(10, entity.getX0());
        stmt.bindLong(11, entity.getY0());
        stmt.bindLong(12, entity.getX1());
        stmt.bindLong(13, entity.getY1());
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(14, other);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeBean entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android statement type;
        // the two must stay identical or rows would differ depending on which path greenDAO takes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }
        stmt.bindLong(4, entity.getEnable() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsStop() ? 1L : 0L);

        String action_direct = entity.getAction_direct();
        if (action_direct != null) {
            stmt.bindString(6, action_direct);
        }
        stmt.bindLong(7, entity.getAction_repeat());
        stmt.bindLong(8, entity.getStop_duration());
        stmt.bindLong(9, entity.getSwip_duration());
        stmt.bindLong(10, entity.getX0());
        stmt.bindLong(11, entity.getY0());
        stmt.bindLong(12, entity.getX1());
        stmt.bindLong(13, entity.getY1());
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(14, other);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset + 0; a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TimeBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; table column n is read at
        // offset + n, for example other at offset + 13.
        TimeBean entity = new TimeBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // week
                cursor.getShort(offset + 3) != 0, // enable
                cursor.getShort(offset + 4) != 0, // isStop
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // action_direct
                cursor.getInt(offset + 6), // action_repeat
                cursor.getInt(offset + 7), // stop_duration
                cursor.getInt(offset + 8), // swip_duration
                cursor.getInt(offset + 9), // x0
                cursor.getInt(offset + 10), // y0
                cursor.getInt(offset + 11), // x1
                cursor.getInt(offset + 12), // y1
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // other
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TimeBean entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructing
        // readEntity, so an object that is already loaded can be refreshed without creating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeek(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnable(cursor.getShort(offset + 3) != 0);
        entity.setIsStop(cursor.getShort(offset + 4) != 0);
        entity.setAction_direct(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAction_repeat(cursor.getInt(offset + 6));
        entity.setStop_duration(cursor.getInt(offset + 7));
        entity.setSwip_duration(cursor.getInt(offset + 8));
        entity.setX0(cursor.getInt(offset + 9));
        entity.setY0(cursor.getInt(offset + 10));
        entity.setX1(cursor.getInt(offset + 11));
        entity.setY1(cursor.getInt(offset + 12));
        entity.setOther(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(TimeBean entity, long rowId) {
        // After an insert the SQLite row id is the AUTOINCREMENT _id, so it is copied onto the
        // entity; later updates and deletes find the row through this id.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TimeBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TimeBean entity) {
        // A null id means the entity carries no key yet, as with a new TimeBean before its first
        // insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on TimeBean rows, which are matched by id.
        return true;
    }

}
