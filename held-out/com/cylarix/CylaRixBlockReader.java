/*
 * Reads APK packaging data directly from a file. readSigningBlock finds the ZIP End of Central
 * Directory record, rejects ZIP64 archives and passes the central directory offset to
 * ResourceUtils to obtain the APK Signing Block. parseSigningBlockPairs splits such a block into
 * ID-value pairs. readChannelInfo works separately, on a channel string stored just before an
 * 8-byte marker at the end of the file.
 */
package com.cylarix;

import com.apkerror.ApkParseException;
import com.apkutil.ResourceUtils;
import com.strings.BuilderAppender;
import com.text.Concat;
import com.zip.EocdFinder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;

/**
 *  APK 签名块与渠道信息读取
 */
public abstract class CylaRixBlockReader {

    /**
     * Marker that readChannelInfo compares byte by byte with the last 8 bytes of the file.
     */
    public static final byte[] zipV1Magic = {108, 116, 108, 111, 118, 101, 122, 104};

    /**
     * Expects the whole signing block in little-endian order. Returns each entry's 4-byte ID
     * mapped to a little-endian slice of its value, in file order; a repeated ID replaces the
     * earlier value.
     */
    public static LinkedHashMap parseSigningBlockPairs(ByteBuffer buffer) throws ApkParseException {
        ByteBuffer byteBuffer;
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        // Pairs lie between the leading 8-byte size and the trailing 8-byte size plus 16-byte
        // magic, so for capacity 100 they are bytes 8 to 75. Any capacity below 32 fails here.
        int end = buffer.capacity() - 24;
        if (end < 8) {
            throw new IllegalArgumentException(Concat.wrap(end, "end < start: ", " < 8"));
        }
        int capacity = buffer.capacity();
        if (end > buffer.capacity()) {
            throw new IllegalArgumentException(Concat.join(end, capacity, "end > capacity: ", " > "));
        }
        int limit = buffer.limit();
        int position = buffer.position();
        int count = 0;
        // The caller's position and limit are restored whatever happens, so only the slice is
        // consumed.
        try {
            buffer.position(0);
            buffer.limit(end);
            buffer.position(8);
            byteBuffer = buffer.slice();
            byteBuffer.order(buffer.order());
        } finally {
            buffer.position(0);
            buffer.limit(limit);
            buffer.position(position);
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        while (byteBuffer.hasRemaining()) {
            count++;
            // Each entry is an 8-byte length followed by that many bytes, which hold a 4-byte ID
            // and then the value; a length of 12 gives an 8-byte value.
            if (byteBuffer.remaining() < 8) {
                throw new ApkParseException(BuilderAppender.concat(count, "Insufficient data to read size of APK Signing Block entry #"));
            }
            long entrySize = byteBuffer.getLong();
            // Lengths under 4 cannot hold an ID, and lengths above Integer.MAX_VALUE do not fit
            // the int cast.
            if (entrySize < 4 || entrySize > 2147483647L) {
                throw new ApkParseException("APK Signing Block entry #" + count + " size out of range: " + entrySize);
            }
            int size = (int) entrySize;
            int nextEntryPosition = byteBuffer.position() + size;
            if (size > byteBuffer.remaining()) {
                throw new ApkParseException(Concat.builder(count, "APK Signing Block entry #", size, " size out of range: ",
                        ", available: ").append(byteBuffer.remaining()).toString());
            }
            Integer id = byteBuffer.getInt();
            int valueSize = size - 4;
            if (valueSize < 0) {
                throw new IllegalArgumentException(BuilderAppender.concat(valueSize, "size: "));
            }
            int savedLimit = byteBuffer.limit();
            int valueStart = byteBuffer.position();
            int valueEnd = valueSize + valueStart;
            if (valueEnd < valueStart || valueEnd > savedLimit) {
                throw new BufferUnderflowException();
            }

            // Narrowing the limit makes slice() cover just the value; the saved limit is restored
            // on the exception path too.
            byteBuffer.limit(valueEnd);
            try {
                ByteBuffer slice = byteBuffer.slice();
                slice.order(byteBuffer.order());
                byteBuffer.position(valueEnd);
                byteBuffer.limit(savedLimit);
                linkedHashMap.put(id, slice);
                byteBuffer.position(nextEntryPosition);
            } catch (Throwable th) {
                byteBuffer.limit(savedLimit);
                throw th;
            }
        }
        // Reached only when the region held no entries, so the message reports 0.
        if (linkedHashMap.isEmpty()) {
            throw new ApkParseException(BuilderAppender.concat(count, "not have Id-Value Pair in APK Signing Block entry #"));
        }
        return linkedHashMap;
    }

    /**
     * Returns null for a missing path or a non-regular file; the opened file is closed in finally
     * on both success and failure.
     */
    public static ByteBuffer readSigningBlock(File file) throws ApkParseException, IOException {
        ByteBuffer buffer;
        Long offset;
        ByteBuffer signingBlock;
        if (file.exists() && file.isFile()) {
            RandomAccessFile randomAccessFile = null;
            EocdResult eocdResult = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                // Files under 22 bytes, the minimum EOCD size, skip the search and fail as not an
                // APK. A miss with 0 is retried with 65535, the largest ZIP comment length.
                if (randomAccessFile.length() >= 22) {
                    eocdResult = EocdFinder.find(randomAccessFile, 0);
                    if (eocdResult == null) {
                        eocdResult = EocdFinder.find(randomAccessFile, 65535);
                    }
                }
                if (eocdResult == null) {
                    throw new ApkParseException("Not an APK file: ZIP End of Central Directory record not found");
                }
                buffer = eocdResult.buffer;
                offset = eocdResult.offset;
                // A ZIP64 locator would occupy the 20 bytes before the EOCD; a matching signature
                // there rejects the file.
                long zip64LocatorOffset = offset.longValue() - 20;
                if (zip64LocatorOffset >= 0) {
                    randomAccessFile.seek(zip64LocatorOffset);
                    if (randomAccessFile.readInt() == 1347094023) {
                        throw new ApkParseException("ZIP64 APK not supported");
                    }
                }
                signingBlock = ResourceUtils.findSigningBlock(randomAccessFile,
                        ResourceUtils.centralDirectoryOffset(buffer, offset.longValue())).buffer;
            } finally {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            }
            return signingBlock;
        }
        return null;
    }

