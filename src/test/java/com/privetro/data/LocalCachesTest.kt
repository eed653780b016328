/*
 * Checks two Room caches on an in-memory database run under Robolectric: analyses stored by id and
 * category, where a later upsert for the same pair must win, and record-list JSON stored by key,
 * where a key never stored reads as null.
 */
package com.privetro.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalCachesTest {
    @Test
    fun analysesAreKeptPerCategoryAndRecordListsPerKey() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LunarLocalDatabase::class.java).build()
        val analyses = db.aiAnalysisCacheDao()
        analyses.upsert(AiAnalysisCacheEntity(7, "career", "old", 1))
        // Same id and category as the row above, so the later content "new" must replace "old"
        // rather than sit beside it.
        analyses.upsert(AiAnalysisCacheEntity(7, "career", "new", 2))
        analyses.upsert(AiAnalysisCacheEntity(7, "health", "other", 3))
        assertEquals("new", analyses.get(7, "career")?.content)
        assertEquals("other", analyses.get(7, "health")?.content)
        val lists = db.recordListCacheDao()
        lists.upsert(RecordListCacheEntity("page1", "[]", 1))
        assertEquals("[]", lists.getRecordsJson("page1"))
        assertNull(lists.getRecordsJson("page2"))
        db.close()
    }
}
