// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher, written from its callers; not Mojang's code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command";
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public void register(LiteralArgumentBuilder<S> command) { root.addChild(command.build()); }

    /**
     * Unlike Brigadier, there are no redirects, forks or result callbacks: the chosen node's
     * command runs once and its value is returned.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> p = parse(root, new StringReader(input), new CommandContext<>(source), null, 0);
        if (p.reader.canRead()) {
            if (p.errors.size() == 1) throw p.errors.get(0);
            throw new CommandSyntaxException(p.nodes == 0 ? UNKNOWN : "Incorrect argument for command");
        }
        if (p.command == null) throw new CommandSyntaxException(UNKNOWN);
        return p.command.run(p.context);
    }

    private record Parse<S>(CommandContext<S> context, StringReader reader, List<CommandSyntaxException> errors, Command<S> command, int nodes) { }

    private Parse<S> parse(CommandNode<S> node, StringReader original, CommandContext<S> context, Command<S> command, int nodes) {
        List<CommandSyntaxException> errors = new ArrayList<>();
        Parse<S> best = null;
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(context.getSource())) continue;
            CommandContext<S> ctx = context.copy();
            StringReader reader = new StringReader(original);
            try {
                child.parse(reader, ctx);
                if (reader.canRead() && reader.peek() != ' ')
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            Parse<S> result;
            if (reader.canRead(2)) {
                reader.skip();
                result = parse(child, reader, ctx, child.getCommand(), nodes + 1);
            } else {
                result = new Parse<>(ctx, reader, List.of(), child.getCommand(), nodes + 1);
            }
            boolean done = !result.reader.canRead(), bestDone = best != null && !best.reader.canRead();
            if (best == null || done && !bestDone || done == bestDone && result.errors.isEmpty() && !best.errors.isEmpty()) best = result;
        }
        return best != null ? best : new Parse<>(context, original, errors, command, nodes);
    }
}
