package errors.numeric;

import formatting.ErrorContext;
import formatting.ErrorPattern;

import java.util.Locale;

import util.ArgUtils;

/**
 * Subclass of {@link IllegalArgumentException} that builds its message according to a pattern.
 */
public class FormattedIllegalArgumentException extends IllegalArgumentException {

    /** Holds the message pattern and its arguments. */
    public final ErrorContext formatter;

    /**
     * @param specifier
     *            Pattern of the message to generate.
     * @param parts
     *            Arguments which will fill the blanks in the pattern.
     */
    public FormattedIllegalArgumentException(ErrorPattern specifier, Object... parts) {
        // No message goes to the superclass. Both getters build it from formatter instead.
        super();
        this.formatter = new ErrorContext(this);
        this.formatter.patterns.add(specifier);
        this.formatter.arguments.add(ArgUtils.normalize(parts));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getLocalizedMessage() {
        return this.formatter.getMessage(Locale.getDefault());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getMessage() {
        // Locale.US keeps this text the same on every machine. getLocalizedMessage follows the
        // default locale.
        return this.formatter.getMessage(Locale.US);
    }
}
