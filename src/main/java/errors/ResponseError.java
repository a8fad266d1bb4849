package errors;

/**
 * Failure of a messenger request, with the reply's problem as its message.
 */
public final class ResponseError extends Exception {
    /**
     * Cause comes first, then message, the reverse of Exception's own constructor.
     */
    public ResponseError(Throwable cause, String message) {
        super(message, cause);
    }
}
