// Stand-in for the maker's library (deluxelib), written only from the mod's calls: a mob that perches on another entity.
package net.lorlelio.deluxelib.perch;

public interface Perching {
    /** The id of the entity this one is perched on, or -1. */
    int getPerchTargetId();
}
