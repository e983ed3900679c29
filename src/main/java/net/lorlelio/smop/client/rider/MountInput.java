package net.lorlelio.smop.client.rider;

import net.lorlelio.smop.client.SMOPKeybinds;
import net.lorlelio.smop.entity.RiderControllable;
import net.lorlelio.smop.network.SMOPNetwork;
import net.lorlelio.smop.network.packet.RiderActionServerPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Captura la entrada del jinete y la manda al servidor como acciones del
 * mount que controla.
 * <p>
 * <b>El salto</b> se manda por paquete solo en cada pulsación, no cada tick.
 * <p>
 * <b>Correr</b> se activa con un doble toque de avanzar dentro de
 * {@link #TAP_WINDOW_TICKS} ticks, y se corta al soltar avanzar.
 */
@Mod.EventBusSubscriber(modid = "smop", value = Dist.CLIENT)
public final class MountInput {
    /**
     * At 20 client ticks per second, this is 0.35 s.
     */
    private static final int TAP_WINDOW_TICKS = 7;

    private static int tapWindow;
    private static boolean wasForwardDown;
    private static boolean running;
    private static boolean wasJumpDown;
    
    /**
     * El mount que el jugador monta y controla, o null.
     */
    @Nullable
    private static RiderControllable controlledMount(@Nullable LocalPlayer player) {
        if (player == null) return null;
        if (!(player.m_20202_() instanceof RiderControllable mount)) return null;
        // A mount is returned only when the vehicle is a LivingEntity whose m_6688_ is this
        // player. A passenger who does not steer gets null.
        return player.m_20202_() instanceof LivingEntity live && live.m_6688_() == player
                ? mount : null;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the logic runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        RiderControllable mount = controlledMount(player);

        // Los clics de la tecla se consumen siempre; solo se manda el paquete
        // si hay mount.
        while (SMOPKeybinds.OPEN_INVENTORY.m_90859_()) {
            if (mount != null) send(RiderControllable.RiderAction.OPEN_INVENTORY);
        }

        if (mount == null) {
            // This is cleared so that a jump already held when mounting sends JUMP on the first
            // controlled tick.
            wasJumpDown = false;
            stopSprint(player);
            return;
        }

        // Solo el flanco de subida del salto manda JUMP.
        boolean jumpDown = mc.f_91066_.f_92089_.m_90857_();
        if (jumpDown && !wasJumpDown) send(RiderControllable.RiderAction.JUMP);
        wasJumpDown = jumpDown;

        // Con control vertical: el salto sube y DESCEND baja; ambos o ninguno
        // a la vez se anulan.
        if (mount.hasVerticalControl()) {
            boolean descendDown = SMOPKeybinds.DESCEND.m_90857_();
            // This is written every tick, so releasing both keys resets it to 0.
            mount.setRiderVertical(jumpDown == descendDown ? 0f : (jumpDown ? 1f : -1f));
        }

        if (!mount.sprintsOnDoubleTap()) {
            stopSprint(player);
            return;
        }

        // Flanco de subida, no estado sostenido: una sola tirada por pulsación
        boolean forwardDown = mc.f_91066_.f_92085_.m_90857_();
        boolean forwardNow = forwardDown && !wasForwardDown;
        wasForwardDown = forwardDown;

        // This is decremented before the tap check. A first tap at tick t sets 7, so a second tap
        // only counts up to t+6.
        if (tapWindow > 0) tapWindow--;

        if (forwardNow) {
            if (tapWindow > 0) {
                // Segundo toque dentro de la ventana: doble toque confirmado
                running = true;
            } else {
                tapWindow = TAP_WINDOW_TICKS;
            }
        }

        // Soltar avanzar cancela la carrera
        if (!forwardDown) running = false;

        // Sincroniza el sprint del jugador con el estado de carrera
        if (player.m_20142_() != running) player.m_6858_(running);
    }

    @SubscribeEvent
    public static void onClick(InputEvent.InteractionKeyMappingTriggered event) {
        if (controlledMount(Minecraft.m_91087_().f_91074_) == null) return;
        // Only attack and use are taken over; other interaction keys pass through.
        if (event.isAttack() || event.isUseItem()) {
            event.setCanceled(true);
            event.setSwingHand(false);
            // Ataque y uso se mandan como acciones del mount, no de la mano
            send(event.isAttack()
                    ? RiderControllable.RiderAction.PRIMARY
                    : RiderControllable.RiderAction.SECONDARY);
        }
    }

    private static void send(RiderControllable.RiderAction action) {
        SMOPNetwork.INSTANCE.sendToServer(new RiderActionServerPacket(action));
    }

    /** Reinicia el doble toque y, si estaba corriendo, deja de correr. */
    private static void stopSprint(@Nullable LocalPlayer player) {
        tapWindow = 0;
        wasForwardDown = false;
        // Sprint is forced off only when this class had turned it on.
        if (running) {
            running = false;
            if (player != null && player.m_20142_()) player.m_6858_(false);
        }
    }

    private MountInput() {}
}
