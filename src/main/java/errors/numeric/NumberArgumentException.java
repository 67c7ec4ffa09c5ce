package errors.numeric;

import org.apache.commons.math3.exception.util.LocalizedFormats;

public abstract class NumberArgumentException extends FormattedIllegalArgumentException {

    /**
     * @param specifier  Pattern of the message to generate.
     * @param extended  Wrong value (will be included in the message).
     * @param count  Further message arguments.
     */
    public NumberArgumentException(LocalizedFormats specifier, Number extended, Object... count) {
        // The pattern gets the wrong value first. Java's varargs rules pass the count array as one
        // nested element.
        super(specifier, extended, count);
    }

    /** Zero, passed as a message argument. */
    public static final Integer ZERO = 0;
}
