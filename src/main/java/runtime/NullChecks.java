package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics) under the name the screens' listeners call it by. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
