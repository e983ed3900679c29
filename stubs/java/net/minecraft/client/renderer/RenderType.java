// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.RenderType: a named kind of drawing with its texture; not Mojang's code.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }

    public static RenderType m_110446_(ResourceLocation texture) { return new RenderType("entity_solid", texture); }

    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
