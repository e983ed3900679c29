// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException, written from its callers; not Mojang's code.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
