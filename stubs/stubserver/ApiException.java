/*
 * Stand-in for the app's backend (not available here): an error answer of the server. The code
 * goes into the envelope that BaseModel reads; negative codes are errors, -10 means the session
 * expired or nobody is signed in.
 */
package stubserver;

public class ApiException extends RuntimeException {
    /** Any refused request. */
    public static final int FAILED = -1;
    /** No session: missing, unknown or signed-out token. */
    public static final int SESSION_EXPIRED = -10;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(FAILED, message);
    }

    public int getCode() {
        return code;
    }
}
