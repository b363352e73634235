// Minecraft stand-in: PacketByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
	private final ByteBuf buffer;

	public class_2540(ByteBuf buffer) { this.buffer = buffer; }

	public void writeByte(int value) { buffer.writeByte(value); }
	public void writeDouble(double value) { buffer.writeDouble(value); }
	public void writeFloat(float value) { buffer.writeFloat(value); }
	public short readUnsignedByte() { return buffer.readUnsignedByte(); }
	public double readDouble() { return buffer.readDouble(); }
	public float readFloat() { return buffer.readFloat(); }

	public class_2540 method_10804(int value) {
		for (; (value & ~0x7F) != 0; value >>>= 7) buffer.writeByte(value & 0x7F | 0x80);
		buffer.writeByte(value);
		return this;
	}

	/**
	 * No five-byte cap, unlike Minecraft, which throws on a longer varint.
	 */
	public int method_10816() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte part = buffer.readByte();
			value |= (part & 0x7F) << shift;
			if ((part & 0x80) == 0) return value;
		}
	}
}
