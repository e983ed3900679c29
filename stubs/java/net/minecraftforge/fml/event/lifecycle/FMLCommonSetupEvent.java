// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent, written from the mod's calls; not Forge's code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /** Runs the work at once (the stand-in loads on one thread). */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
