// Stand-in for Brigadier's com.mojang.brigadier.builder.ArgumentBuilder, written from its callers; not Mojang's code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final CommandNode<S> arguments = new CommandNode<>("", null, null, s -> true);
    private final String name;
    private final ArgumentType<?> type;
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    public T then(ArgumentBuilder<S, ?> argument) { arguments.addChild(argument.build()); return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }

    @SuppressWarnings("unchecked")
    private T getThis() { return (T) this; }

    public CommandNode<S> build() {
        // One node class serves both here, a null type meaning literal; Brigadier builds distinct
        // literal and argument nodes.
        CommandNode<S> node = new CommandNode<>(name, type, command, requirement);
        arguments.getChildren().forEach(node::addChild);
        return node;
    }
}
