// Stand-in for Brigadier's com.mojang.brigadier.StringReader, written from its callers; not Mojang's code.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public StringReader(StringReader other) { string = other.string; cursor = other.cursor; }

    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) cursor++; }
    public String readUnquotedString() { return readWhile("[0-9A-Za-z_.+-]"); }

    // stand-in only: reads the characters matching a one-character regex
    public String readWhile(String charRegex) {
        int start = cursor;
        while (canRead() && String.valueOf(peek()).matches(charRegex)) cursor++;
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        String number = readWhile("[0-9.-]");
        if (number.isEmpty()) throw new CommandSyntaxException("Expected integer");
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            // Unlike Brigadier, the cursor stays past the bad number; Brigadier moves it back to
            // where the number began.
            throw new CommandSyntaxException("Invalid integer '" + number + "'");
        }
    }
}
