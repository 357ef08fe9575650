// Stand-in for Minecraft/Forge: SimpleChannel, which delivers the mod's messages in this process, written from RSMC's calls.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Client and server share this process. A sent message is encoded (index byte + encoder) into a PacketBuffer,
 * decoded from it by the index's decoder, and handed at once to its handler "on the other side":
 * sendToServer → a PLAY_TO_SERVER context whose getSender() is {@link #clientPlayer};
 * send(target) to a client → a PLAY_TO_CLIENT context with a null sender, once per send (ALL included).
 * Each delivery is also recorded in {@link #delivered}.
 */
public class SimpleChannel {
    /** Test hook: the server-side player standing for this process's client; sendToServer hands it to handlers as getSender(). */
    public static ServerPlayerEntity clientPlayer;

    /** One delivered message: its direction, the target player/entity (null for ALL or to the server) and the decoded message. */
    public record Delivery(ResourceLocation channel, NetworkDirection direction, Object target, Object message) {}

    /** The last 1000 deliveries of every channel, oldest first; tests may clear it. */
    public static final List<Delivery> delivered = new ArrayList<>();

    private record Registration<M>(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder,
                                   Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();
    private final Map<Integer, Registration<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder,
                                    Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("message index " + index + " outside 0..255");
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("message index " + index + " used twice on " + name);
        Registration<M> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer);
        byIndex.put(index, r);
        byType.put(messageType, r);
    }

    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, null, clientPlayer); }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) sendToServer(message);
        else deliver(message, NetworkDirection.PLAY_TO_CLIENT, target.getTarget(), null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, Object target, ServerPlayerEntity sender) {
        Registration<M> out = (Registration<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("no message registered on " + name + " for " + message.getClass().getName());
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeByte(out.index());
        out.encoder().accept(message, buffer);

        PacketBuffer received = new PacketBuffer(buffer.toByteArray());
        Registration<Object> in = (Registration<Object>) byIndex.get(received.readByte() & 0xFF);
        Object decoded = in.decoder().apply(received);
        if (received.readableBytes() > 0)
            System.err.println("[SimpleChannel] " + in.type().getName() + ": " + received.readableBytes() + " bytes left unread by the decoder");
        if (delivered.size() >= 1000) delivered.remove(0);
        delivered.add(new Delivery(name, direction, target, decoded));
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        in.handler().accept(decoded, () -> context);
    }
}
