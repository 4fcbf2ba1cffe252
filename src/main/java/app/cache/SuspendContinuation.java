/*
 * Holds the suspended state of SemaphoreGate.withPermit: the semaphore in use, a saved argument,
 * the resume result and a label. When resumed, it records the result and calls withPermit again
 * with itself.
 */
package app.cache;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Semaphore buffer;
    public Object result;
    public final SemaphoreGate parent;
    public int label;
    public Object savedArg;

    public SuspendContinuation(SemaphoreGate semaphoreGate, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.parent = semaphoreGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before the call, together with storing the result the
        // coroutine was resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.parent.withPermit(this);
    }
}
