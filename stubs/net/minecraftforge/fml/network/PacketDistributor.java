// Stand-in for Minecraft/Forge: PacketDistributor, who a message goes to, written from RSMC's calls.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/** In the stand-in every client-bound target is the one client in this process; the target only says who it was meant for. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>("PLAYER", NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL", NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>("TRACKING_ENTITY", NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF", NetworkDirection.PLAY_TO_CLIENT);

    private final String name;
    private final NetworkDirection direction;

    private PacketDistributor(String name, NetworkDirection direction) {
        this.name = name;
        this.direction = direction;
    }

    /** The supplier is asked when the message is sent, as in Forge. */
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input); }
    public PacketTarget noArg() { return new PacketTarget(this, () -> null); }

    @Override public String toString() { return name; }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Supplier<?> target;

        PacketTarget(PacketDistributor<?> distributor, Supplier<?> target) {
            this.distributor = distributor;
            this.target = target;
        }

        public NetworkDirection getDirection() { return distributor.direction; }
        /** The player or entity given to with(), null for noArg(). */
        public Object getTarget() { return target.get(); }
    }
}
