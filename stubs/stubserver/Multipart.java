/*
 * Stand-in for the app's backend (not available here): reads a multipart/form-data request body
 * (as Retrofit's @Multipart calls send it) into its text fields and its uploaded files.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Takes the boundary from the Content-Type, then splits the body at each "--" plus boundary until
 * one is followed by "--". For each part it reads the headers up to the blank line, and the
 * content up to the CRLF before the next delimiter.
 */
final class Multipart {

    /** One part of the body; fileName is null for a plain field. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] content;

        Part(String name, String fileName, String contentType, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
        }
    }

    private Multipart() {
    }

    static boolean isMultipart(String contentType) {
        return contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data");
    }

    static List<Part> parse(String contentType, byte[] body) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = unquote(piece.substring("boundary=".length()));
            }
        }
        if (boundary == null || boundary.isEmpty()) {
            throw new ApiException("multipart 请求缺少 boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int afterDelimiter = start + delimiter.length;
            if (afterDelimiter + 1 < body.length && body[afterDelimiter] == '-' && body[afterDelimiter + 1] == '-') {
                break;
            }
            int headersStart = afterDelimiter + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                throw new ApiException("multipart 请求不完整");
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                throw new ApiException("multipart 请求格式错误");
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2;
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, contentEnd));
            parts.add(part(headers, content));
            start = next;
        }
        return parts;
    }

    private static Part part(String headers, byte[] content) {
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String header = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (header.equals("content-disposition")) {
                for (String piece : value.split(";")) {
                    piece = piece.trim();
                    // Only lowercase name= and filename= parameters are read, whereas
                    // Content-Disposition parameter names are case-insensitive in the RFC 7578
                    // format this parses.
                    if (piece.startsWith("name=")) {
                        name = unquote(piece.substring(5));
                    } else if (piece.startsWith("filename=")) {
                        fileName = unquote(piece.substring(9));
                    }
                }
            } else if (header.equals("content-type")) {
                type = value;
            }
        }
        return new Part(name, fileName, type, content);
    }

    private static String unquote(String value) {
        value = value.trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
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
