package stubs.shadows;

import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-ins for the native libraries (cibipltux, cibocrux), which can't be had here:
 * writes text into a caller's buffer the way their C functions do, as UTF-8 ended by a zero byte.
 */
final class CString {
    private CString() {
    }

    /**
     * Copies as much of the text as fits before the terminating zero; a null buffer is skipped.
     */
    static void put(byte[] buffer, String text) {
        if (buffer == null || buffer.length == 0) {
            return;
        }
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        int length = Math.min(bytes.length, buffer.length - 1);
        System.arraycopy(bytes, 0, buffer, 0, length);
        buffer[length] = 0;
    }
}
