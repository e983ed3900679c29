// Stand-in for Minecraft 1.20.1's net.minecraft.commands.arguments.EntityArgument, written from the mod's calls; not Mojang's code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.Collection;

public class EntityArgument implements ArgumentType<EntitySelector> {
    final boolean f_91444_; // players only; the one such argument here, player(), is also single

    protected EntityArgument(boolean playersOnly) { f_91444_ = playersOnly; }

    public static EntityArgument m_91460_() { return new EntityArgument(false); }
    public static EntityArgument m_91466_() { return new EntityArgument(true); }

    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<? extends Entity> found = context.getArgument(name, EntitySelector.class).m_121160_(context.getSource());
        if (found.isEmpty()) throw new CommandSyntaxException("No entity was found");
        return found;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).m_121163_(context.getSource());
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        EntitySelector selector = EntitySelector.parse(reader);
        // With no single flag of its own, the stub checks the count only for players-only
        // arguments, while the game rejects a many-entity selector for any single argument.
        if (f_91444_ && selector.m_121138_() > 1) throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        if (f_91444_ && selector.m_121159_()) throw new CommandSyntaxException("Only players may be affected by this command, but the provided selector includes entities");
        return selector;
    }
}
