// Stand-in for Minecraft/Forge: brigadier's CommandSyntaxException, a parse error, written from RSMC's calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a String; brigadier's takes an exception type and Message.
     */
    public CommandSyntaxException(String message) { super(message); }
}
