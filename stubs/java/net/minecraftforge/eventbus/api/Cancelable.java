// Stand-in for Forge's net.minecraftforge.eventbus.api.Cancelable, written from the mod's calls; not Forge's code.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {
}