    /**
     * Expects the file to end with the channel bytes, then a 2-byte little-endian length, then the
     * marker. For a 1000-byte file the marker starts at 992 and the length at 990, and a length of
     * 5 puts the channel at bytes 985 to 989.
     */
    public static String readChannelInfo(File file) throws Exception {
        RandomAccessFile randomAccessFile = null;
        String channel;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = randomAccessFile.length();
            byte[] magic = new byte[8];
            randomAccessFile.seek(length - 8);
            randomAccessFile.readFully(magic);
            for (int i = 0; i < 8; i++) {
                if (magic[i] != zipV1Magic[i]) {
                    throw new Exception("zip v1 magic not found");
                }
            }
            long magicOffset = length - 8;
            randomAccessFile.seek(magicOffset - 2);
            byte[] lengthBytes = new byte[2];
            randomAccessFile.readFully(lengthBytes);
            // getShort is signed, so stored lengths from 32768 up read as negative and fail along
            // with 0 below.
            int channelLength = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
            if (channelLength <= 0) {
                throw new Exception("zip channel info not found");
            }
            randomAccessFile.seek((magicOffset - 2) - channelLength);
            byte[] channelBytes = new byte[channelLength];
            randomAccessFile.readFully(channelBytes);
            channel = new String(channelBytes, "UTF-8").trim();
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            throw th;
        }
        randomAccessFile.close();
        return channel;
    }

}
