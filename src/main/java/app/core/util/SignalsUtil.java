/*
 * Collects static helpers for three separate jobs: GLES20 texture setup with error draining,
 * bit-level checking of a binary frame header read through ByteReader, and two SQLite tables, one
 * holding signal protos keyed by timestamp and one holding request counters keyed by
 * statistic_name. The counter helpers share queryStatistic's mapping from type codes to names, so
 * readStatistic and getLastSuccessfulRequestTime read the rows that incrementRequestStats and
 * resetStatistic change. fetchSignal waits on a SignalFetchTask and records the outcome in
 * SignalRequestState.state. The instance methods are one-line adapters that let these objects
 * serve as the many callback interfaces the class implements.
 */
package app.core.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.opengl.GLES20;
import android.opengl.GLU;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import logging.AdLogger;

import app.core.ActionGroup;
import app.core.SignalRequestState;
import app.core.SignalProvider;
import app.core.SignalFetchTask;
import app.core.SignalFetchResult;
import app.core.CrcTables;
import app.core.JsonSignalCallback;
import app.core.SignalAction;
import app.core.SignalSink;
import app.core.SignalProtoCodec;
import app.core.JsonSignal;
import app.core.CharSequenceSource;
import app.core.ProtoParseException;
import app.core.HandlerGroup;
import app.core.DebugLog;
import app.core.ByteReader;
import app.core.CallbackGroup;
import app.core.FunctionGroup;
import app.core.CharSequenceIterator;
import app.core.TaskGroup;
import app.core.SignalHeaderSpec;
import app.core.SignalHeaderResult;

import org.json.JSONObject;

import registry.SdkRegistry;

import sdk.ResultCallback;
import sdk.SdkConfig;
import sdk.SdkGlobals;

import signals.SignalSupplier;
import values.ValueFactory;
import values.LazyValue;
import components.ComponentContainer;
import components.ComponentFactory;
import disposal.Disposable;

/**
 * The class has no instance fields, so each static instance behaves the same and they differ only
 * in the field used to reach them.
 */
public class SignalsUtil implements SignalProvider, JsonSignalCallback, SignalSupplier, SignalAction, SignalSink, ValueFactory, ComponentFactory, ResultCallback {

