/*
 * Builds a discrete distribution from a list of key/weight pairs. The constructor checks every
 * weight, divides each one by the total so the results sum to 1, and stores the keys, the
 * normalized probabilities and their running totals in three parallel structures that share the
 * same index. All of this work happens once, in the constructor, and the fields are final
 * afterwards. Each instance also creates its own Well19937c generator.
 */
package distribution;

import errors.numeric.FormattedArithmeticException;
import errors.numeric.FormattedIllegalArgumentException;
import errors.numeric.NumberRangeException;

import org.apache.commons.math3.exception.util.LocalizedFormats;

import org.apache.commons.math3.random.RandomGenerator;
import org.apache.commons.math3.random.Well19937c;

import org.apache.commons.math3.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;

public final class EnumeratedDistribution implements Serializable {
    /**
     * Entry i is the sum of probabilities[0..i], so the last entry is the total, which is 1 up to
     * rounding.
     */
    public final double[] cumulativeProbabilities;
    public final double[] probabilities;
    public final RandomGenerator random = new Well19937c();
    public final ArrayList<Object> values;

    /**
     * Each element must be a Pair whose value is a Double, or the cast throws ClassCastException.
     * An empty list, or one whose weights are all zero, ends in FormattedArithmeticException
     * because the total is 0.
     */
    public EnumeratedDistribution(ArrayList arrayList) {
        this.values = new ArrayList(arrayList.size());
        int size = arrayList.size();
        double[] arrayOfDouble = new double[size];
        for (int i = 0; i < arrayList.size(); i++) {
            Pair pair = (Pair) arrayList.get(i);
            this.values.add(pair.getKey());
            double prob = (Double) pair.getValue();
            // Negative values are tested first, so negative infinity gets the negative-value
            // exception rather than the infinite one.
            if (prob < 0.0d) {
                throw new NumberRangeException(prob);
            } else if (Double.isInfinite(prob)) {
                throw new NumberRangeException((Double) prob, (Object[]) new Object[0]);
            } else if (!Double.isNaN(prob)) {
                arrayOfDouble[i] = prob;
            } else {
                throw new NumberRangeException();
            }
        }
        if (Double.isInfinite((double) 1.0f)) {
            throw new FormattedIllegalArgumentException(LocalizedFormats.NORMALIZE_INFINITE);
        } else if (Double.isNaN((double) 1.0f)) {
            throw new FormattedIllegalArgumentException(LocalizedFormats.NORMALIZE_NAN);
        } else {
            // Scale the weights so that the non-NaN entries sum to 1.
            double[] probabilities = new double[size];
            double sumOrig = 0.0d;
            for (int i2 = 0; i2 < size; i2++) {
                double x = arrayOfDouble[i2];
                if (Double.isInfinite(x)) {
                    throw new FormattedIllegalArgumentException(LocalizedFormats.INFINITE_ARRAY_ELEMENT, Double.valueOf(arrayOfDouble[i2]), Integer.valueOf(i2));
                }
                if (!Double.isNaN(x)) {
                    sumOrig += x;
                }
            }
            if (sumOrig == 0.0d) {
                throw new FormattedArithmeticException();
            }
            for (int i3 = 0; i3 < size; i3++) {
                if (Double.isNaN(arrayOfDouble[i3])) {
                    probabilities[i3] = Double.NaN;
                } else {
                    // For weights 1 and 3 the total is 4, giving probabilities 0.25 and 0.75.
                    probabilities[i3] = (arrayOfDouble[i3] * 1.0f) / sumOrig;
                }
            }
            this.probabilities = probabilities;
            // Running totals of the normalized probabilities.
            this.cumulativeProbabilities = new double[probabilities.length];
            int i4 = 0;
            double sum = 0.0d;
            while (true) {
                double[] dArr = this.probabilities;
                if (i4 < dArr.length) {
                    // Continuing that example, the running totals are 0.25 and then 1.0.
                    sum += dArr[i4];
                    this.cumulativeProbabilities[i4] = sum;
                    i4++;
                } else {
                    return;
                }
            }
        }
    }
}
