package errors.numeric;

import org.apache.commons.math3.exception.util.LocalizedFormats;

/**
 * Error thrown for a numeric argument that is NaN, not finite or too small.
 */
public final class NumberRangeException extends NumberArgumentException {

    /**
     * Construct the exception for a NaN value.
     */
    public NumberRangeException() {
        // NaN itself goes into the message as the wrong value.
        super(LocalizedFormats.NAN_NOT_ALLOWED, Double.NaN);
    }

    /**
     * Construct the exception for a value that is not finite.
     *
     * @param sortType  Wrong value.
     * @param parts  Further message arguments.
     */
    public NumberRangeException(Double sortType, Object... parts) {
        // A lone Double never reaches this constructor. Pass at least one extra argument, or an
        // empty array.
        super(LocalizedFormats.NOT_FINITE_NUMBER, sortType, parts);
    }

    /**
     * Construct the exception for a value that is too small.
     *
     * @param min  Wrong value.
     */
    public NumberRangeException(Number min) {
        // A lone Double also ends up here, because Java prefers this non-varargs overload. Zero is
        // always the second argument.
        super(LocalizedFormats.NUMBER_TOO_SMALL, min, NumberArgumentException.ZERO);
    }
}
