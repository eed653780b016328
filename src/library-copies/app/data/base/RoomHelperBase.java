package app.data.base;

/**
 * RoomHelper基类
 */
public abstract class RoomHelperBase implements sql.SqlHelper, androidx.room.c_2 {
}
