package errors.numeric;

import org.apache.commons.math3.exception.util.ExceptionContext;
import org.apache.commons.math3.exception.util.LocalizedFormats;

import java.util.Locale;

/**
 * Subclass of {@link IllegalArgumentException} that builds its message according to a pattern.
 */
public class FormattedIllegalArgumentException extends IllegalArgumentException {

    /** Holds the message pattern and its arguments. */
    public final ExceptionContext formatter;

    /**
     * @param specifier
     *            Pattern of the message to generate.
     * @param parts
     *            Arguments which will fill the blanks in the pattern.
     */
    public FormattedIllegalArgumentException(LocalizedFormats specifier, Object... parts) {
        // No message goes to the superclass. Both getters build it from formatter instead.
        super();
        this.formatter = new ExceptionContext(this);
        this.formatter.addMessage(specifier, parts);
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
