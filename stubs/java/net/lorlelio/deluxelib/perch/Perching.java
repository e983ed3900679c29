// Stand-in for the maker's library (deluxelib), from the mod's calls: a mob perching on another entity.
package net.lorlelio.deluxelib.perch;

public interface Perching {
    int getPerchTargetId();
}
