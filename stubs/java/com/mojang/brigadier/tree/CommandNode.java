// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode (a literal, or an argument when it has a type), written from its callers; not Mojang's code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private Command<S> command;

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    public Command<S> getCommand() { return command; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    // A child of the same name is merged: the newer command wins, grandchildren are added in turn.
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.putIfAbsent(node.name, node);
        if (existing == null) return;
        if (node.command != null) existing.command = node.command;
        node.getChildren().forEach(existing::addChild);
    }

    public List<CommandNode<S>> getRelevantNodes(StringReader input) {
        CommandNode<S> literal = children.get(input.getRemaining().split(" ", 2)[0]);
        return literal != null && literal.type == null ? List.of(literal) : children.values().stream().filter(c -> c.type != null).toList();
    }

    public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        // A literal skips its name's length unchecked here, whereas Brigadier's literal node
        // checks the text and throws on a mismatch; an argument stores only its value, with no
        // text range.
        if (type == null) reader.setCursor(reader.getCursor() + name.length());
        else context.withArgument(name, type.parse(reader));
    }
}
