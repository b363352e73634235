/*
 * Sends one visual-event packet on CHANNEL to players within 48 blocks of a position, plus the
 * owner. The receiver must read the fields in the order they are written.
 */
package com.example.infernalrubygreatsword;

import java.util.HashSet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class RubyVisualEvents {
    public static final class_2960 CHANNEL = InfernalRubyGreatsword.id("visual_event");
    /**
     * Type codes written as the first byte of each packet.
     */
    public static final int HIT = 0;
    public static final int EXECUTE = 1;
    public static final int RELEASE = 2;
    public static final int SOUL = 3;

    public static void send(class_3218 world, class_1657 owner, class_243 position, int type, float power) {
        // The owner is added separately in case they are outside the radius; the set keeps them
        // from receiving the packet twice.
        HashSet<class_3222> players = new HashSet<>(PlayerLookup.around(world, position, 48.0));
        if (owner instanceof class_3222 self) {
            players.add(self);
        }

        for (class_3222 player : players) {
            // Skips players whose client has not registered the channel.
            if (!ServerPlayNetworking.canSend(player, CHANNEL)) {
                continue;
            }
            class_2540 buffer = PacketByteBufs.create();
            // Layout: type byte, owner entity id, x, y, z as doubles, then power as a float.
            buffer.writeByte(type);
            buffer.method_10804(owner.method_5628());
            buffer.writeDouble(position.field_1352);
            buffer.writeDouble(position.field_1351);
            buffer.writeDouble(position.field_1350);
            buffer.writeFloat(power);
            ServerPlayNetworking.send(player, CHANNEL, buffer);
        }
    }
}
