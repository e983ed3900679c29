/*
 * Adds the /smop command tree when Forge fires command registration on its game bus. The root
 * requires permission level 2 through m_6761_. Brigadier checks a node's requirement before its
 * children, so every subcommand from the four build() methods is gated by it.
 */
package net.lorlelio.smop.command;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** The /smop root (operators only) with tame and the three debug recorders. */
@Mod.EventBusSubscriber(modid = "smop")
public final class SMOPCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("smop")
                .requires(source -> source.m_6761_(2))
                .then(SMOPTameCommand.build())
                .then(SMOPGTDebug.build())
                .then(SMOPKriftoDebug.build())
                .then(SMOPLureDebug.build()));
    }

    private SMOPCommands() {
    }
}
