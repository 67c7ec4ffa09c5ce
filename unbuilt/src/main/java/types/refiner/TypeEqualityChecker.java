package types.refiner;

import types.CardClickHandler;

/**
 * Contract for a yes-or-no equality test between two CardClickHandler values.
 */
public interface TypeEqualityChecker {
    boolean areEqual(CardClickHandler cardClickHandler1, CardClickHandler cardClickHandler2);
}
