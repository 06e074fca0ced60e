package de.torlalor.doxisafe.android.common.util;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.options.SerializeOptions;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads and writes the XMP packet of JPEG files (the APP1 segment with the XMP namespace header,
 * see XMP specification part 3). Only the standard packet of at most 64 kB is handled; extended
 * XMP segments are neither read nor kept.
 */
public abstract class XmpUtils {

    public static final String LOG_TAG = XmpUtils.class.getSimpleName();

    private static final byte[] XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] XMP_EXTENSION_HEADER = "http://ns.adobe.com/xmp/extension/\0".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] EXIF_HEADER = "Exif\0".getBytes(StandardCharsets.US_ASCII);

    private static final int MARKER_SOI = 0xD8;
    private static final int MARKER_EOI = 0xD9;
    private static final int MARKER_SOS = 0xDA;
    private static final int MARKER_APP0 = 0xE0;
    private static final int MARKER_APP1 = 0xE1;

    /**
     * A segment holds at most 65535 bytes including its two length bytes.
     */
    private static final int MAX_SEGMENT_LENGTH = 0xFFFF;

    /**
     * A new, empty XMP object.
     */
    public static XMPMeta createXMPMeta() {
        return XMPMetaFactory.create();
    }

    /**
     * Parses the XMP packet of a JPEG file.
     *
     * @return the XMP data, or null if the file is no JPEG, holds no XMP or the packet cannot be
     * parsed
     * @throws IOException if the file cannot be read
     */
    public static XMPMeta extractXMPMeta(String path) throws IOException {
        byte[] data = org.apache.commons.io.FileUtils.readFileToByteArray(new File(path));
        if (!isJpeg(data)) {
            return null;
        }

        int pos = 2;
        while (pos + 4 <= data.length) {
            if ((data[pos] & 0xFF) != 0xFF) {
                return null;
            }
            int marker = data[pos + 1] & 0xFF;
            if (marker == 0xFF) { // fill byte
                pos++;
                continue;
            }
            if (marker == MARKER_SOS || marker == MARKER_EOI) {
                return null;
            }
            if (isStandalone(marker)) {
                pos += 2;
                continue;
            }
            int length = ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
            int contentStart = pos + 4;
            int segmentEnd = pos + 2 + length;
            if (length < 2 || segmentEnd > data.length) {
                return null;
            }
            if (marker == MARKER_APP1 && startsWith(data, contentStart, segmentEnd, XMP_HEADER)) {
                byte[] packet = Arrays.copyOfRange(data, contentStart + XMP_HEADER.length, segmentEnd);
                try {
                    return XMPMetaFactory.parseFromBuffer(packet);
                } catch (XMPException e) {
                    Log.w(LOG_TAG, "Cannot parse the XMP data of " + path, e);
                    return null;
                }
            }
            pos = segmentEnd;
        }
        return null;
    }

    /**
     * Writes the XMP data into a JPEG file, replacing any XMP it holds. The packet is placed after
     * the JFIF and Exif segments.
     *
     * @throws IOException if the file is no JPEG, cannot be read or written, or the packet does
     *                     not fit into one segment
     */
    public static void writeXMPMeta(String path, XMPMeta xmpMeta) throws IOException {
        File file = new File(path);
        byte[] data = org.apache.commons.io.FileUtils.readFileToByteArray(file);
        if (!isJpeg(data)) {
            throw new IOException("Not a JPEG file: " + path);
        }

        byte[] xmpSegment = createXmpSegment(xmpMeta);

        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + xmpSegment.length);
        out.write(data, 0, 2);
        boolean inserted = false;
        int pos = 2;
        while (pos < data.length) {
            if (pos + 1 >= data.length || (data[pos] & 0xFF) != 0xFF) {
                throw new IOException("Corrupt JPEG file: " + path);
            }
            int marker = data[pos + 1] & 0xFF;
            if (marker == 0xFF) { // fill byte
                pos++;
                continue;
            }
            if (marker == MARKER_SOS || marker == MARKER_EOI) {
                break;
            }
            if (isStandalone(marker)) {
                out.write(data, pos, 2);
                pos += 2;
                continue;
            }
            if (pos + 4 > data.length) {
                throw new IOException("Corrupt JPEG file: " + path);
            }
            int length = ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
            int contentStart = pos + 4;
            int segmentEnd = pos + 2 + length;
            if (length < 2 || segmentEnd > data.length) {
                throw new IOException("Corrupt JPEG file: " + path);
            }

            boolean isApp1 = marker == MARKER_APP1;
            boolean isXmp = isApp1 && (startsWith(data, contentStart, segmentEnd, XMP_HEADER)
                    || startsWith(data, contentStart, segmentEnd, XMP_EXTENSION_HEADER));
            if (!isXmp) {
                boolean isLeading = marker == MARKER_APP0
                        || (isApp1 && startsWith(data, contentStart, segmentEnd, EXIF_HEADER));
                if (!inserted && !isLeading) {
                    out.write(xmpSegment);
                    inserted = true;
                }
                out.write(data, pos, segmentEnd - pos);
            }
            pos = segmentEnd;
        }
        if (!inserted) {
            out.write(xmpSegment);
        }
        // Start of scan, image data and end of image are copied unchanged.
        if (pos < data.length) {
            out.write(data, pos, data.length - pos);
        }

        File temp = new File(file.getParentFile(), file.getName() + ".xmp.tmp");
        org.apache.commons.io.FileUtils.writeByteArrayToFile(temp, out.toByteArray());
        if (!temp.renameTo(file)) {
            org.apache.commons.io.FileUtils.deleteQuietly(temp);
            throw new IOException("Cannot replace " + path);
        }
    }

    /**
     * Marker, length, namespace header and the serialized packet.
     */
    private static byte[] createXmpSegment(XMPMeta xmpMeta) throws IOException {
        byte[] packet;
        try {
            packet = XMPMetaFactory.serializeToBuffer(xmpMeta, new SerializeOptions().setUseCompactFormat(true));
            if (2 + XMP_HEADER.length + packet.length > MAX_SEGMENT_LENGTH) {
                // Without padding the packet is as small as it gets.
                packet = XMPMetaFactory.serializeToBuffer(xmpMeta, new SerializeOptions().setUseCompactFormat(true).setPadding(0));
            }
        } catch (XMPException e) {
            throw new IOException("Cannot serialize the XMP data", e);
        }
        int length = 2 + XMP_HEADER.length + packet.length;
        if (length > MAX_SEGMENT_LENGTH) {
            throw new IOException("XMP data too large for a JPEG segment: " + packet.length + " bytes");
        }

        ByteArrayOutputStream segment = new ByteArrayOutputStream(length + 2);
        segment.write(0xFF);
        segment.write(MARKER_APP1);
        segment.write((length >> 8) & 0xFF);
        segment.write(length & 0xFF);
        segment.write(XMP_HEADER, 0, XMP_HEADER.length);
        segment.write(packet, 0, packet.length);
        return segment.toByteArray();
    }

    private static boolean isJpeg(byte[] data) {
        return data.length >= 4 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == MARKER_SOI;
    }

    /**
     * Markers without a length field: TEM and RST0..RST7 (SOI and EOI are handled by the
     * callers).
     */
    private static boolean isStandalone(int marker) {
        return marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7) || marker == MARKER_SOI;
    }

    private static boolean startsWith(byte[] data, int start, int end, byte[] prefix) {
        if (end - start < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[start + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
