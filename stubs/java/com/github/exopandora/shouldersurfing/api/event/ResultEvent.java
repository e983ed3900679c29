// Stand-in for Shoulder Surfing's API: a yes/no event result; not that mod's code.
package com.github.exopandora.shouldersurfing.api.event;

public abstract class ResultEvent {
    private boolean result, cancelled;

    public boolean getResult() { return result; }

    public void setResult(boolean result) { this.result = result; }

    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
