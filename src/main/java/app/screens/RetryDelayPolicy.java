/*
 * Gives Media3 load retries a delay that grows linearly with the error count, while the retry
 * count stays with the default policy.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class RetryDelayPolicy extends DefaultLoadErrorHandlingPolicy {
    @Override // androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy, androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        Intrinsics.checkNotNullParameter(loadErrorInfo, "info");
        // 500 ms per error so far, at most 3 s
        return Math.min(loadErrorInfo.errorCount * 500L, 3000L);
    }

    /**
     * The argument passes unchanged to DefaultLoadErrorHandlingPolicy as its minimum retry count.
     */
    public RetryDelayPolicy(int minimumLoadableRetryCount) {
        super(minimumLoadableRetryCount);
    }
}
