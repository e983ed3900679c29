// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.GoalSelector, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final Map<Goal.Flag, Wrapped> f_25344_ = new EnumMap<>(Goal.Flag.class);
    private final List<Wrapped> f_25345_ = new ArrayList<>();

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    public void m_25352_(int priority, Goal goal) {
        f_25345_.add(new Wrapped(priority, goal));
        f_25345_.sort(Comparator.comparingInt(w -> w.priority));
    }

    public void m_25373_() {
        for (Wrapped w : List.copyOf(f_25345_)) if (w.running && !w.goal.m_8045_()) stop(w);
        for (Wrapped w : List.copyOf(f_25345_)) {
            if (w.running) continue;
            boolean free = true;
            for (Goal.Flag f : w.goal.m_7684_()) {
                Wrapped holder = f_25344_.get(f);
                // A holder with a lower or equal number blocks the goal, and any other holder is
                // displaced; the game also lets a goal refuse interruption and keeps a set of
                // disabled flags.
                if (holder != null && holder.priority <= w.priority) { free = false; break; }
            }
            if (!free || !w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.m_7684_()) {
                Wrapped holder = f_25344_.get(f);
                if (holder != null) stop(holder);
                f_25344_.put(f, w);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : List.copyOf(f_25345_)) if (w.running) w.goal.m_8037_();
    }

    private void stop(Wrapped w) {
        if (w.running) {
            w.running = false;
            w.goal.m_8041_();
        }
        f_25344_.values().removeIf(h -> h == w);
    }
}
