/*
 * Abstract named value whose toString is fixed to return text().
 */
package app.config;

public abstract class NamedValue {

    @Override
    public final String toString() {
        return this.text();
    }

    public abstract String text();
    public abstract String tag();
    public abstract String category();

}
