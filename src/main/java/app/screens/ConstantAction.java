/*
 * A no-argument callback with a constant result: kind 0 returns null and any other kind returns
 * Unit. Two shared instances cover both cases.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantAction extends Lambda implements Function0 {
    public static final ConstantAction nullInstance = new ConstantAction(0, 0);
    public static final ConstantAction okInstance = new ConstantAction(0, 1);
    public final int kind;

    public ConstantAction(int i, int i2) {
        // The first argument is passed up as the lambda's arity; both shared instances pass 0, as
        // a Function0 needs.
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
