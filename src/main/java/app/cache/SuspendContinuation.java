package app.cache;

public final class SuspendContinuation extends N0.c_2 {
    public i1.i_2 buffer;
    public Object result;
    public final SemaphoreGate parent;
    public int label;
    public Object savedArg;

    public SuspendContinuation(SemaphoreGate semaphoreGate, N0.c_2 continuation) {
        super(continuation);
        this.parent = semaphoreGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before resuming so the parent can read it.
        this.result = obj;
        // Sets only the top bit, keeping the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.parent.resume(this);
    }
}
