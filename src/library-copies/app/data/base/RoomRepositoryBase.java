package app.data.base;

/**
 * RoomRepository基类
 */
public abstract class RoomRepositoryBase implements sql.SqlHelper, androidx.room.c_2 {
}
