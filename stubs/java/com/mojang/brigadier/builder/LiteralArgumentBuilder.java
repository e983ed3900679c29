// Stand-in for Brigadier's com.mojang.brigadier.builder.LiteralArgumentBuilder, written from its callers; not Mojang's code.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private LiteralArgumentBuilder(String literal) { super(literal, null); }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
