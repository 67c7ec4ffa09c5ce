package errors.numeric;

import org.apache.commons.math3.exception.util.ExceptionContext;
import org.apache.commons.math3.exception.util.LocalizedFormats;

import java.util.Locale;

/**
 * Extension of {@link ArithmeticException} providing formatted messages.
 */
public final class FormattedArithmeticException extends ArithmeticException {

    /** Holds the message pattern and its arguments. */
    public final ExceptionContext formatter = new ExceptionContext(this);

    /**
     * Constructs the exception with the {@link LocalizedFormats#ARRAY_SUMS_TO_ZERO} pattern.
     *
     * @param parts  Arguments which will fill the blanks in the pattern.
     */
    public FormattedArithmeticException(Object... parts) {

        // The pattern is always this one, whatever parts holds. Parts only fill its blanks.
        formatter.addMessage(LocalizedFormats.ARRAY_SUMS_TO_ZERO, parts);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getLocalizedMessage() {
        return (this.formatter).getMessage(Locale.getDefault());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getMessage() {
        // Fixed to Locale.US so this text does not change with the default locale.
        return (this.formatter).getMessage(Locale.US);
    }
}
