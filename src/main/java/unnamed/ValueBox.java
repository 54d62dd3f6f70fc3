/*
 * Wraps one value as a no-argument function whose invoke returns it cast to i0 when kind is 0 or
 * 1.
 */
package unnamed;

import a.a.a.a.v0.b.i0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueBox extends Lambda implements Function0 {

    public final Object value;
    public final int kind;

    public ValueBox(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                // Any other kind throws a NullPointerException.
                throw null;
            case 0:
                return (i0) value;
            case 1:
        }
        return (i0) value;
    }
}
