/*
 * Tests the FLAC frame-header check and the SQLite tables that hold offline signal statistics and
 * contents.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.core.ByteReader;
import app.core.CrcTables;
import app.core.SignalHeaderResult;
import app.core.SignalHeaderSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalsUtilTest {
    @Test
    public void flacFrameHeaderIsCheckedAgainstTheStreamAndItsCrc() {
        SignalHeaderSpec spec = new SignalHeaderSpec();
        spec.channelCount = 2;
        spec.bitsPerSampleKey = 4;
        spec.maxBlockSize = 4608;
        spec.sampleRate = 44100;
        spec.sampleRateKey = 9;
        // sync 0xFFF8, block code 0xC (4096), rate key 9, stereo (1), 16-bit (4), frame number 3
        byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, 0x03, 0};
        int crc = 0;
        // The CRC-8 over the first five header bytes fills the sixth, so the header parses;
        // flipping one bit of it makes the check fail.
        for (int i = 0; i < 5; i++) crc = CrcTables.crc8Table[(header[i] & 0xFF) ^ crc];
        header[5] = (byte) crc;

        SignalHeaderResult out = new SignalHeaderResult();
        assertTrue(SignalsUtil.matchesAndParseHeader(new ByteReader(header), spec, 0xFFF8, out));
        // The 0xFFF8 sync marks fixed-size blocks, so frame number 3 becomes sample 3 × 4608 =
        // 13824.
        assertEquals(3 * 4608, out.sampleNumber);
        header[5] ^= 1;
        assertFalse(SignalsUtil.matchesAndParseHeader(new ByteReader(header), spec, 0xFFF8, out));
        // Block-size code 3 gives 576 × 2 = 1152, and the reserved code 0 gives -1.
        assertEquals(1152, SignalsUtil.getBlockSize(null, 3));
        assertEquals(-1, SignalsUtil.getBlockSize(null, 0));
    }

    @Test
    public void offlineSignalStatisticsAndContentsAreKeptInSqlite() {
        // A null path gives an in-memory database that is discarded with the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        db.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER, serialized_proto_data BLOB)");
        for (String name : new String[] {"failed_requests", "total_requests", "completed_requests"}) {
            SignalsUtil.insertStatistic(db, name);
        }
        // Over these three calls, index 3 is raised by two of them, and indexes 0 and 1 by one
        // each.
        SignalsUtil.incrementRequestStats(db, true, true);
        SignalsUtil.incrementRequestStats(db, false, true);
        SignalsUtil.incrementRequestStats(db, false, false);
        assertEquals(1, SignalsUtil.readStatistic(db, 0));
        assertEquals(1, SignalsUtil.readStatistic(db, 1));
        assertEquals(2, SignalsUtil.readStatistic(db, 3));
        // resetStatistic puts the named row back to 0, which is read here through index 3.
        SignalsUtil.resetStatistic(db, "completed_requests");
        assertEquals(0, SignalsUtil.readStatistic(db, 3));
        // No successful-request time has been stored, so 0 comes back.
        assertEquals(0L, SignalsUtil.getLastSuccessfulRequestTime(db));

        SignalsUtil.saveOfflineSignal(db, 5L, new byte[] {1});
        SignalsUtil.saveOfflineSignal(db, 5L, new byte[] {2, 3});
        SignalsUtil.saveOfflineSignal(db, 6L, new byte[0]);
        // one row per timestamp; the empty one can't be read back and is skipped
        assertEquals(1, SignalsUtil.readOfflineSignals(db).size());
        // The second save at timestamp 5 is the one kept, with its two bytes.
        assertEquals(2, ((byte[]) SignalsUtil.readOfflineSignals(db).get(0)).length);
    }
}
