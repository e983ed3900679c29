package net.lorlelio.smop.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The animation clips a mob is playing and how many ticks each has run; a clip of length 0 loops. */
public final class ClipAnimator {
    private final Map<String, Integer> lengths;
    private final Map<String, Integer> playing = new LinkedHashMap<>();

    public ClipAnimator(Map<String, Integer> lengths) {
        this.lengths = lengths;
    }

    public void play(String clip) { playing.put(clip, 0); }

    /** Plays the clip unless it already plays. */
    public void keep(String clip) { playing.putIfAbsent(clip, 0); }

    public void stop(String clip) { playing.remove(clip); }

    public boolean isPlaying(String clip) { return playing.containsKey(clip); }

    /** Ticks the clip has played, or -1. */
    public int getAnimationTick(String clip) { return playing.getOrDefault(clip, -1); }

    public void tick() {
        playing.replaceAll((clip, t) -> t + 1);
        playing.entrySet().removeIf(e -> {
            int length = lengths.getOrDefault(e.getKey(), 0);
            return length > 0 && e.getValue() >= length;
        });
    }
}
