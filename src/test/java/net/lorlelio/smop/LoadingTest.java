package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

/** J1: Forge loads the mod with its configs, entity types, commands and event subscribers. */
class LoadingTest {

    @Test
    void theModLoadsWithItsConfigsTypesCommandsAndSubscribers() {
        TestGame.reset();
        assertTrue(ModList.get().isLoaded("smop"));
        assertTrue(Files.exists(FMLPaths.GAMEDIR.get().resolve("config/smop-client.toml")));
        assertTrue(Files.exists(FMLPaths.GAMEDIR.get().resolve("saves/world/serverconfig/smop-server.toml")));
        for (String mob : new String[] {"gt", "hell_hippo", "nirasmosaurus", "kriftognathus", "tangoftero", "salmon"}) {
            assertTrue(BuiltInRegistries.f_256780_.m_7804_(new ResourceLocation("smop", mob)), mob);
        }
        // A subscriber at work: MobStatApplier gives a fresh GT its configured health.
        String out = TestGame.run("info " + TestGame.id(TestGame.run("summon smop:gt 30 64 30")));
        assertTrue(out.contains("health 300.0/300.0"), out);
        // The /smop root with its three merged debug subtrees.
        assertTrue(TestGame.run("/smop debug stop", "/smop debug krifto stop", "/smop debug lure stop").equals("= 1\n= 1\n= 1\n"));
    }
}
