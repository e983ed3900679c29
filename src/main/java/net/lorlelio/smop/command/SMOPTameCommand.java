/*
 * Registers a "tame" command with three forms: bare, with explicit targets, and with targets plus
 * an owner player. The bare form goes through tameLookedAt. It first casts a ray along the
 * sender's view and, only if that finds nothing, falls back to the closest candidate in a box
 * around the sender. Every form ends in tame, which claims each eligible SMOPAnimal for the owner
 * and skips the rest. The command's result is the number tamed, or 0 with an error message.
 */
package net.lorlelio.smop.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.lorlelio.smop.entity.SMOPAnimal;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * tame — tames SMOP animals: whatever the player is looking at within 16 blocks, or
 * (if nothing is in sight) the nearest tamable one within 8, or explicit targets.
 * The owner is the sender unless another player is given.
 */
final class SMOPTameCommand {

    /**
     * Used both as the ray length and, squared (16 × 16 = 256), as the largest squared distance
     * the hit search accepts.
     */
    private static final double LOOK_RANGE = 16.0;
    /**
     * The player's bounding box is inflated by this on every side, so the search area is a box and
     * its corners reach beyond 8 blocks.
     */
    private static final double NEAREST_RANGE = 8.0;

    /**
     * The owner node is nested under targets, so an owner can only be given together with targets.
     */
    static LiteralArgumentBuilder<CommandSourceStack> build() {
        return Commands.m_82127_("tame")
                // 1) looked-at / nearest tamable mob, owned by the sender
                .executes(ctx -> tameLookedAt(ctx.getSource()))
                // 2) explicit targets, owned by the sender
                .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                        .executes(ctx -> tame(ctx.getSource(),
                                EntityArgument.m_91461_(ctx, "targets"), ctx.getSource().m_81375_()))
                        // 3) explicit targets, owned by an explicit player
                        .then(Commands.m_82129_("owner", EntityArgument.m_91466_())
                                .executes(ctx -> tame(ctx.getSource(),
                                        EntityArgument.m_91461_(ctx, "targets"),
                                        EntityArgument.m_91474_(ctx, "owner")))));
    }

    /**
     * Requires a player sender; the lookup below throws CommandSyntaxException otherwise, and that
     * exception ends the command. A looked-at animal wins even if another one stands closer.
     */
    private static int tameLookedAt(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        SMOPAnimal target = lookedAt(player);
        if (target == null) target = nearest(player);

        if (target == null) {
            source.m_81352_(Component.m_237113_("No hay ninguna criatura domesticable a la vista ni a 8 bloques."));
            return 0;
        }
        return tame(source, List.of(target), player);
    }

    /**
     * Ineligible entries are counted rather than aborting the batch. For example, given two
     * tamable SMOPAnimals and one other entity, two are tamed, one is skipped, the report reads "2
     * criaturas … (1 ignorados…)", and the result is 2.
     */
    private static int tame(CommandSourceStack source, Collection<? extends Entity> targets, ServerPlayer owner) {
        List<SMOPAnimal> tamed = new ArrayList<>();
        int skipped = 0;

        for (Entity e : targets) {
            // Same tamability and liveness tests as nearest, so a fallback target is never skipped
            // here.
            if (!(e instanceof SMOPAnimal animal) || !animal.canBeTamed() || !animal.m_6084_()) {
                skipped++;
                continue;
            }

            animal.m_21828_(owner);
            animal.m_6710_(null);
            animal.m_21839_(false);
            animal.m_21573_().m_26573_();
            animal.m_9236_().m_7605_(animal, (byte) 7); // heart particles
            tamed.add(animal);
        }

        if (tamed.isEmpty()) {
            source.m_81352_(Component.m_237113_("Ninguno de los objetivos se puede domesticar."));
            return 0;
        }

        // The message lambda needs an effectively final value, and skipped changes inside the
        // loop, so it is copied.
        int ignored = skipped;
        // A single tamed animal is named; several are shown as a count, e.g. "3 criaturas".
        final String who = tamed.size() == 1 ? tamed.get(0).m_5446_().getString() : tamed.size() + " criaturas";
        source.m_288197_(() -> Component.m_237113_("Domesticado: " + who + " → " + owner.m_7755_().getString()
                + (ignored > 0 ? "  (" + ignored + " ignorados: no domesticables)" : ""))
                .m_130940_(ChatFormatting.GREEN), true);
        return tamed.size();
    }

    /** The tamable SMOPAnimal the player is crosshairing within {@link #LOOK_RANGE}, or null. */
    private static @Nullable SMOPAnimal lookedAt(ServerPlayer player) {
        Vec3 eye = player.m_146892_();
        // Ray end = eye position + view vector × 16.
        Vec3 end = eye.m_82549_(player.m_20252_(1.0F).m_82490_(LOOK_RANGE));
        // The search box is the player's box stretched along the view vector and then grown by 1
        // on every side, so entities near the ray are included.
        AABB area = player.m_20191_().m_82369_(player.m_20252_(1.0F).m_82490_(LOOK_RANGE)).m_82400_(1.0);

        // Only entities passing the predicate are considered, so an untamable mob in front does
        // not hide a tamable one behind it.
        EntityHitResult hit = ProjectileUtil.m_37287_(player, eye, end, area,
                e -> e instanceof SMOPAnimal a && a.canBeTamed() && EntitySelector.f_20408_.test(e), LOOK_RANGE * LOOK_RANGE);
        return hit != null && hit.m_82443_() instanceof SMOPAnimal a ? a : null;
    }

    /** The nearest tamable SMOPAnimal within {@link #NEAREST_RANGE}, or null. */
    private static @Nullable SMOPAnimal nearest(ServerPlayer player) {
        // Candidates must be tamable and pass the same liveness check that tame applies.
        List<SMOPAnimal> candidates = player.m_9236_().m_6443_(SMOPAnimal.class,
                player.m_20191_().m_82400_(NEAREST_RANGE),
                a -> a.canBeTamed() && a.m_6084_());
        // The candidate with the smallest m_20280_ value to the player is chosen; an empty list
        // yields null.
        return candidates.stream().min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
    }

    private SMOPTameCommand() {}
}
