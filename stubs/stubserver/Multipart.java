/*
 * Stand-in for the app's backend (not available here): reads one named part of a
 * multipart/form-data request body.
 */
package stubserver;

import java.nio.charset.StandardCharsets;

final class Multipart {

    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private Multipart() {
    }

    /** The part called name, or null when the body is not multipart or has no such part. */
    static Part part(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.startsWith("multipart/") || body == null) {
            return null;
        }
        String boundary = null;
        for (String parameter : contentType.split(";")) {
            String p = parameter.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) {
                return null;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"" + name + "\"")) {
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2; // the CRLF before the delimiter
                byte[] bytes = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, bytes, 0, bytes.length);
                return new Part(fileName(headers), bytes);
            }
            start = next;
        }
        return null;
    }

    private static String fileName(String headers) {
        int at = headers.indexOf("filename=\"");
        if (at < 0) {
            return null;
        }
        int end = headers.indexOf('"', at + 10);
        return end < 0 ? null : headers.substring(at + 10, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
