package errors.numeric;

import formatting.ErrorContext;
import formatting.ErrorPattern;

import java.util.Locale;

import util.ArgUtils;

/**
 * Extension of {@link ArithmeticException} providing formatted messages.
 */
public final class FormattedArithmeticException extends ArithmeticException {

    /** Holds the message pattern and its arguments. */
    public final ErrorContext formatter = new ErrorContext(this);

    /**
     * Constructs the exception with the {@link ErrorPattern#ARRAY_SUMS_TO_ZERO} pattern.
     *
     * @param parts  Arguments which will fill the blanks in the pattern.
     */
    public FormattedArithmeticException(Object... parts) {

        // The pattern is always this one, whatever parts holds. Parts only fill its blanks.
        formatter.patterns.add(ErrorPattern.ARRAY_SUMS_TO_ZERO);
        formatter.arguments.add(ArgUtils.normalize(parts));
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
