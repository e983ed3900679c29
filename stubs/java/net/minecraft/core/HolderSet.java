// Stand-in for Minecraft 1.20.1's net.minecraft.core.HolderSet, written from its callers; not Mojang's code.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    class Named<T> implements HolderSet<T> {
        final List<Holder<T>> contents = new ArrayList<>();

        @Override public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
