// Stand-in for Shoulder Surfing's API: the shared part of its events (a yes/no result; cancel stops the handlers after), written from the mod's calls; not that mod's code.
package com.github.exopandora.shouldersurfing.api.event;

public abstract class ResultEvent {
    private boolean result, cancelled;

    public boolean getResult() { return result; }

    public void setResult(boolean result) { this.result = result; }

    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
