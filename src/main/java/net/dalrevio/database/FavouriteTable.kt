package net.dalrevio.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import net.dalrevio.model.ModelWallpaper

/**
 * The favourite wallpapers, one row each, keyed by id. insert throws when the id is already stored
 * and getById throws when it is absent; ActivityDetails's toggle relies on both.
 */
class FavouriteTable private constructor(private val context: Context) :
    SQLiteOpenHelper(context, "favourite.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // id is the primary key, so a second insert of the same id breaks the constraint.
        db.execSQL("CREATE TABLE favourite (id TEXT PRIMARY KEY, category_name TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun insert(wallpaper: ModelWallpaper) {
        val values = ContentValues()
        values.put("id", wallpaper.id)
        values.put("category_name", wallpaper.category_name)
        // insertOrThrow throws SQLException on that duplicate id, where insert would return -1.
        writableDatabase.insertOrThrow("favourite", null, values)
    }

    fun getById(id: String): ModelWallpaper =
        readableDatabase.rawQuery("SELECT id, category_name FROM favourite WHERE id = ?", arrayOf(id))
            .use {
                if (!it.moveToFirst()) throw NoSuchElementException("not a favourite: $id")
                ModelWallpaper(it.getString(0), it.getString(1))
            }

    fun delete(id: String) {
        // Deleting an id that is not stored removes nothing and does not throw.
        writableDatabase.delete("favourite", "id = ?", arrayOf(id))
    }

    /** In the order they were added. */
    fun toList(): ArrayList<ModelWallpaper> =
        readableDatabase.rawQuery("SELECT id, category_name FROM favourite ORDER BY rowid", null)
            .use {
                val list = ArrayList<ModelWallpaper>()
                // moveToNext from before the first row visits every row; an empty table gives an
                // empty list.
                while (it.moveToNext()) list.add(ModelWallpaper(it.getString(0), it.getString(1)))
                list
            }

    companion object {
        /**
         * Held with the application context, never an activity's.
         */
        private var repo: FavouriteTable? = null

        /** The one instance for the application that the context belongs to. */
        @Synchronized
        fun getRepo(context: Context): FavouriteTable {
            val app = context.applicationContext
            // A call from another application context replaces the instance instead of sharing it.
            return repo?.takeIf { it.context === app } ?: FavouriteTable(app).also { repo = it }
        }
    }
}
