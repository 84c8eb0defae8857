/*
 * Base for iterators whose subclasses produce each element in computeNext and call endOfData to
 * mark the end. state is 1 when a value is waiting, 2 when none is computed, 3 after the end, and
 * 4 while computeNext runs.
 */
package app.ads;

import java.util.NoSuchElementException;

public abstract class ComputingIterator extends UnmodifiableIterator {
    public Object nextValue;
    public int state = 2;

    public abstract Object computeNext();

    @Override
    public final boolean hasNext() {
        // A computeNext that throws leaves state at 4, so any later call fails this check.
        Checks.checkState(this.state != 4);
        switch (this.state - 1) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                this.nextValue = computeNext();
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 2;
            Object nextValue = this.nextValue;
            this.nextValue = null;
            return nextValue;
        }
        throw new NoSuchElementException();
    }

    public final Object endOfData() {
        this.state = 3;
        return null;
    }
}