    /**
     * Tag shared by checkGlError and logGlError.
     */
    private static final String TAG = "GlUtil";
    public static final HandlerGroup handlerGroup = new HandlerGroup(0);
    public static final TaskGroup taskGroup = new TaskGroup(1);
    public static final CallbackGroup callbackGroup = new CallbackGroup(0);
    public static final FunctionGroup functionGroup = new FunctionGroup(1);
    public static final ActionGroup actionGroup = new ActionGroup(1);
    public static final SignalsUtil instance = new SignalsUtil();
    public static final SignalsUtil actionInstance = new SignalsUtil();
    public static final SignalsUtil sinkInstance = new SignalsUtil();
    public static final SignalsUtil supplierInstance = new SignalsUtil();
    public static final SignalsUtil factoryInstance = new SignalsUtil();
    public static final SignalsUtil callbackInstance = new SignalsUtil();
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};

    public SignalsUtil() {
    }

    /**
     * The mode argument is ignored; the result is the same stateless object as from the
     * no-argument constructor.
     */
    public SignalsUtil(int mode) {
    }

    /**
     * The first argument is passed to GLES20 as the texture target and the second as the texture
     * name; the texture gets linear filtering for both minification and magnification and
     * clamp-to-edge wrapping on both axes. Checking after every call drains the error queue, so
     * each logged error belongs to the call just made.
     */
    public static void setTextureParameters(int internalFormat, int externalFormat) {
        GLES20.glBindTexture(internalFormat, externalFormat);
        checkGlError();
        GLES20.glTexParameteri(internalFormat, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(internalFormat, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(internalFormat, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
        GLES20.glTexParameteri(internalFormat, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
    }

    public static void checkGlError() {
        int lastError = 0;
        int error;
        // glGetError returns one queued error per call, so the loop drains them all and logs each;
        // the last one seen is then passed to logGlError as well.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            LogUtil.error(TAG, "glError: " + GLU.gluErrorString(error));
            lastError = error;
        }
        if (lastError != 0) {
            logGlError("glError: " + GLU.gluErrorString(lastError));
        }
    }

    public static FloatBuffer toFloatBuffer(float[] coordsData) {
        // Four bytes per float, in a direct buffer using native byte order, which is the layout
        // GLES20 client arrays need.
        FloatBuffer floatBuffer = ByteBuffer.allocateDirect(coordsData.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // flip sets the position back to 0 and the limit to the float count, so a 3-float array
        // yields a buffer ready to read floats 0 to 2.
        floatBuffer.put(coordsData).flip();
        return floatBuffer;
    }

    public static int readStatistic(SQLiteDatabase signalDatabase, int statisticType) {
        // Type 2 maps to last_successful_request_time, a long read by
        // getLastSuccessfulRequestTime, so this int reader returns 0 for it without querying.
        if (statisticType == 2) {
            return 0;
        }
        Cursor cursor = queryStatistic(signalDatabase, statisticType);
        int intValue = 0;
        // Only the first matching row is read, and the result stays 0 when there is none; the
        // cursor is closed on both paths.
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int valueColumn = cursor.getColumnIndexOrThrow("value");
            intValue = cursor.getInt(valueColumn);
        }
        cursor.close();
        return intValue;
    }

    /**
     * Maps a code to a block size: 1 gives 192, 2 to 5 give 576 doubled per step (3 gives 1152), 8
     * to 15 give 256 doubled per step (10 gives 1024), and 6 or 7 read an 8- or 16-bit value and
     * add 1 (a byte of 255 gives 256). Other codes give -1. Codes 6 and 7 advance the reader, so
     * the call must come where that value sits in the stream.
     */
    public static int getBlockSize(ByteReader readerWrapper, int blockSizeExp) {
        switch (blockSizeExp) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeExp - 2);
            case 6:
                return readerWrapper.readUnsignedByte() + 1;
            case 7:
                return readerWrapper.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeExp - 8);
            default:
                return -1;
        }
    }

    public static SignalFetchResult fetchSignal(Context context, int requestId, String analyticsId, String appId, SignalRequestState requestState) {
        SignalFetchResult result = null;
        SignalFetchTask task = new SignalFetchTask(context, requestId, analyticsId, appId, requestState);
        try {
            // Blocks for up to 50 seconds waiting for the task to put a result on its queue; a
            // timeout leaves result null.
            result = (SignalFetchResult) task.results.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is reported with code 2009, and the method carries on with a null
            // result.
            task.report(2009, task.startTime, e);
        }
        // Code 3004 is reported on every path: after a result, a timeout or an interrupt.
        task.report(3004, task.startTime, null);
        if (result != null) {
            // Status 7 sets the shared request state to 3 and any other result sets it to 2; with
            // no result the state is left unchanged.
            if (result.status == 7) {
                SignalRequestState.state = 3;
            } else {
                SignalRequestState.state = 2;
            }
        }
        // Callers never get null: a timeout or interrupt returns a new empty SignalFetchResult.
        if (result == null) {
            result = new SignalFetchResult();
        }
        return result;
    }

    public static long getLastSuccessfulRequestTime(SQLiteDatabase signalDatabase) {
        long longValue = 0L;
        // Type 2 selects the last_successful_request_time row; its value is read as a long, and 0
        // is returned when the row is absent.
        Cursor cursor = queryStatistic(signalDatabase, 2);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int valueColumn = cursor.getColumnIndexOrThrow("value");
            longValue = cursor.getLong(valueColumn);
        }
        cursor.close();
        return longValue;
    }

    public static ArrayList readOfflineSignals(SQLiteDatabase signalDatabase) {
        ArrayList signals = new ArrayList();
        String tableName = "offline_signal_contents";
        String[] columns = {"serialized_proto_data"};
        Cursor queryCursor = signalDatabase.query(tableName, columns, null, null, null, null, null);
        // Each row is parsed, and rows whose blob fails to parse are logged and skipped, so the
        // list can hold fewer signals than the table has rows.
        while (queryCursor.moveToNext()) {
            int blobColumn = queryCursor.getColumnIndexOrThrow("serialized_proto_data");
            byte[] blob = queryCursor.getBlob(blobColumn);
            try {
                Object signal = SignalProtoCodec.parse(blob);
                signals.add(signal);
            } catch (ProtoParseException e) {
                DebugLog.d("Unable to deserialize proto from offline signals database:");
                DebugLog.d(e.getMessage());
            }
        }
        queryCursor.close();
        return signals;
    }

    /**
     * Reads a 32-bit word in which bits 16 to 31 must equal expectedVersion, bits 12 to 15 pick
     * the block size, bits 8 to 11 the rate check, bits 4 to 7 the stream count, bits 1 to 3 the
     * mode, and bit 0 must be 0. It then reads a variable-length number, optional size and rate
     * fields, and a checksum byte. Any mismatch returns false, the reader is not rewound, and
     * outHeader.sampleNumber may already be written.
     */
    public static boolean matchesAndParseHeader(ByteReader reader, SignalHeaderSpec header, int expectedVersion, SignalHeaderResult outHeader) {
        int startPos = reader.position;
        long r = reader.readUnsignedInt();
        long version = r >>> 16;
        if (version != expectedVersion) {
            return false;
        }
        // The low bit of the matched 16-bit prefix decides whether the number read next is used as
        // is or scaled by maxBlockSize.
        boolean isLongForm = (version & 1) == 1;
        long sizeExp = r >> 12;
        long extendedLength = r >> 8;
        long operatingMode = r >> 1;
        long slidesFlag = r & 1;
        int streams = (int) ((r >> 4) & 0xF);
        // A stream field of 0 to 7 must equal channelCount minus 1, fields 8 to 10 pass only for
        // two channels, and 11 to 15 fail: with channelCount 2, fields 1 and 9 pass and 11 fails.
        int streamDiff = streams <= 7 ? streams - (header.channelCount - 1) : (streams <= 10 && header.channelCount == 2) ? 0 : -1;
        if (streamDiff != 0) {
            return false;
        }
        int mode = (int) (operatingMode & 7); // 3 bits
        // A mode of 0 accepts any header; any other mode must equal bitsPerSampleKey.
        if (mode != 0 && mode != header.bitsPerSampleKey) {
            return false;
        }
        if (slidesFlag == 1) {
            return false;
        }
        try {
            long value = reader.readUtf8Long();
            // In short form the number counts blocks of maxBlockSize, so 3 with maxBlockSize 4096
            // gives 12288.
            outHeader.sampleNumber = isLongForm ? value : value * header.maxBlockSize;
            int blockSize = getBlockSize(reader, (int) (sizeExp & 0xF)); // 4 bits
            // The block size is only checked against maxBlockSize and is not stored.
            if (blockSize == -1 || blockSize > header.maxBlockSize) {
                return false;
            }
            int duration = header.sampleRate;
            int durationExp = (int) (extendedLength & 0xF); // 4 bits
            // Rate code 0 skips the check and 1 to 11 must equal sampleRateKey. 12 reads a byte in
            // thousands (44 matches 44000), 13 reads a 16-bit value, 14 reads a 16-bit value in
            // tens (4410 matches 44100), and 15 fails.
            if (durationExp != 0) {
                if (durationExp <= 11) {
                    if (durationExp != header.sampleRateKey) {
                        return false;
                    }
                } else if (durationExp == 12) {
                    if (reader.readUnsignedByte() * 1000 != duration) {
                        return false;
                    }
                } else if (durationExp <= 14) {
                    int durationValue = reader.readUnsignedShort();
                    if (durationExp == 14) {
                        durationValue *= 10;
                    }
                    if (durationValue != duration) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            int expectedChecksum = reader.readUnsignedByte();
            // The reader now sits just past the checksum byte, so position minus 1 is that byte's
            // index.
            int endPos = reader.position - 1;
            byte[] buffer = reader.data;
            int checksum = 0;
            int tableValue = CrcTables.value;
            // CRC-8 over the header bytes, without the trailing checksum byte
            for (int i = startPos; i < endPos; i++) {
                byte b = buffer[i];
                // Each byte is folded in by a table lookup indexed by the byte XOR the running
                // value, which starts at 0.
                checksum = CrcTables.crc8Table[(b & 0xFF) ^ checksum];
            }
            return expectedChecksum == checksum;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void logGlError(String message) {
        LogUtil.error(TAG, message);
    }

    /**
     * Returns i plus 1 for 0 to 8, and 0 for any other value, including negatives.
     */
    public static int mapToOneBased(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return 0;
        }
    }

    public static Cursor queryStatistic(SQLiteDatabase signalDatabase, int statisticType) {
        Cursor queryStatistic;
        String tableName = "offline_signal_statistics";
        String valueColumn = "value";
        String[] columns = {valueColumn};

        String statisticName;
        // Codes 0, 1 and 2 name failed_requests, total_requests and last_successful_request_time;
        // 3 and any other value fall through to completed_requests. The caller must close the
        // returned cursor.
        switch (statisticType) {
            case 0:
                statisticName = "failed_requests";
                break;
            case 1:
                statisticName = "total_requests";
                break;
            case 2:
                statisticName = "last_successful_request_time";
                break;
            default:
                statisticName = "completed_requests";
                break;
        }
        String[] selectionArgs = {statisticName};
        String selection = "statistic_name = ?";
        queryStatistic = signalDatabase.query(tableName, columns, selection, selectionArgs, null, null, null);
        return queryStatistic;
    }

    public static void saveOfflineSignal(SQLiteDatabase signalDatabase, long timestamp, byte[] protoBytes) {
        ContentValues contentValues = new ContentValues();
        String tableName = "offline_signal_contents";
        String timestampCol = "timestamp";
        contentValues.put(timestampCol, timestamp);
        String protoCol = "serialized_proto_data";
        contentValues.put(protoCol, protoBytes);
        String whereClause = "timestamp = ?";
        String[] whereArgs = {String.valueOf(timestamp)};
        // The row is updated first and inserted only when no row has this timestamp, so saving
        // twice with one timestamp replaces the stored proto instead of adding a row.
        int rowsAffected = signalDatabase.update(tableName, contentValues, whereClause, whereArgs);
        if (rowsAffected == 0) {
            signalDatabase.insert(tableName, null, contentValues);
        }
    }

    public static void incrementRequestStats(SQLiteDatabase signalDatabase, boolean success, boolean complete) {
        // An incomplete request bumps only total_requests and ignores success; a complete one
        // bumps completed_requests, and failed_requests as well when it failed. An UPDATE on a
        // name with no row changes nothing, so rows must first be created with insertStatistic.
        if (!complete) {
            String totalRequestsSql = "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'";
            String totalRequestsStat = "total_requests";
            String updateTotal = String.format(totalRequestsSql, totalRequestsStat);
            signalDatabase.execSQL(updateTotal);
        } else {
            String statement;
            statement = "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'";
            String completedRequests = "completed_requests";
            String statement1 = String.format(statement, completedRequests);
            signalDatabase.execSQL(statement1);
            if (!success) {
                statement = "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'";
                String failedRequests = "failed_requests";
                String statement2 = String.format(statement, failedRequests);
                signalDatabase.execSQL(statement2);
            }
        }
    }

    public static void insertStatistic(SQLiteDatabase signalDatabase, String statisticName) {
        ContentValues contentValues = new ContentValues();
        String nameCol = "statistic_name";
        contentValues.put(nameCol, statisticName);
        String valueCol = "value";
        // New statistics start at 0, the same value readStatistic returns for a missing row.
        contentValues.put(valueCol, 0);
        String table = "offline_signal_statistics";
        signalDatabase.insert(table, null, contentValues);
    }

    public static void resetStatistic(SQLiteDatabase signalDatabase, String statisticName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", 0);
        String tableName = "offline_signal_statistics";
        String whereClause = "statistic_name = ?";
        String[] whereArgs = {statisticName};
        // Only an existing row is reset; a name with no row is not inserted.
        signalDatabase.update(tableName, contentValues, whereClause, whereArgs);
    }

    @Override
    public Object provide() {
        SdkConfig config = SdkGlobals.config;
        // Returns the value of the registry's current settings on each call.
        return SdkRegistry.instance.getSettings().getValue();
    }

    @Override
    public Object fromJson(JSONObject jsonObject) {
        return new JsonSignal(jsonObject);
    }

    @Override
    public Object apply(Object signals) {
        try {
            JSONObject signals2 = (JSONObject) signals;
            String formatted = "GMS AdRequest Signals: ";
            AdLogger.log(formatted);
            // toString(2) pretty-prints with two-space indentation and can throw the checked
            // JSONException, which the catch rethrows unchanged through sneakyThrow, as it does a
            // failed cast.
            String jsonString = signals2.toString(2);
            AdLogger.log(jsonString);
            return signals2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void accept(Object disposable) {
        // The argument must be a Disposable, or the cast throws ClassCastException.
        Disposable disposable2 = (Disposable) disposable;
        disposable2.dispose();
    }

    @Override
    public Object newValue() {
        // Each call returns a new, separate LazyValue.
        return new LazyValue<>();
    }

    @Override
    public Object create(ComponentContainer component) {
        // Component creation is handed to AnalyticsConnectorRegistrar with the given container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(component);
    }

    @Override
    public void run() {
    }

    @Override
    public Iterator iterator(CharSequenceSource source, CharSequence pattern) {
        // Each call builds a new CharSequenceIterator over the source and pattern.
        return new CharSequenceIterator(source, pattern);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
